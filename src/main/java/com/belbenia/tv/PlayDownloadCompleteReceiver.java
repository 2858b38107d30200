/*
 * Broadcast receiver that shows a status message through the PlayActivity reached via its
 * PlayDownloadListener, then unregisters itself from that activity so it reacts only once.
 */
package com.belbenia.tv;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.strings.codec.runtime.decoder.StringDecoder;

class PlayDownloadCompleteReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        listener.activity.showStatus(StringDecoder.decode(""));
        listener.activity.unregisterReceiver(this);
    }

    final PlayDownloadListener listener;

    PlayDownloadCompleteReceiver(PlayDownloadListener listener) {
        this.listener = listener;
    }
}
