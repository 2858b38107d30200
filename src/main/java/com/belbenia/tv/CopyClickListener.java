/*
 * Copies the text of one list row to the system clipboard and confirms with a toast, using the
 * adapter's activity as the context.
 */
package com.belbenia.tv;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import com.strings.codec.runtime.decoder.StringDecoder;

class CopyClickListener implements View.OnClickListener {
    final StringListAdapter adapter;
    private final int pos;

    CopyClickListener(StringListAdapter adapter, int pos) {
        this.adapter = adapter;
        this.pos = pos;
    }

    @Override
    public void onClick(View v) {
        // The system service is looked up through the adapter's activity by a decoded name, and
        // the result is cast to ClipboardManager.
        ClipboardManager clipboard = (ClipboardManager) adapter.activity.getSystemService(StringDecoder.decode(""));
        // The clip text is the adapter item at the position captured when the row was bound.
        ClipData clip = ClipData.newPlainText(StringDecoder.decode(""), adapter.items.get(pos));
        clipboard.setPrimaryClip(clip);
        ToastUtil.showToast(adapter.activity, StringDecoder.decode(""));
    }
}
