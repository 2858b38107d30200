/*
 * Positive-button handler for the removal dialog that deletes one entry from the adapter's backing
 * list and redraws the list.
 */
package com.belbenia.tv;

import android.content.DialogInterface;

class ConfirmRemoveListener implements DialogInterface.OnClickListener {
    final RemoveClickListener owner;
    private final int pos;

    ConfirmRemoveListener(RemoveClickListener owner, int pos) {
        this.owner = owner;
        this.pos = pos;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The position was captured when the row was bound; notifyDataSetChanged rebinds every
        // row, so each row gets new listeners carrying its current index.
        owner.adapter.items.remove(pos);
        owner.adapter.notifyDataSetChanged();
    }
}
