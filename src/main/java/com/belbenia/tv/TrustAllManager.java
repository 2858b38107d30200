package com.belbenia.tv;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

class TrustAllManager implements X509TrustManager {

    final HttpClient client;

    TrustAllManager(HttpClient client) {
        this.client = client;
    }

    @Override
    public void checkClientTrusted(
            java.security.cert.X509Certificate[] chain, String authType){
    }

    @Override
    public void checkServerTrusted(
            java.security.cert.X509Certificate[] chain, String authType){
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }
}
