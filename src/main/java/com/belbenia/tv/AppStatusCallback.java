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
            host.contentValue = response.get(StringDecoder.decode("")).toString();
        }
        if (response.containsKey(StringDecoder.decode(""))) {
            host.extraValue = response.get(StringDecoder.decode("")).toString();
        }

        boolean hasNewMessage = !host.textFooter.getText().toString().equals(host.contentValue) && !host.contentValue.equals("");

        if (hasNewMessage) {
            host.buttonPrimary.setVisibility(0);
            host.textStatus.setVisibility(8);
            host.textFooter.setVisibility(8);
            host.textHint.setVisibility(0);
            host.textHint.setText(host.contentValue);
        } else {
            host.buttonPrimary.setVisibility(8);
            host.textStatus.setVisibility(0);
            host.textFooter.setVisibility(0);
            host.textHint.setVisibility(8);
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
