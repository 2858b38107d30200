/*
 * Implements okhttp3.g for an AppActivity. The two-argument a method copies two values from a
 * response map into the activity's contentValue and extraValue. contentValue then decides which
 * views are shown: the primary button and a hint, or the status and footer texts.
 */
package com.belbenia.tv;

import android.view.View;

import java.util.HashMap;

import com.strings.codec.runtime.decoder.StringDecoder;

class AppStatusCallback implements okhttp3.g {

    @Override
    public void a(String message) {
    }

    @Override
    public void a(String key, HashMap<String, Object> response) {
        // Each field is overwritten only when its key is present, so a response without that key
        // keeps the previous value.
        if (response.containsKey(StringDecoder.decode(""))) {
            host.contentValue = response.get(StringDecoder.decode("")).toString();
        }
        if (response.containsKey(StringDecoder.decode(""))) {
            host.extraValue = response.get(StringDecoder.decode("")).toString();
        }

        // A message counts as new only when it is non-empty and differs from the footer text. For
        // example, a contentValue equal to the footer text keeps the status view.
        boolean hasNewMessage = !host.textFooter.getText().toString().equals(host.contentValue) && !host.contentValue.equals("");

        // The two branches give the four views opposite visibilities, and only this branch copies
        // the message into the hint.
        if (hasNewMessage) {
            host.buttonPrimary.setVisibility(View.VISIBLE);
            host.textStatus.setVisibility(View.GONE);
            host.textFooter.setVisibility(View.GONE);
            host.textHint.setVisibility(View.VISIBLE);
            host.textHint.setText(host.contentValue);
        } else {
            host.buttonPrimary.setVisibility(View.GONE);
            host.textStatus.setVisibility(View.VISIBLE);
            host.textFooter.setVisibility(View.VISIBLE);
            host.textHint.setVisibility(View.GONE);
        }
    }

    @Override
    public void b(String key, HashMap<String, Object> response) {
    }

    final AppActivity host;

    AppStatusCallback(AppActivity host) {
        this.host = host;
    }
}
