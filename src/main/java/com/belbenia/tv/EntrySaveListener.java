/*
 * Saves the editor's inputs as an entry map in activity.entries, either appending a new entry or
 * replacing the one being edited. It then writes the whole list to preferences as Gson JSON with a
 * synchronous commit and returns the screen to the list. When queryInput has text, it first
 * triggers addQueryButton, so a pending query can reach queryList before the list's size is
 * checked. The choice between new and edit rests on activity.editPosition: 0.5 means a new entry,
 * and any other value is the index that EditEntryClickListener stored.
 */
package com.belbenia.tv;

import android.view.View;

import com.strings.codec.runtime.decoder.StringDecoder;
import com.google.gson.Gson;

import java.util.HashMap;

class EntrySaveListener implements View.OnClickListener {
    final ListviweActivity activity;

    EntrySaveListener(ListviweActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // An empty query only sets an error and does not stop the save, so an entry can still be
        // saved from queries already in queryList.
        if (activity.queryInput.getText().toString().equals("")) {
            activity.queryInput.setError(StringDecoder.decode(""));
        } else activity.addQueryButton.performClick();

        // The name is required; when it is empty nothing is saved and only the error is shown.
        if (activity.nameInput.getText().toString().equals("")) {
            activity.nameInput.setError(StringDecoder.decode(""));
        } else if (activity.queryList.size() != 0) {
            // 0.5 marks a new entry; any other value is the position of the entry being edited
            if (activity.editPosition == 0.5) {
                // The two branches build maps from the same inputs, except that an empty
                // description is stored as an empty string literal instead of the input text.
                if (activity.descriptionInput.getText().toString().equals("")) {
                    activity.currentEntry = new HashMap<>();
                    activity.currentEntry.put(StringDecoder.decode(""), activity.nameInput.getText().toString());
                    activity.currentEntry.put(StringDecoder.decode(""), activity.queryInput.getText().toString());
                    // The map stores a reference to activity.queryList, not a copy, so it keeps
                    // sharing that list object with the activity.
                    activity.currentEntry.put(StringDecoder.decode(""), activity.queryList);
                    activity.currentEntry.put(StringDecoder.decode(""), activity.labelInput.getText().toString());
                    activity.currentEntry.put(StringDecoder.decode(""), "");
                    activity.currentEntry.put(StringDecoder.decode(""), activity.entryType);
                    activity.currentEntry.put(StringDecoder.decode(""), activity.extraInput.getText().toString());
                    // An unchecked option box leaves its key out of the map entirely instead of
                    // storing a false value, so readers test for the key's presence.
                    if (activity.thirdOptionBox.isChecked()) {
                        activity.currentEntry.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                    if (activity.extraOptionBox.isChecked()) {
                        activity.currentEntry.put(StringDecoder.decode(""), "");
                    }
                    activity.currentEntry.put(StringDecoder.decode(""), activity.noteInput.getText().toString());
                    //Adding the input values to the array
                    activity.entries.add(activity.currentEntry);
                } else {
                    activity.currentEntry = new HashMap<>();
                    activity.currentEntry.put(StringDecoder.decode(""), activity.nameInput.getText().toString());
                    activity.currentEntry.put(StringDecoder.decode(""), activity.queryInput.getText().toString());
                    activity.currentEntry.put(StringDecoder.decode(""), activity.labelInput.getText().toString());
                    activity.currentEntry.put(StringDecoder.decode(""), activity.descriptionInput.getText().toString());
                    activity.currentEntry.put(StringDecoder.decode(""), activity.entryType);
                    activity.currentEntry.put(StringDecoder.decode(""), activity.extraInput.getText().toString());
                    activity.currentEntry.put(StringDecoder.decode(""), activity.queryList);
                    if (activity.thirdOptionBox.isChecked()) {
                        activity.currentEntry.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                    if (activity.extraOptionBox.isChecked()) {
                        activity.currentEntry.put(StringDecoder.decode(""), "");
                    }
                    activity.currentEntry.put(StringDecoder.decode(""), activity.noteInput.getText().toString());

                    //Adding the input values to the array
                    activity.entries.add(activity.currentEntry);
                }
                //Saving the array elements
                activity.preferences.edit().putString(StringDecoder.decode(""), new Gson().toJson(activity.entries)).commit();

                //Refreshing the list
                activity.editorLayout.setVisibility(View.GONE);
                activity.editorOptionsLayout.setVisibility(View.GONE);
                activity.editorPanel.setVisibility(View.GONE);
                activity.addFab.show();
                activity.entryList.setVisibility(View.VISIBLE);
                // A new adapter is built over activity.entries so the list shows the appended
                // entry.
                activity.entryList.setAdapter(new EntryAdapter(activity, activity.entries));

                //Resetting the input fields
                activity.nameInput.setText("");
                activity.queryInput.setText("");
                activity.descriptionInput.setText("");
                // Only these four fields are cleared; extraInput, noteInput and the option boxes
                // keep their values until the editor is filled again.
                activity.labelInput.setText("");
            } else {
                // Editing builds the replacement map the same way as a new entry, then swaps it in
                // for the old one.
                if (activity.descriptionInput.getText().toString().equals("")) {
                    activity.currentEntry = new HashMap<>();
                    activity.currentEntry.put(StringDecoder.decode(""), activity.nameInput.getText().toString());
                    activity.currentEntry.put(StringDecoder.decode(""), activity.queryInput.getText().toString());
                    activity.currentEntry.put(StringDecoder.decode(""), activity.labelInput.getText().toString());
                    activity.currentEntry.put(StringDecoder.decode(""), "");
                    activity.currentEntry.put(StringDecoder.decode(""), activity.entryType);
                    activity.currentEntry.put(StringDecoder.decode(""), activity.queryList);
                    activity.currentEntry.put(StringDecoder.decode(""), activity.extraInput.getText().toString());
                    if (activity.thirdOptionBox.isChecked()) {
                        activity.currentEntry.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                    if (activity.extraOptionBox.isChecked()) {
                        activity.currentEntry.put(StringDecoder.decode(""), "");
                    }
                    activity.currentEntry.put(StringDecoder.decode(""), activity.noteInput.getText().toString());

                    //Adding the input values to the array
                    activity.entries.add(activity.currentEntry);
                    // The replacement was just appended at the end, so the old entry still sits at
                    // editPosition and is removed there. With five entries and editPosition 2, the
                    // list grows to six, index 2 is removed, and the edited entry ends up last at
                    // index 4. The int cast selects remove by index rather than remove by object.
                    activity.entries.remove((int) activity.editPosition);
                } else {
                    activity.currentEntry = new HashMap<>();
                    activity.currentEntry.put(StringDecoder.decode(""), activity.nameInput.getText().toString());
                    activity.currentEntry.put(StringDecoder.decode(""), activity.queryInput.getText().toString());
                    activity.currentEntry.put(StringDecoder.decode(""), activity.labelInput.getText().toString());
                    activity.currentEntry.put(StringDecoder.decode(""), activity.descriptionInput.getText().toString());
                    activity.currentEntry.put(StringDecoder.decode(""), activity.entryType);
                    activity.currentEntry.put(StringDecoder.decode(""), activity.extraInput.getText().toString());
                    activity.currentEntry.put(StringDecoder.decode(""), activity.queryList);
                    if (activity.thirdOptionBox.isChecked()) {
                        activity.currentEntry.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                    if (activity.extraOptionBox.isChecked()) {
                        activity.currentEntry.put(StringDecoder.decode(""), "");
                    }
                    activity.currentEntry.put(StringDecoder.decode(""), activity.noteInput.getText().toString());

                    //Adding the input values to the array
                    activity.entries.add(activity.currentEntry);
                    // This is the same append-then-remove step as above, so the edited entry
                    // likewise moves to the end of the list.
                    activity.entries.remove((int) activity.editPosition);
                }
                //Saving the array elements
                activity.preferences.edit().putString(StringDecoder.decode(""), new Gson().toJson(activity.entries)).commit();

                //Refreshing the list
                activity.editorLayout.setVisibility(View.GONE);
                activity.editorOptionsLayout.setVisibility(View.GONE);
                activity.editorPanel.setVisibility(View.GONE);
                activity.addFab.show();
                activity.entryList.setVisibility(View.VISIBLE);
                // Rebuilding the adapter redraws the list with the replacement in its new last
                // position.
                activity.entryList.setAdapter(new EntryAdapter(activity, activity.entries));

                //Resetting the input fields
                activity.nameInput.setText("");
                activity.queryInput.setText("");
                activity.descriptionInput.setText("");
                activity.labelInput.setText("");
                // Resetting to 0.5 makes the next save create a new entry, unless another edit
                // sets a position first.
                activity.editPosition = 0.5;
            }

        } else {
            // Reached when the name is present but queryList holds no items; no entry is built and
            // preferences are untouched.
            activity.queryInput.setError(StringDecoder.decode(""));
        }

    }
}
