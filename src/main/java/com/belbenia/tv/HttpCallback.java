/*
 * OkHttp callback that moves each outcome of an asynchronous call onto the UI thread of the
 * request's activity. Failures are wrapped in FailureRunnable and successes in SuccessRunnable, so
 * listeners can touch views directly.
 */
package com.belbenia.tv;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class HttpCallback implements Callback {

    final HttpClient client;
    private final HttpRequest request;
    private final HttpResponseListener listener;
    private final String tag;

    HttpCallback(HttpClient client, HttpRequest request, HttpResponseListener listener, String tag) {
        this.client = client;
        this.request = request;
        this.listener = listener;
        this.tag = tag;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        request.getActivity().runOnUiThread(new FailureRunnable(this, listener, tag, e));
    }

    @Override
    public void onResponse(Call call, final Response response) throws IOException {

        // The body is read and trimmed here, on OkHttp's worker thread, so the UI thread never
        // reads from the network.
        final String responseText = response.body().string().trim();

        request.getActivity().runOnUiThread(new SuccessRunnable(this, response, listener, tag, responseText));

    }

}
