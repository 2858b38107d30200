/*
 * Delivers a successful response on the UI thread. It copies the OkHttp response headers into a
 * plain map, then passes that map, the already-read body text and the request tag to the listener.
 */
package com.belbenia.tv;

import java.util.HashMap;

import okhttp3.Headers;
import okhttp3.Response;

import com.strings.codec.runtime.decoder.StringDecoder;

class SuccessRunnable implements Runnable {

    final HttpCallback callback;
    private final Response response;
    private final HttpResponseListener listener;
    private final String tag;
    private final String responseText;

    SuccessRunnable(HttpCallback callback, Response response, HttpResponseListener listener, String tag, String responseText) {
        this.callback = callback;
        this.response = response;
        this.listener = listener;
        this.tag = tag;
        this.responseText = responseText;
    }

    @Override
    public void run() {

        Headers responseHeaders = response.headers();
        HashMap<String, Object> headers = new HashMap<>();

        // Each distinct header name is stored once, with the value from Headers.get, which is the
        // last value for that name; a null value is replaced by a decoded default.
        for (int i = 0; i < responseHeaders.names().size(); i++) {
            headers.put(responseHeaders.names().toArray()[i].toString(),
                    responseHeaders.get(responseHeaders.names().toArray()[i].toString()) != null ?
                            responseHeaders.get(responseHeaders.names().toArray()[i].toString())
                            : StringDecoder.decode(""));
        }

        listener.onSuccess(tag, responseText, headers);
    }
}
