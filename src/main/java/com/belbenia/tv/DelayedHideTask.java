/*
 * A timer task that fires on the timer's background thread. It posts a HideViewRunnable to the UI
 * thread of the activity reached through its HistoryDeleteListener, because views may only be
 * changed there.
 */
package com.belbenia.tv;

import android.widget.TextView;

import java.util.TimerTask;

class DelayedHideTask
extends TimerTask {
    final HistoryDeleteListener listener;
    private final TextView view;

    DelayedHideTask(HistoryDeleteListener historyDeleteListener, TextView textView) {
        this.listener = historyDeleteListener;
        this.view = textView;
    }

    @Override
    public void run() {
        this.listener.dialog.adapter.activity.runOnUiThread(new HideViewRunnable(this, this.view));
    }
}
