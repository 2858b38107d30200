/*
 * WebView client that hides the activity's contentLayout once a page finishes and hands links the
 * WebView cannot load over the network to other apps.
 */
package com.belbenia.tv;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.strings.codec.runtime.decoder.StringDecoder;

class UrlWebViewClient extends WebViewClient {
    final WebviewActivity activity;

    UrlWebViewClient(WebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Hidden on every page finish, including later navigations.
        activity.contentLayout.setVisibility(View.GONE);
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Non-network links (e.g. mailto:, tel:) are handed to an external app
        if (!URLUtil.isNetworkUrl(request.getUrl().toString())) {
            // If no app can take the intent, the exception is swallowed and the link is dropped.
            try {
                Intent intent = new Intent(StringDecoder.decode(""), Uri.parse(request.getUrl().toString()));
                activity.startActivity(intent);
            } catch (Exception ignored) {
            }
            // True stops the WebView from trying to load the link itself, whether or not an app
            // opened it.
            return true;
        }

        // False lets the WebView load network URLs itself.
        return false;
    }
}
