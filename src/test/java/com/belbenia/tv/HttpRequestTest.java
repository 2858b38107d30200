/*
 * Runs HttpRequest against a local MockWebServer under Robolectric: each test queues canned
 * replies, calls execute with one shared listener, waits for the callback, then checks what the
 * server recorded and what the listener captured. setUp starts a fresh server before every test
 * and gives the request the parameter q=news with type 0. The listener stores the body, headers or
 * error together with the thread it ran on, and awaitCallback requires that thread to be the main
 * looper's. The HTTPS test also checks CheckingHostnameVerifier through a separately built
 * OkHttpClient.
 */
package com.belbenia.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.net.InetAddress;
import java.util.HashMap;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own server, started in setUp
     * and shut down in tearDown.
     */
    private final MockWebServer server = new MockWebServer();
    private HttpRequest request;
    private String body;
    private String error;
    private HashMap<String, Object> responseHeaders;
    /**
     * Stays null until either callback runs; awaitCallback polls it, so a test that sends a second
     * request must reset it first.
     */
    private Thread callbackThread;

    private final HttpResponseListener listener = new HttpResponseListener() {
        @Override
        public void onSuccess(String tag, String res, HashMap<String, Object> headers) {
            body = res;
            responseHeaders = headers;
            callbackThread = Thread.currentThread();
        }

        @Override
        public void onError(String tag, String message) {
            // A null message becomes "", so a non-null error always means onError ran;
            // aFailureReachesOnError relies on this.
            error = message == null ? "" : message;
            callbackThread = Thread.currentThread();
        }
    };

    @Before
    public void setUp() throws Exception {
        server.start();
        request = new HttpRequest(Robolectric.buildActivity(Activity.class).setup().get());
        HashMap<String, Object> params = new HashMap<>();
        params.put("q", "news");
        // Type 0 sends these parameters as a form body for non-GET methods; the second test
        // switches to type 1 to get JSON.
        request.setParams(params, 0);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Robolectric's main looper runs posted work only when idled, so this loop sleeps 20 ms and
     * idles until a callback appears or 10 seconds pass.
     */
    private void awaitCallback() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (callbackThread == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails both on a timeout, where callbackThread is still null, and on a callback delivered
        // off the main thread.
        assertSame(Looper.getMainLooper().getThread(), callbackThread);
    }

    @Test
    public void getPutsParamsInTheQuerySendsHeadersAndHandsBackBodyAndHeaders() throws Exception {
        // The padded body "  ok  " is expected back as "ok", so the request trims the reply.
        server.enqueue(new MockResponse().setBody("  ok  ").setHeader("X-Reply", "yes"));
        HashMap<String, Object> headers = new HashMap<>();
        headers.put("X-Token", "abc");
        request.setHeaders(headers);

        request.execute(HttpClient.METHOD_GET, server.url("/list").toString(), "tag", listener);
        awaitCallback();

        RecordedRequest recorded = server.takeRequest();
        assertEquals("GET", recorded.getMethod());
        // For GET the parameters are appended to the path as a query: "/list" becomes
        // "/list?q=news".
        assertEquals("/list?q=news", recorded.getPath());
        assertEquals("abc", recorded.getHeader("X-Token"));
        assertEquals("ok", body);
        assertEquals("yes", responseHeaders.get("X-Reply"));
    }

    @Test
    public void otherMethodsSendAFormForType0AndJsonForType1() throws Exception {
        server.enqueue(new MockResponse().setBody("form"));
        server.enqueue(new MockResponse().setBody("json"));

        request.execute("POST", server.url("/form").toString(), "tag", listener);
        awaitCallback();
        // Type 0 form-encodes the map, so the POST body is exactly "q=news".
        assertEquals("q=news", server.takeRequest().getBody().readUtf8());

        // Without this reset awaitCallback would return at once on the first reply's thread.
        callbackThread = null;
        // Reuses the same map and only changes the type, so the PUT body becomes the JSON object
        // {"q":"news"}.
        request.setParams(request.getParams(), 1);
        request.execute("PUT", server.url("/json").toString(), "tag", listener);
        awaitCallback();
        RecordedRequest recorded = server.takeRequest();
        assertEquals("PUT", recorded.getMethod());
        assertEquals("{\"q\":\"news\"}", recorded.getBody().readUtf8());
        assertEquals("json", body);
    }

    @Test
    public void aFailureReachesOnError() throws Exception {
        // The URL is taken before shutdown, so the request targets a port nothing listens on and
        // the connection fails.
        String url = server.url("/gone").toString();
        server.shutdown();

        request.execute(HttpClient.METHOD_GET, url, "tag", listener);
        awaitCallback();

        assertNotNull(error);
    }

    @Test
    public void httpsRefusesASelfSignedServerAndAnotherHostsCertificate() throws Exception {
        // The certificate is self-signed and names only the server's host name, so a default trust
        // store rejects it.
        HeldCertificate certificate = new HeldCertificate.Builder().addSubjectAlternativeName(server.getHostName()).build();
        // false means the server does not ask the client for a certificate.
        server.useHttps(new HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), false);
        server.enqueue(new MockResponse().setBody("ok"));
        server.enqueue(new MockResponse().setBody("ok"));

        request.execute(HttpClient.METHOD_GET, server.url("/list").toString(), "tag", listener);
        awaitCallback();
        // A null body shows onSuccess never ran for the untrusted server.
        assertNull(body);
        assertNotNull(error);

        HandshakeCertificates trusting = new HandshakeCertificates.Builder().addTrustedCertificate(certificate.certificate()).build();
        // This client trusts the certificate, so the handshake succeeds and only the hostname
        // verifier decides whether a host is accepted.
        OkHttpClient client = new OkHttpClient.Builder()
                .sslSocketFactory(trusting.sslSocketFactory(), trusting.trustManager())
                .hostnameVerifier(new CheckingHostnameVerifier(HttpClient.getInstance())).build();
        // Same host name as in the certificate, so the verifier accepts it and the queued "ok"
        // comes back.
        assertEquals("ok", client.newCall(new okhttp3.Request.Builder().url(server.url("/")).build()).execute().body().string());
        // The numeric address is not named in the certificate, so the verifier must reject it and
        // OkHttp reports that as SSLPeerUnverifiedException; the AssertionError below is not
        // caught by that handler and fails the test if the call succeeds.
        String address = InetAddress.getByName(server.getHostName()).getHostAddress();
        try {
            client.newCall(new okhttp3.Request.Builder().url(server.url("/").newBuilder().host(address).build()).build()).execute();
            throw new AssertionError("a certificate for " + server.getHostName() + " was taken for " + address);
        } catch (SSLPeerUnverifiedException expected) {
        }
    }
}
