/*
 * Shows a web page, by default as a dialog-style window. The overridden setContentView checks a
 * boolean extra (default true) before inflating; in dialog mode it removes the title bar, applies
 * the dialog theme, closes on outside touch and calls private Activity methods by reflection.
 * onCreate then wires the WebView clients and the close button in initViews, initializes ads, and
 * setupContent sets the header font and loads a decoded URL.
 */
package com.belbenia.tv;

import android.app.Activity;
import android.app.ActivityOptions;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.strings.codec.runtime.decoder.StringDecoder;
import com.google.android.gms.ads.MobileAds;

import java.lang.reflect.Method;

public class PrivacyActivity extends AppCompatActivity {
	
	private LinearLayout header;
	private WebView webView;
	private ImageView backButton;
	private TextView titleView;
	private LinearLayout footer;
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.privacy);
		
		initViews(savedInstanceState);
		
		MobileAds.initialize(this);
		setupContent();
	}
	
	/**
	 * Empty hook called at the end of setupContent.
	 */
	public void onPageReady() {
		
	}
	
	
	@Deprecated
	public void showToast(String message) {
		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
	}
	
	private void initViews(Bundle savedInstanceState) {
		header = findViewById(R.id.layoutContent);
		webView = findViewById(R.id.webView);
		// JavaScript is enabled here, before setupContent loads any page.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSupportZoom(true);
		// The close listener is attached to the view with id imageLogo.
		backButton = findViewById(R.id.imageLogo);
		titleView = findViewById(R.id.textHeader);
		footer = findViewById(R.id.layoutFooter);
		webView.setWebChromeClient(new PrivacyChromeClient(this)); 
		webView.setDownloadListener(new DownloadStarter(this));
		webView.setWebViewClient(new WebViewClientImpl(this));
		
		backButton.setOnClickListener(new CloseClickListener(this));
	}
	@Override public void setContentView(int resId) {
		
		// A missing extra counts as true, so dialog mode is the default.
		boolean dialogEnabled = getIntent().getBooleanExtra(StringDecoder.decode(""), true);
		if (dialogEnabled) {
		
		// Window features must be requested before the content view is installed, which is why
		// this runs inside the override ahead of super.setContentView.
		supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
		setTheme(R.style.PrivacyDialog);
		this.setFinishOnTouchOutside(true);
		try {
			
			// Calls a no-argument private method, found by a decoded name, and keeps its result.
			Method mCreateMethod = Activity.class.getDeclaredMethod(StringDecoder.decode(""));
			mCreateMethod.setAccessible(true);
			Object mActivityTransitionState = mCreateMethod.invoke(PrivacyActivity.this);
			Class<?>[] innerClasses = Activity.class.getDeclaredClasses();
			Class<?> activityTransitionState = null;
			for (Class<?> ct : innerClasses) {
				// The last inner class whose simple name contains the decoded text wins; if none
				// matches, the parameter type stays null and the lookup below fails into the
				// catch.
				if (ct.getSimpleName().contains(StringDecoder.decode(""))) {
				activityTransitionState = ct;
				}
			}
			
			Class<?>[] bClass = new Class[2];
			bClass[0] = activityTransitionState;
			bClass[1] = ActivityOptions.class;
			
			Method startMethod = Activity.class.getDeclaredMethod(StringDecoder.decode(""), bClass);
			startMethod.setAccessible(true);
			// Passes null for the first parameter and the earlier result for the ActivityOptions
			// parameter.
			startMethod.invoke(PrivacyActivity.this, null, mActivityTransitionState);
		} catch (Throwable ignored) {
		}
		}
		
		// The layout is inflated in both modes, including after any reflection failure.
		super.setContentView(resId);
		
	}
	private void setupContent() {
		
		// The font is loaded from an asset path; a missing asset makes createFromAsset throw.
		titleView.setTypeface(Typeface.createFromAsset(getAssets(),StringDecoder.decode("")), Typeface.BOLD);
		webView.loadUrl(StringDecoder.decode(""));
		onPageReady();
	}
	
	
}
