/*
 * Click listener that routes any tap to the given AppActivity's onBackPressed, so the view acts
 * like the system Back key.
 */
package com.belbenia.tv;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final AppActivity activity;

    BackClickListener(AppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
