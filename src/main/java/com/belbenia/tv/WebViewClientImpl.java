/*
 * WebViewClient holding a PrivacyActivity that overrides no callbacks, so pages load with default
 * WebViewClient behaviour.
 */
package com.belbenia.tv;

import android.webkit.WebViewClient;

class WebViewClientImpl extends WebViewClient {
    final PrivacyActivity activity;

    WebViewClientImpl(PrivacyActivity activity) {
        this.activity = activity;
    }
}
