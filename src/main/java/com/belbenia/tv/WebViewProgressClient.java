/*
 * Chrome client whose progress callback is empty, so load progress is ignored; it only holds the
 * WebviewActivity.
 */
package com.belbenia.tv;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebViewProgressClient extends WebChromeClient {
    final WebviewActivity activity;

    WebViewProgressClient(WebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
    }
}
