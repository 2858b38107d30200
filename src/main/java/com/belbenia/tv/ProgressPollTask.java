/*
 * Timer task that hands each tick to the UI thread as an IconVisibilityUpdater, since the timer
 * thread cannot touch views.
 */
package com.belbenia.tv;

import java.util.TimerTask;

class ProgressPollTask extends TimerTask {
    final PlayActivity activity;

    ProgressPollTask(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new IconVisibilityUpdater(this));
    }
}
