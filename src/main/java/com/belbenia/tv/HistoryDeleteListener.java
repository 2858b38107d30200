/*
 * Deletes one history entry when clicked. It removes the entry from the activity's list, saves the
 * whole list as JSON in shared preferences, refreshes the adapter and closes the options dialog.
 * When the last entry is gone, it hides the list container, shows the given text view and
 * schedules DelayedHideTask to replace that view with the empty state.
 */
package com.belbenia.tv;

import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.strings.codec.runtime.decoder.StringDecoder;

class HistoryDeleteListener
implements View.OnClickListener {
    final LongPressDialogListener dialog;
    private final int position;
    private final TextView view;

    HistoryDeleteListener(LongPressDialogListener dialog, int position, TextView view) {
        this.dialog = dialog;
        this.position = position;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        this.dialog.adapter.activity.entries.remove(this.position);
        // commit writes synchronously, so the stored JSON already matches the in-memory list
        // before the UI is updated.
        this.dialog.adapter.activity.preferences.edit().putString(StringDecoder.decode(""), new Gson().toJson(this.dialog.adapter.activity.entries)).commit();
        // A full refresh is used because removing index i shifts every later entry down by one.
        this.dialog.adapter.notifyDataSetChanged();
        if (this.dialog.adapter.activity.entries.size() == 0) {
            this.dialog.adapter.activity.listContainer.setVisibility(View.GONE);
            this.view.setVisibility(View.VISIBLE);
            // The task is kept on the activity and runs once on the activity's timer, 500 ms after
            // scheduling.
            this.dialog.adapter.activity.hideTask = new DelayedHideTask(this, this.view);
            this.dialog.adapter.activity.timer.schedule(this.dialog.adapter.activity.hideTask, 500L);
        } else {
            this.dialog.adapter.activity.listContainer.setVisibility(View.VISIBLE);
        }
        this.dialog.adapter.activity.optionsDialog.dismiss();
    }
}
