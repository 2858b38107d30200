/*
 * Server-certificate check for TLS that wraps the platform's default X509 trust manager. The
 * constructor builds that manager once, and checkServerTrusted passes each server chain to it, so
 * a chain the platform rejects surfaces as the CertificateException it throws.
 */
package com.belbenia.tv;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

class CheckingTrustManager implements X509TrustManager {

    final HttpClient client;
    private final X509TrustManager platform;

    CheckingTrustManager(HttpClient client) throws GeneralSecurityException {
        this.client = client;
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // Initialising with a null KeyStore makes the factory use the platform's default set of
        // trusted CA certificates.
        factory.init((KeyStore) null);
        // Only the first manager returned is kept and cast; failures in getInstance or init leave
        // the constructor as a GeneralSecurityException.
        this.platform = (X509TrustManager) factory.getTrustManagers()[0];
    }

    @Override
    public void checkClientTrusted(
            java.security.cert.X509Certificate[] chain, String authType){
    }

    @Override
    public void checkServerTrusted(
            java.security.cert.X509Certificate[] chain, String authType) throws CertificateException {
        platform.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }
}
