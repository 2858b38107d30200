/*
 * Hostname check for TLS that hands every call to OkHttp's shared OkHostnameVerifier, which
 * matches the host against the certificate's subject alternative names.
 */
package com.belbenia.tv;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import okhttp3.internal.tls.OkHostnameVerifier;

class CheckingHostnameVerifier implements HostnameVerifier {

    final HttpClient client;

    CheckingHostnameVerifier(HttpClient client) {
        this.client = client;
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        return OkHostnameVerifier.INSTANCE.verify(hostname, session);
    }
}
