/*
 * Mirrors the PlayerView controller's visibility onto the activity's separate controls layout, so
 * both appear and disappear together.
 */
package com.belbenia.tv;

import android.view.View;

import androidx.media3.ui.PlayerView;

class ControlsVisibilityListener implements PlayerView.ControllerVisibilityListener {
    final PlayActivity activity;

    ControlsVisibilityListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVisibilityChanged(int visibility) {
        // INVISIBLE is treated like VISIBLE; only GONE hides the layout.
        activity.controlsLayout.setVisibility(visibility == View.GONE ? View.GONE : View.VISIBLE);
    }
}
