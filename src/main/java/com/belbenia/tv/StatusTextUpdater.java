/*
 * Response listener that writes the raw response text into MainActivity's status text on both
 * error and success, ignoring the tag and headers.
 */
package com.belbenia.tv;

import java.util.HashMap;

class StatusTextUpdater implements HttpResponseListener {
    final MainActivity activity;

    StatusTextUpdater(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String tag, String res) {
        activity.statusText.setText(res);
    }

    @Override
    public void onSuccess(String tag, String res, HashMap<String, Object> headers) {
        activity.statusText.setText(res);
    }
}
