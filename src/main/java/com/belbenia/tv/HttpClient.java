/*
 * Process-wide singleton that turns an HttpRequest into an OkHttp call and runs it asynchronously.
 * request copies the request's headers, then encodes the parameters according to the request's
 * method flag. With flag 0, the parameters go into a form body for non-GET methods or into the
 * query string for GET. With any other flag they are serialized to JSON with Gson, and a GET then
 * sends no body. The lazily built OkHttpClient is shared by every call, and results reach the
 * listener through HttpCallback.
 */
package com.belbenia.tv;

import com.google.gson.Gson;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import com.strings.codec.runtime.decoder.StringDecoder;

public class HttpClient {

    private static HttpClient instance;
    protected OkHttpClient client;
    public static final String METHOD_GET = StringDecoder.decode("");
    public static final String PARAM_BODY = StringDecoder.decode("");
    public static final String PARAM_URL = StringDecoder.decode("");
    public static final String PARAM_TAG = StringDecoder.decode("");

    /**
     * Synchronized so that two threads asking at the same time cannot create two instances.
     */
    public static synchronized HttpClient getInstance() {
        if (instance == null) {
            instance = new HttpClient();
        }

        return instance;
    }

    /**
     * Built on the first call and cached in the client field, so later calls reuse one client with
     * the same timeouts and TLS settings.
     */
    private OkHttpClient getClient() {

        if (client == null) {

            OkHttpClient.Builder client_builder = new OkHttpClient.Builder();

            // If any TLS setup step throws, the exception is swallowed and the client is still
            // built with whatever settings were applied before the failure.
            try {

                // Connecting times out after 15 s, and reads and writes after 25 s each.
                client_builder.connectTimeout(15000, TimeUnit.MILLISECONDS);
                client_builder.readTimeout(25000, TimeUnit.MILLISECONDS);
                client_builder.writeTimeout(25000, TimeUnit.MILLISECONDS);

                CheckingTrustManager trustManager = new CheckingTrustManager(this);
                SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
                client_builder.sslSocketFactory(sslContext.getSocketFactory(), trustManager);
                client_builder.hostnameVerifier(new CheckingHostnameVerifier(this));

            } catch (Exception e) {
            }

            client = client_builder.build();
        }

        return client;
    }

    public void request(final HttpRequest request, String httpMethod, String url, final String param_tag, final HttpResponseListener responseListener) {

        Request.Builder httpRequest = new Request.Builder();

        Headers.Builder headers = new Headers.Builder();
        if (request.getHeaders().size() > 0) {

            for (Map.Entry<String, Object> header : request.getHeaders().entrySet()) {

                headers.add(header.getKey(), String.valueOf(header.getValue()));

            }

        }

        try {

            // Flag 0 is the HttpRequest constructor default; setParams can set any other value,
            // which selects the JSON branch below.
            if (request.getMethod() == 0) {

                if (!httpMethod.equals(METHOD_GET)) {

                    FormBody.Builder formBody = new FormBody.Builder();

                    if (request.getParams().size() > 0) {

                        for (Map.Entry<String, Object> param : request.getParams().entrySet()) {

                            formBody.add(param.getKey(), String.valueOf(param.getValue()));

                        }
                    }

                    httpRequest.url(url);

                    httpRequest.headers(headers.build());

                    httpRequest.method(httpMethod, formBody.build());

                } else {

                    HttpUrl.Builder httpUrl;

                    try {
                        // HttpUrl.parse returns null for a malformed URL, so newBuilder throws;
                        // the exception is rethrown with the URL appended, caught below, and its
                        // message reaches the listener's onError.
                        httpUrl = HttpUrl.parse(url).newBuilder();
                    } catch (NullPointerException e) {
                        throw new NullPointerException(StringDecoder.decode("") + url);
                    }

                    if (request.getParams().size() > 0) {

                        for (Map.Entry<String, Object> param : request.getParams().entrySet()) {

                            httpUrl.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));

                        }
                    }

                    httpRequest.url(httpUrl.build());

                    httpRequest.headers(headers.build());

                    httpRequest.get();
                }

            } else {

                // The parameter map is serialized to JSON; an empty map still yields a body, but
                // only non-GET requests use it.
                RequestBody body = RequestBody.create(
                        MediaType.parse(StringDecoder.decode("")),
                        new Gson().toJson(request.getParams()));

                if (!httpMethod.equals(METHOD_GET)) {

                    httpRequest.url(url);

                    httpRequest.headers(headers.build());

                    httpRequest.method(httpMethod, body);

                } else {

                    httpRequest.url(url);

                    httpRequest.headers(headers.build());

                    // In the JSON branch a GET leaves the parameters out entirely and uses the URL
                    // exactly as given.
                    httpRequest.get();

                }

            }

            Request req = httpRequest.build();

            // enqueue returns at once; the response or failure arrives later on an OkHttp thread,
            // and HttpCallback hands it to the UI thread.
            getClient().newCall(req).enqueue(new HttpCallback(this, request, responseListener, param_tag));

        } catch (Exception e) {

            // Errors raised while building the request are reported synchronously on the caller's
            // thread, not through HttpCallback.
            responseListener.onError(param_tag, e.getMessage());

        }

    }

}
