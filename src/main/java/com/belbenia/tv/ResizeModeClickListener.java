/*
 * Click handler that cycles the player view's resize mode and applies it, once a player exists.
 */
package com.belbenia.tv;

import android.view.View;

class ResizeModeClickListener implements View.OnClickListener {
    final PlayActivity activity;

    ResizeModeClickListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.player != null) {
            // Values of 4 or more wrap to 0, so 3 steps to 4 and 4 steps to 0, covering the five
            // AspectRatioFrameLayout resize modes.
            if (activity.resizeMode >= 4) {
                activity.resizeMode = 0;
            } else {
                activity.resizeMode = activity.resizeMode + 1;
            }
            activity.playerView.setResizeMode(activity.resizeMode);
        }
    }
}
