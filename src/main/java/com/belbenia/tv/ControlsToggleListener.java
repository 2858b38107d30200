/*
 * Click handler that flips the activity's custom controls layout between shown and hidden.
 */
package com.belbenia.tv;

import android.view.View;

class ControlsToggleListener implements View.OnClickListener {
    final PlayActivity activity;

    ControlsToggleListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // It is shown only when it is currently gone and the controls are not locked; in every
        // other case, including locked, it is hidden.
        activity.controlsLayout.setVisibility(
                activity.controlsLayout.getVisibility() == View.GONE && !activity.controlsLocked
                        ? View.VISIBLE : View.GONE);
    }
}
