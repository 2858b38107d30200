package com.belbenia.tv;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.strings.codec.runtime.decoder.StringDecoder;

class DownloadCompleteReceiver2 extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        listener.activity.showStatus(StringDecoder.decode(""));
        listener.activity.unregisterReceiver(this);
    }

    final PlayDownloadListener listener;

    DownloadCompleteReceiver2(PlayDownloadListener listener) {
        this.listener = listener;
    }
}
