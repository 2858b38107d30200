/*
 * Click handler that makes the activity's poster list visible; it only shows the list and never
 * hides it.
 */
package com.belbenia.tv;

import android.view.View;

class ShowOverlayClickListener implements View.OnClickListener {
    final PlayActivity activity;

    ShowOverlayClickListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.posterList.setVisibility(View.VISIBLE);
    }
}
