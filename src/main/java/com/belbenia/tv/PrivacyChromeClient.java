/*
 * Chrome client for the privacy screen's WebView; it keeps the activity but ignores page-load
 * progress.
 */
package com.belbenia.tv;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class PrivacyChromeClient extends WebChromeClient {

    final PrivacyActivity activity;

    PrivacyChromeClient(PrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
    }
}
