/*
 * Intercepts link navigation in the play activity's web view and routes URLs with certain fixed
 * prefixes out of the page. Two prefixes launch an intent with one fixed action, a third launches
 * an intent with another action, a fourth switches to AppActivity, and a fifth closes the task's
 * activities. Any other URL loads normally in the web view.
 */
package com.belbenia.tv;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.strings.codec.runtime.decoder.StringDecoder;

class PlayWebViewClient extends WebViewClient {
    final PlayActivity activity;

    PlayWebViewClient(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Prefixes are tested in order and the first match wins; true tells the WebView the app
        // handled the URL, while false lets it load the page itself.
        try {
            if (url.startsWith(StringDecoder.decode("")) || url.startsWith(StringDecoder.decode(""))) {
                Intent callLink = new Intent(StringDecoder.decode(""));
                callLink.setData(Uri.parse(url));
                activity.startActivity(callLink);
                return true;
            }
            if (url.startsWith(StringDecoder.decode(""))) {
                Intent emailLink = new Intent(StringDecoder.decode(""));
                emailLink.setData(Uri.parse(url));
                activity.startActivity(emailLink);
                return true;
            }
            if (url.startsWith(StringDecoder.decode(""))) {
                // Reuses the activity's appIntent, pointed at AppActivity, then finishes this
                // activity so it does not stay beneath the new one.
                activity.appIntent.setClass(activity.getApplicationContext(), AppActivity.class);
                activity.startActivity(activity.appIntent);
                activity.finish();
                return true;
            }
            if (url.startsWith(StringDecoder.decode(""))) {
                // finishAffinity finishes this activity and those below it in the task that share
                // its affinity.
                activity.finishAffinity();
                return true;
            }
            return false;
        } catch (ActivityNotFoundException e) {
            // If no app can handle a launched intent, the error is logged and false is returned,
            // so the WebView tries the URL itself.
            e.printStackTrace();
            return false;
        }
    }
}
