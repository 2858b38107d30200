package com.belbenia.tv;

import java.util.HashMap;

import com.strings.codec.runtime.decoder.StringDecoder;

class AppStatusCallback implements okhttp3.g {

    @Override
    public void a(String receiverId) {
    }

    @Override
    public void a(String destinationId, HashMap<String, Object> response) {
        if (response.containsKey(StringDecoder.decode(""))) {
            host.currentReleaseDate = response.get(StringDecoder.decode("")).toString();
        }
        if (response.containsKey(StringDecoder.decode(""))) {
            host.releaseDetail = response.get(StringDecoder.decode("")).toString();
        }

        boolean hasNewMessage = !host.textFooter.getText().toString().equals(host.currentReleaseDate) && !host.currentReleaseDate.equals("");

        if (hasNewMessage) {
            host.requestScreen.setVisibility(0);
            host.loadingView.setVisibility(8);
            host.textFooter.setVisibility(8);
            host.shareMessage.setVisibility(0);
            host.textHint.setText(host.currentReleaseDate);
        } else {
            host.requestScreen.setVisibility(8);
            host.loadingView.setVisibility(0);
            host.textFooter.setVisibility(0);
            host.shareMessage.setVisibility(8);
        }
    }

    @Override
    public void b(String destinationId, HashMap<String, Object> response) {
    }

    final AppActivity host;

    AppStatusCallback(AppActivity host) {
        this.host = host;
    }
}
