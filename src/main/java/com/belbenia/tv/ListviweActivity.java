/*
 * Keeps a list of user entries as JSON in SharedPreferences and switches one screen between that
 * list, an empty-state view and an entry editor. onCreate loads the saved list with Gson and binds
 * it to the entry RecyclerView. openNewEntry clears the editor and shows it in place of the list.
 * onBackPressed closes an open editor and otherwise finishes, while showEmptyState picks list or
 * empty view whenever the list screen returns.
 */
package com.belbenia.tv;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.strings.codec.runtime.decoder.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class ListviweActivity extends AppCompatActivity {

	Timer timer = new Timer();
	ArrayList<HashMap<String, Object>> entries = new ArrayList<>();
	HashMap<String, Object> currentEntry = new HashMap<>();
	ArrayList<String> queryList = new ArrayList<>();
	double editPosition = 0.5;
	String entryType = "";
	String badgeLabel = "";
	String customLabel = "";
	SharedPreferences preferences;
	Intent navigationIntent = new Intent();
	AlertDialog optionsDialog;
	TimerTask hideTask;

	RecyclerView entryList;
	LinearLayout listContainer;
	LinearLayout emptyStateView;
	TextView emptyStateLabel;
	ExtendedFloatingActionButton addFab;
	LinearLayout editorPanel;
	LinearLayout editorLayout;
	LinearLayout editorOptionsLayout;
	EditText nameInput;
	EditText queryInput;
	EditText paramInput;
	EditText descriptionInput;
	EditText labelInput;
	EditText extraInput;
	EditText noteInput;
	CheckBox firstOptionBox;
	CheckBox secondOptionBox;
	CheckBox thirdOptionBox;
	CheckBox extraOptionBox;
	RecyclerView queryListView;
	Button addQueryButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listviwe);
		entryList = findViewById(R.id.entryList);
		listContainer = findViewById(R.id.listContainer);
		emptyStateView = findViewById(R.id.emptyStateView);
		emptyStateLabel = findViewById(R.id.emptyStateLabel);
		addFab = findViewById(R.id.addFab);
		editorPanel = findViewById(R.id.editorPanel);
		editorLayout = findViewById(R.id.editorLayout);
		editorOptionsLayout = findViewById(R.id.editorOptionsLayout);
		nameInput = findViewById(R.id.nameInput);
		queryInput = findViewById(R.id.queryInput);
		paramInput = findViewById(R.id.paramInput);
		descriptionInput = findViewById(R.id.descriptionInput);
		labelInput = findViewById(R.id.labelInput);
		extraInput = findViewById(R.id.extraInput);
		noteInput = findViewById(R.id.noteInput);
		firstOptionBox = findViewById(R.id.firstOptionBox);
		secondOptionBox = findViewById(R.id.secondOptionBox);
		thirdOptionBox = findViewById(R.id.thirdOptionBox);
		extraOptionBox = findViewById(R.id.extraOptionBox);
		queryListView = findViewById(R.id.queryListView);
		addQueryButton = findViewById(R.id.addQueryButton);
		preferences = getSharedPreferences(StringDecoder.decode(""), Activity.MODE_PRIVATE);

		// An empty string is the stored default, so a missing key leaves entries as the empty list
		// the field was created with.
		String saved = preferences.getString(StringDecoder.decode(""), "");
		if (!saved.equals("")) {
			// The anonymous TypeToken subclass carries the full generic type, so Gson decodes each
			// JSON object into a HashMap row; numbers inside come back as Double.
			entries = new Gson().fromJson(saved, new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
		}
		entryList.setLayoutManager(new LinearLayoutManager(this));
		entryList.setAdapter(new EntryAdapter(this, entries));
		queryListView.setLayoutManager(new LinearLayoutManager(this));
		queryListView.setAdapter(new StringListAdapter(queryList, this));
		// Runs once at start, so an empty saved list shows the empty-state view rather than a
		// blank list.
		showEmptyState();

		addFab.setOnClickListener(v -> openNewEntry());
		addQueryButton.setOnClickListener(new AddItemClickListener(this));
		findViewById(R.id.saveButton).setOnClickListener(new EntrySaveListener(this));
		findViewById(R.id.backButton).setOnClickListener(new ListBackClickListener(this));
		findViewById(R.id.privacyButton).setOnClickListener(v -> startActivity(new Intent(this, PrivacyActivity.class)));
	}

	/**
	 * One test drives three views: with zero entries the list container hides and the empty view
	 * and its label show; with one or more entries, the reverse.
	 */
	private void showEmptyState() {
		boolean empty = entries.size() == 0;
		listContainer.setVisibility(empty ? View.GONE : View.VISIBLE);
		emptyStateView.setVisibility(empty ? View.VISIBLE : View.GONE);
		emptyStateLabel.setVisibility(empty ? View.VISIBLE : View.GONE);
	}

	/**
	 * Resets the editor for a new entry: editPosition goes back to 0.5, all seven text fields are
	 * cleared, only the first option box starts checked, and the query list starts empty.
	 */
	private void openNewEntry() {
		editPosition = 0.5;
		for (EditText input : new EditText[]{nameInput, queryInput, paramInput, descriptionInput, labelInput, extraInput, noteInput}) {
			input.setText("");
		}
		firstOptionBox.setChecked(true);
		secondOptionBox.setChecked(false);
		thirdOptionBox.setChecked(false);
		extraOptionBox.setChecked(false);
		// A new list and a new adapter built on it replace the queries of any entry edited before.
		queryList = new ArrayList<>();
		queryListView.setAdapter(new StringListAdapter(queryList, this));
		// The container is made visible and the empty view hidden even with zero entries, while
		// the entry list and add button are hidden, leaving the editor as the shown content.
		emptyStateView.setVisibility(View.GONE);
		listContainer.setVisibility(View.VISIBLE);
		entryList.setVisibility(View.GONE);
		addFab.hide();
		editorPanel.setVisibility(View.VISIBLE);
		editorLayout.setVisibility(View.VISIBLE);
		editorOptionsLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onBackPressed() {
		// Back closes an open editor first; only when the editor panel is already gone does it
		// finish the activity.
		if (editorPanel.getVisibility() == View.VISIBLE) {
			editorPanel.setVisibility(View.GONE);
			editorLayout.setVisibility(View.GONE);
			editorOptionsLayout.setVisibility(View.GONE);
			entryList.setVisibility(View.VISIBLE);
			addFab.show();
			// openNewEntry forced the list container visible, so showEmptyState is rerun to
			// restore the right view for the current count, e.g. the empty view when no entry
			// exists.
			showEmptyState();
		} else {
			finish();
		}
	}
}
