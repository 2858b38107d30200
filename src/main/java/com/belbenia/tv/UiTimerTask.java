/*
 * Timer task that, each time the timer runs it on its background thread, posts a UiUpdateRunnable
 * to the activity's UI thread.
 */
package com.belbenia.tv;

import java.util.TimerTask;

class UiTimerTask extends TimerTask {

    final AppActivity activity;

    UiTimerTask(AppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        activity.runOnUiThread(new UiUpdateRunnable(this));

    }

}
