/*
 * Chrome client for the play activity's web view; progress updates reach an empty override and
 * have no effect.
 */
package com.belbenia.tv;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class PlayWebChromeClient extends WebChromeClient {
    final PlayActivity activity;

    PlayWebChromeClient(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
    }
}
