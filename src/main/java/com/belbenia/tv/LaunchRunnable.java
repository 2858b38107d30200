/*
 * Runs on the UI thread after the EngActivity timer fires: opens ListviweActivity with a slide-up
 * animation, then closes EngActivity.
 */
package com.belbenia.tv;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;

class LaunchRunnable implements Runnable {
    final LaunchTimerTask task;

    LaunchRunnable(LaunchTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // The activity's nextIntent is reused, with only its target class set here.
        task.activity.nextIntent.setClass(task.activity.getApplicationContext(), ListviweActivity.class);
        task.activity.startActivity(task.activity.nextIntent);
        Animatoo.animateSlideUp(task.activity);
        task.activity.finish();
    }
}
