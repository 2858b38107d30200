/*
 * Negative-button handler for the removal confirmation dialog; its click does nothing, so choosing
 * it leaves the list untouched while the dialog closes.
 */
package com.belbenia.tv;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final RemoveClickListener owner;

    CancelClickListener(RemoveClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
