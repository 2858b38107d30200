/*
 * Resets the activity's back-press counter to zero when run from UiTimerTask.
 */
package com.belbenia.tv;

class UiUpdateRunnable implements Runnable {
    final UiTimerTask timerTask;

    UiUpdateRunnable(UiTimerTask timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public void run() {
        timerTask.activity.backPressCount = 0d;
    }
}
