/*
 * Click handler that forwards a button press to the ListviweActivity's back-press handling.
 */
package com.belbenia.tv;

import android.view.View;

class ListBackClickListener implements View.OnClickListener {
    final ListviweActivity activity;

    ListBackClickListener(ListviweActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
