/*
 * Click handler that finishes the PlayActivity it holds, closing that screen.
 */
package com.belbenia.tv;

import android.view.View;

class PlayBackClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        activity.finish();
    }

    final PlayActivity activity;

    PlayBackClickListener(PlayActivity activity) {
        this.activity = activity;
    }
}
