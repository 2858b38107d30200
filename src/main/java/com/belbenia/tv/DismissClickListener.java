/*
 * A click handler that only closes the activity's options dialog, reached through its
 * LongPressDialogListener.
 */
package com.belbenia.tv;

import android.view.View;

class DismissClickListener
implements View.OnClickListener {
    final LongPressDialogListener dialog;

    DismissClickListener(LongPressDialogListener listener) {
        this.dialog = listener;
    }

    @Override
    public void onClick(View view) {
        this.dialog.adapter.activity.optionsDialog.dismiss();
    }
}
