/*
 * Shows a crash report in a dialog, built from a message passed in the launching intent. Each
 * prefix is checked in order against the first line of that message. The first match gives a
 * report made of the paired replacement label, the rest of that line, a separator and the full
 * message. Without a match the message is shown unchanged. The dialog text can be selected, so it
 * can be copied.
 */
package com.belbenia.tv;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.strings.codec.runtime.decoder.StringDecoder;

public class DebugActivity extends Activity {
	
	/**
	 * Parallel arrays: replacements[i] is used when prefixes[i] matches, so both need the same
	 * length and order.
	 */
	private String[] prefixes = { StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("") };
	private String[] replacements = { StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("") };
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String content = "";
		Intent args = getIntent();
		if (args != null) {
			String exceptionMessage = args.getStringExtra(StringDecoder.decode(""));
			String[] lines = exceptionMessage.split("\n");
			try {
				// Only the first matching prefix counts. Example: a 4-character prefix found at
				// index 0 gives start 4, so the content is the paired label followed by the first
				// line from index 4 onward.
				for (int i = 0; i < prefixes.length; i++) {
					if (lines[0].contains(prefixes[i])) {
						content = replacements[i];
						int start = lines[0].indexOf(prefixes[i]) + prefixes[i].length();
						content += lines[0].substring(start, lines[0].length());
						content += StringDecoder.decode("") + exceptionMessage;
						break;
					}
				}
				
				// No prefix matched, so the report is the original message.
				if (content.isEmpty()) {
					content = exceptionMessage;
				}
			}
			catch (Exception ex) {
				// Any failure while building the report is added to it with its stack trace rather
				// than dropped.
				content += StringDecoder.decode("") + Log.getStackTraceString(ex);
			}
		}
		AlertDialog dialog = new AlertDialog.Builder(DebugActivity.this)
				.setTitle(StringDecoder.decode(""))
				.setMessage(content)
				.setPositiveButton(StringDecoder.decode(""), new DialogOkListener(DebugActivity.this))
				.create();
		
		dialog.show();
		// The message view is looked up after show(), once the dialog's views exist.
		TextView textView = dialog.findViewById(android.R.id.message);
		textView.setTextIsSelectable(true);
	}
}
