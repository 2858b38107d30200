/*
 * Timer task that moves the launch onto the UI thread, since starting activities and animating
 * must not run on the timer thread.
 */
package com.belbenia.tv;

import java.util.TimerTask;

class LaunchTimerTask extends TimerTask {
    final EngActivity activity;

    LaunchTimerTask(EngActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        activity.runOnUiThread(new LaunchRunnable(this));
    }
}
