package com.belbenia.tv;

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
        this.view.setVisibility(8);
        this.task.listener.dialog.adapter.activity.emptyStateView.setVisibility(0);
        this.task.listener.dialog.adapter.activity.emptyStateLabel.setVisibility(0);
    }
}
