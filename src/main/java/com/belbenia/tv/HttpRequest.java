/*
 * Mutable description of one call: its parameters, its headers, a body-encoding flag and the
 * Activity whose UI thread receives the result. Callers fill it with setParams and setHeaders,
 * then call execute, which passes it to the shared HttpClient.
 */
package com.belbenia.tv;

import android.app.Activity;

import java.util.HashMap;

public class HttpRequest {

    private HashMap<String, Object> params;
    private HashMap<String, Object> headers;
    private int method;
    private Activity activity;

    public HttpRequest(Activity act) {

        this.params = new HashMap<>();
        this.headers = new HashMap<>();
        this.method = 0;
        this.activity = act;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }

    public void execute(String httpMethod, String url, String param_tag, HttpResponseListener responseListener) {

        HttpClient client = HttpClient.getInstance();
        client.request(this, httpMethod, url, param_tag, responseListener);

    }

    public void setHeaders(HashMap<String, Object> headers) {

        this.headers = headers;

    }

    /**
     * A method value of 0 sends the parameters as a form body or query string; any other value
     * sends them as a JSON body.
     */
    public void setParams(HashMap<String, Object> params, int method) {

        this.params = params;
        this.method = method;
    }

    public HashMap<String, Object> getHeaders() {

        return headers;
    }

    public Activity getActivity() {

        return activity;
    }

    public int getMethod() {

        return method;
    }

}
