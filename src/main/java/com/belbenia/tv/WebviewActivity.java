/*
 * Full-screen WebView screen: onCreate enables JavaScript, attaches a chrome client, a page client
 * and a download listener, then loads the URL given in an intent extra. showToast shows a message
 * through ToastUtil using the application context.
 */
package com.belbenia.tv;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.strings.codec.runtime.decoder.StringDecoder;

public class WebviewActivity extends AppCompatActivity {

	WebView webView;
	FrameLayout webViewContainer;
	LinearLayout contentLayout;
	View customView;
	WebChromeClient.CustomViewCallback customViewCallback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview);
		webView = findViewById(R.id.webView);
		webViewContainer = findViewById(R.id.webViewContainer);
		contentLayout = findViewById(R.id.contentLayout);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new FullscreenChromeClient(this));
		webView.setWebViewClient(new UrlWebViewClient(this));
		webView.setDownloadListener(new WebviewDownloadListener(this));
		// The extra is read with no default, so the page loaded is exactly the URL the starting
		// intent supplied.
		webView.loadUrl(getIntent().getStringExtra(StringDecoder.decode("")));
	}

	public void showToast(String text) {
		ToastUtil.showToast(getApplicationContext(), text);
	}
}
