/*
 * Dialog button handler that ends the DebugActivity it was created for by calling finish on it.
 */
package com.belbenia.tv;

import android.content.DialogInterface;

class DialogOkListener implements DialogInterface.OnClickListener {
    final DebugActivity activity;

    DialogOkListener(DebugActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
