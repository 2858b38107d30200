/*
 * Runs a content screen that binds its views, starts the Mobile Ads SDK, colours the system bars
 * and builds an okhttp3.a client with an AppStatusCallback for this activity. The screen opens
 * with the primary button and hint hidden and the status and footer shown. Back presses depend on
 * shared state: when the footer text equals contentValue, or contentValue is empty, the screen
 * leaves at once. Otherwise a two-step exit uses backPressCount and a delayed timer task.
 */
package com.belbenia.tv;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.strings.codec.runtime.decoder.StringDecoder;
import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class AppActivity extends AppCompatActivity {
	
	/**
	 * One Timer for the whole activity; in this file it only runs the task scheduled by the first
	 * back press.
	 */
	private Timer timer = new Timer();

	private LinearLayout layoutTop;
	private ScrollView scrollContent;
	private LinearLayout layoutBottom;
	private ImageView imageLogo;
	private TextView textTitle;
	private LinearLayout layoutContainer;
	TextView textStatus;
	TextView textHint;
	Button buttonPrimary;
	private Button buttonSecondary;
	private TextView textSubtitle;
	TextView textFooter;
	TextView textContent;
	
	/**
	 * Zero means the next guarded back press only warns; any other value means the next one closes
	 * the app.
	 */
	double backPressCount = 0;
	/**
	 * Shown in textContent at startup and compared with the footer text in onBackPressed; an empty
	 * value sends every back press to the leave-at-once branch.
	 */
	String contentValue = "";
	String extraValue = "";
	private ArrayList<HashMap<String, Object>> items = new ArrayList<>();
	Intent launchIntent = new Intent();
	private TimerTask exitTask;
	okhttp3.a httpClient;
	private Intent exitIntent = new Intent();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app);
		initialize(savedInstanceState);
		// Runs after initialize, so the views exist, and before initializeLogic, which styles and
		// hides them.
		MobileAds.initialize(this);
		initializeLogic();
	}

	private void initialize(Bundle savedInstanceState) {
		layoutTop = findViewById(R.id.layoutTop);
		scrollContent = findViewById(R.id.scrollContent);
		layoutBottom = findViewById(R.id.layoutBottom);
		imageLogo = findViewById(R.id.imageLogo);
		textTitle = findViewById(R.id.textTitle);
		layoutContainer = findViewById(R.id.layoutContainer);
		textStatus = findViewById(R.id.textStatus);
		textHint = findViewById(R.id.textHint);
		buttonPrimary = findViewById(R.id.buttonPrimary);
		buttonSecondary = findViewById(R.id.buttonSecondary);
		textSubtitle = findViewById(R.id.textSubtitle);
		textFooter = findViewById(R.id.textFooter);
		textContent = findViewById(R.id.textContent);
		
		// Both listeners are built with this activity so their handlers can act on it.
		buttonPrimary.setOnClickListener(new OpenLinkClickListener(this));
		buttonSecondary.setOnClickListener(new BackClickListener(this));
	}
	
	private void initializeLogic() {
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			getWindow().setNavigationBarColor(0xFF2F6D5F);
		}
		// Corner radius 8 and a solid colour, applied before the button is hidden below, so it
		// already looks right when shown later.
		buttonPrimary.setBackground(new RoundedDrawable(this).setCornerAndColor(8, 0xFF01579B));
		textContent.setText(contentValue);
		// The client gets this activity and a StringDecoder value, then an AppStatusCallback for
		// this activity; this happens after textContent is filled.
		httpClient = new okhttp3.a(AppActivity.this, StringDecoder.decode(""));
		httpClient.a(new AppStatusCallback(AppActivity.this));
		// Starting state: primary button and hint gone, status and footer visible.
		buttonPrimary.setVisibility(View.GONE);
		textStatus.setVisibility(View.VISIBLE);
		textFooter.setVisibility(View.VISIBLE);
		textHint.setVisibility(View.GONE);
		// Translucent status is cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set because
		// setStatusBarColor has no effect without that flag.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
			Window w = getWindow();
			w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			w.setStatusBarColor(0xFF2F6D5F);
		}
	}

	@Override
	public void onBackPressed() {
		if (textFooter.getText().toString().equals(contentValue) || contentValue.equals("")) {
			// An intent with this extra returns to its caller with finish; otherwise the list
			// screen opens with a slide-left transition and this activity stays.
			if (getIntent().hasExtra(StringDecoder.decode(""))) {
				finish();
			}
			else {
				startActivity(new Intent(this, ListviweActivity.class));
				Animatoo.animateSlideLeft(this);
			}
		}
		else {
			// Example: first press with count 0 shows the toast, sets the count to 1 and schedules
			// a UiTimerTask for 2000 ms later; a press while the count is still nonzero takes the
			// else branch.
			if (backPressCount == 0) {
				ToastUtil.showToast(getApplicationContext(), StringDecoder.decode(""));
				backPressCount++;
				exitTask = new UiTimerTask(this);
				timer.schedule(exitTask, 2000);
			}
			else {
				exitIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// Closes this activity and every activity below it in the task that shares its
				// affinity.
				finishAffinity();
			}
		}
	}
	
	
}
