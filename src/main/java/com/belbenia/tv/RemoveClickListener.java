/*
 * Opens a confirmation dialog before a list row is removed; the positive button deletes the row at
 * the bound position, the negative one does nothing.
 */
package com.belbenia.tv;

import android.app.AlertDialog;
import android.view.View;

import com.strings.codec.runtime.decoder.StringDecoder;

class RemoveClickListener implements View.OnClickListener {
    final StringListAdapter adapter;
    private final int pos;

    RemoveClickListener(StringListAdapter adapter, int pos) {
        this.adapter = adapter;
        this.pos = pos;
    }

    @Override
    public void onClick(View v) {
        // A new builder replaces the one stored on the adapter at every click, so each dialog
        // starts with fresh buttons.
        adapter.dialogBuilder = new AlertDialog.Builder(adapter.activity);
        adapter.dialogBuilder.setTitle(StringDecoder.decode(""));
        // The confirm listener receives this row's position, fixed when the row was bound.
        adapter.dialogBuilder.setPositiveButton(StringDecoder.decode(""), new ConfirmRemoveListener(this, pos));
        adapter.dialogBuilder.setNegativeButton(StringDecoder.decode(""), new CancelClickListener(this));
        adapter.dialogBuilder.create().show();
    }
}
