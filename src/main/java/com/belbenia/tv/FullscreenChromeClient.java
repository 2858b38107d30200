/*
 * Chrome client that swaps the WebView for a page-supplied full-screen view and back, hiding the
 * action bar while that view is shown. It keeps the current view and its callback in the
 * activity's customView and customViewCallback fields, so show and hide must alternate.
 */
package com.belbenia.tv;

import android.view.View;
import android.webkit.WebChromeClient;

class FullscreenChromeClient extends WebChromeClient {
    final WebviewActivity activity;

    FullscreenChromeClient(WebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHideCustomView() {
        activity.webView.setVisibility(View.VISIBLE);
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().show();
        }
        // The WebView and action bar are restored even when no custom view is showing; only the
        // container teardown is skipped.
        if (activity.customView == null) {
            return;
        }
        activity.webViewContainer.setVisibility(View.GONE);
        activity.webViewContainer.removeView(activity.customView);
        activity.customView = null;
        // The callback is told last, after the view has left the container and the field is
        // cleared.
        activity.customViewCallback.onCustomViewHidden();

    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // Only one custom view at a time: a second request is refused at once by telling its
        // callback the view is hidden.
        if (activity.customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        activity.customView = view;
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().hide();
        }

        activity.webView.setVisibility(View.GONE);
        activity.webViewContainer.addView(activity.customView);
        activity.webViewContainer.setVisibility(View.VISIBLE);
        // The callback is kept so onHideCustomView can report back when the view is removed.
        activity.customViewCallback = callback;
    }
}
