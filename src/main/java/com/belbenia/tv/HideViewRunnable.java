/*
 * Runs on the UI thread after the history list becomes empty. It hides the given text view and
 * shows the activity's empty-state view and label in its place. DelayedHideTask posts it 500 ms
 * after the last entry is deleted.
 */
package com.belbenia.tv;

import android.view.View;
import android.widget.TextView;

class HideViewRunnable
implements Runnable {
    final DelayedHideTask task;
    private final TextView view;

    HideViewRunnable(DelayedHideTask delayedHideTask, TextView textView) {
        this.task = delayedHideTask;
        this.view = textView;
    }

    @Override
    public void run() {
        this.view.setVisibility(View.GONE);
        this.task.listener.dialog.adapter.activity.emptyStateView.setVisibility(View.VISIBLE);
        this.task.listener.dialog.adapter.activity.emptyStateLabel.setVisibility(View.VISIBLE);
    }
}
