/*
 * Shows a titled screen and loads the first URL of a playlist passed in the launching intent.
 * onCreate binds views, a HttpRequest and a ParseResultCallback in initViews, initializes ads,
 * then runs setupViews. setupViews reads the title extra, takes element 0 of a string-list extra
 * and starts a request whose result goes to primaryCallback. It also hides the tabs, makes the
 * pager horizontal and recolours the navigation bar and progress spinner. Back press either
 * finishes or opens ListviweActivity, depending on which extras are present.
 */
package com.belbenia.tv;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.strings.codec.runtime.decoder.StringDecoder;
import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class TestActivity extends AppCompatActivity {
	
	private LinearLayout topBar;
	LinearLayout contentBar;
	TabLayout tabLayout;
	ViewPager2 viewPager;
	
	private ImageView backButton;
	private ImageView shareButton;
	private TextView titleView;
	ProgressBar progressBar;
	
	private HttpRequest primaryLoader;
	private HttpResponseListener primaryCallback;
	private String currentUrl = "";
	HashMap<String, Object> pageData = new HashMap<>();
	String title = "";
	ArrayList<HashMap<String, Object>> pages = new ArrayList<>();
	ArrayList<String> pageNames = new ArrayList<>();
	ArrayList<HashMap<String, Object>> history = new ArrayList<>();
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.test);
		
		initViews(savedInstanceState);
		
		MobileAds.initialize(this);
		setupViews();
	}
	
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
	}
	
	@Override
	public void onBackPressed() {
		// Finishes when the first extra is present or the second is absent. Only second-present,
		// first-absent opens ListviweActivity with a slide-left animation, without finishing;
		// super is never called.
		if (getIntent().hasExtra(StringDecoder.decode("")) ||  !getIntent().hasExtra(StringDecoder.decode(""))) {
			finish();
		}
		else {
			startActivity(new Intent(TestActivity.this, ListviweActivity.class));
			Animatoo.animateSlideLeft(TestActivity.this);
		}
	}
	
	
	private void setupViews() {
		title = getIntent().getStringExtra(StringDecoder.decode(""));
		titleView.setText(title);
		// Requires the list extra to be present and non-empty; getStringArrayListExtra returns
		// null when the key is missing.
		currentUrl = getIntent().getStringArrayListExtra(StringDecoder.decode("")).get(0);
		// Uses the loader and callback from initViews, so initViews must run before this.
		primaryLoader.execute(StringDecoder.decode(""), currentUrl, "", primaryCallback);
		viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
		tabLayout.setVisibility(View.GONE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// setNavigationBarColor exists from API 21, hence the version check; the 0xFF alpha
			// byte makes the colour opaque.
			getWindow().setNavigationBarColor(0xFF2F6D5F);
		}		
		
		// SRC_IN tints the spinner's drawable; Color.parseColor throws IllegalArgumentException on
		// a string it cannot parse.
		progressBar.getIndeterminateDrawable().setColorFilter(
		Color.parseColor(StringDecoder.decode("")), PorterDuff.Mode.SRC_IN);

	

		
		titleView.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), Typeface.BOLD);
	}
	
	private void initViews(Bundle savedInstanceState) {
		topBar = findViewById(R.id.layoutTop);
		contentBar = findViewById(R.id.layoutContent);
		tabLayout = findViewById(R.id.tabLayout);
		viewPager = findViewById(R.id.viewPager);
		backButton = findViewById(R.id.imageBack);
		shareButton = findViewById(R.id.imageIcon);
		titleView = findViewById(R.id.textHeader);
		progressBar = findViewById(R.id.progressBar);
		primaryLoader = new HttpRequest(this) ;
		
		backButton.setOnClickListener(new TestBackClickListener(this));
		
		// Created before setupViews passes it to the first request.
		primaryCallback = new ParseResultCallback(this);
		

		
		
	}
	
	
}
