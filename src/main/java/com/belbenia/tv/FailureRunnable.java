/*
 * Carries a network failure onto the UI thread, where HttpCallback posts it. When run, it passes
 * the request tag and the exception's message to the listener's onError.
 */
package com.belbenia.tv;

import java.io.IOException;

class FailureRunnable implements Runnable {

    final HttpCallback callback;
    private final HttpResponseListener listener;
    private final String tag;
    private final IOException exception;

    FailureRunnable(HttpCallback callback, HttpResponseListener listener, String tag, IOException exception) {
        this.callback = callback;
        this.listener = listener;
        this.tag = tag;
        this.exception = exception;
    }

    @Override
    public void run() {

        listener.onError(tag, exception.getMessage());

    }

}
