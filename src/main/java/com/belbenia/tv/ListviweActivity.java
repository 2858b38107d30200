package com.belbenia.tv;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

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
	FloatingActionButton addFab;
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
}
