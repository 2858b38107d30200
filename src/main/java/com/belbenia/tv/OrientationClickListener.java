/*
 * Click handler that toggles the play screen between portrait and landscape. It tracks the current
 * choice in the activity's landscape flag and swaps the button icon to match, and does nothing
 * until a player exists.
 */
package com.belbenia.tv;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.ImageView;

class OrientationClickListener implements View.OnClickListener {
    final PlayActivity activity;
    private final ImageView icon;

    OrientationClickListener(PlayActivity activity, ImageView icon) {
        this.activity = activity;
        this.icon = icon;
    }

    @Override
    public void onClick(View v) {
        if (activity.player != null) {
            if (activity.landscape) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                activity.landscape = false;
                icon.setImageResource(R.drawable.ic_screen_rotation_white);
            } else {
                // Fixed landscape is requested first and then replaced by sensor landscape, so the
                // final request lets the device use either landscape side; the flag and icon are
                // updated in between.
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                activity.landscape = true;
                icon.setImageResource(R.drawable.ic_screen_lock_rotation_white);
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
        }
    }
}
