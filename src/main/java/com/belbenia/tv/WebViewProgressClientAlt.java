/*
 * Second chrome client with the same empty progress callback; load progress reported to it is
 * ignored.
 */
package com.belbenia.tv;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebViewProgressClientAlt extends WebChromeClient {
    final WebviewActivity activity;

    WebViewProgressClientAlt(WebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
    }
}
