/*
 * Loads the entry chosen from the long-press dialog into the editor and swaps the entry list for
 * the editor on screen. It sets editPosition first, which EntrySaveListener later reads to replace
 * this entry instead of appending a new one. Every input is refilled from the entry's map in the
 * shared activity.entries list. The three option boxes are set so that exactly one is checked, and
 * the options dialog is closed at the end.
 */
package com.belbenia.tv;

import android.view.View;
import android.widget.TextView;

import com.strings.codec.runtime.decoder.StringDecoder;

import java.util.ArrayList;

/**
 * Holds the long-press listener only to reach the adapter, and through it the activity whose
 * fields it fills.
 */
class EditEntryClickListener implements View.OnClickListener {
    final LongPressDialogListener listener;
    private final int position;
    private final TextView titleView;

    EditEntryClickListener(LongPressDialogListener listener, int position, TextView titleView) {
        this.listener = listener;
        this.position = position;
        this.titleView = titleView;
    }

    @Override
    public void onClick(View v) {
        // Any value other than 0.5 makes EntrySaveListener remove the entry at this index after
        // appending the edited copy.
        listener.adapter.activity.editPosition = position;//Remembering the position of the entry being edited

        // The entry must hold this key, because calling toString on a missing value throws a
        // NullPointerException.
        listener.adapter.activity.nameInput.setText(listener.adapter.activity.entries.get(position).get(StringDecoder.decode("")).toString());
        listener.adapter.activity.queryInput.setText("");
        // When the entry has a query list, the editor works on that same list object, not a copy,
        // so queries added while editing change the stored entry directly.
        if (listener.adapter.activity.entries.get(position).containsKey(StringDecoder.decode(""))) {
            //The entry has a query list: showing it in the list view
            listener.adapter.activity.queryList = (ArrayList<String>) listener.adapter.activity.entries.get(position).get(StringDecoder.decode(""));
            listener.adapter.activity.queryListView.setAdapter(new StringListAdapter(listener.adapter.activity.queryList, listener.adapter.activity));

        } else {
            // Without a stored list the editor starts from an empty one, and the entry's single
            // stored value goes back into queryInput so it can be edited or re-added.
            listener.adapter.activity.queryList = new ArrayList<>();
            listener.adapter.activity.queryListView.setAdapter(new StringListAdapter(listener.adapter.activity.queryList, listener.adapter.activity));
            listener.adapter.activity.queryInput.setText(listener.adapter.activity.entries.get(position).get(StringDecoder.decode("")).toString());

        }

        // A stored value equal to the decoded constant is shown as an empty field rather than as
        // that text, and the label below follows the same rule.
        if (listener.adapter.activity.entries.get(position).get(StringDecoder.decode("")).toString().equals(StringDecoder.decode(""))) {
            listener.adapter.activity.descriptionInput.setText("");
        } else {
            listener.adapter.activity.descriptionInput.setText(listener.adapter.activity.entries.get(position).get(StringDecoder.decode("")).toString());
        }

        if (listener.adapter.activity.entries.get(position).get(StringDecoder.decode("")).toString().equals(StringDecoder.decode(""))) {
            listener.adapter.activity.labelInput.setText("");
        } else {
            listener.adapter.activity.labelInput.setText(listener.adapter.activity.entries.get(position).get(StringDecoder.decode("")).toString());
        }
        //Switching from the list to the editor
        listener.adapter.activity.entryList.setVisibility(View.GONE);
        titleView.setVisibility(View.GONE);
        listener.adapter.activity.addFab.hide();
        listener.adapter.activity.editorPanel.setVisibility(View.VISIBLE);
        listener.adapter.activity.editorLayout.setVisibility(View.VISIBLE);

        // The three option boxes act as a single choice. An entry lacking the outer key selects
        // the first box; otherwise the stored value, or a second key, picks the second or third
        // box.
        if (listener.adapter.activity.entries.get(position).containsKey(StringDecoder.decode(""))) {
            if (listener.adapter.activity.entries.get(position).get(StringDecoder.decode("")).toString().equals(StringDecoder.decode(""))) {
                listener.adapter.activity.firstOptionBox.setChecked(false);
                listener.adapter.activity.secondOptionBox.setChecked(true);
                listener.adapter.activity.thirdOptionBox.setChecked(false);
            } else if (listener.adapter.activity.entries.get(position).containsKey(StringDecoder.decode(""))) {
                listener.adapter.activity.firstOptionBox.setChecked(false);
                listener.adapter.activity.secondOptionBox.setChecked(false);
                listener.adapter.activity.thirdOptionBox.setChecked(true);
            } else {
                listener.adapter.activity.firstOptionBox.setChecked(true);
                listener.adapter.activity.secondOptionBox.setChecked(false);
                listener.adapter.activity.thirdOptionBox.setChecked(false);
            }
        } else {
            listener.adapter.activity.firstOptionBox.setChecked(true);
            listener.adapter.activity.secondOptionBox.setChecked(false);
            listener.adapter.activity.thirdOptionBox.setChecked(false);
            listener.adapter.activity.extraOptionBox.setChecked(false);
        }
        // The extra box and the two optional text fields follow key presence: a missing key
        // unchecks the box or clears the field.
        if (listener.adapter.activity.entries.get(position).containsKey(StringDecoder.decode(""))) {
            listener.adapter.activity.extraOptionBox.setChecked(true);
        } else listener.adapter.activity.extraOptionBox.setChecked(false);

        if (listener.adapter.activity.entries.get(position).containsKey(StringDecoder.decode(""))) {
            listener.adapter.activity.extraInput.setText(listener.adapter.activity.entries.get(position).get(StringDecoder.decode("")).toString());
        } else listener.adapter.activity.extraInput.setText("");

        if (listener.adapter.activity.entries.get(position).containsKey(StringDecoder.decode(""))) {
            listener.adapter.activity.noteInput.setText(listener.adapter.activity.entries.get(position).get(StringDecoder.decode("")).toString());
        } else listener.adapter.activity.noteInput.setText("");
        // optionsDialog is the dialog LongPressDialogListener showed for this card; closing it
        // last leaves the editor on screen.
        listener.adapter.activity.optionsDialog.dismiss();
    }
}
