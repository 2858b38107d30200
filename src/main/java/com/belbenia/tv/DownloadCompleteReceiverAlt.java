/*
 * Receiver used by WebviewDownloadListenerAlt: on its first broadcast it shows a toast via the
 * owning activity, then removes itself.
 */
package com.belbenia.tv;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.strings.codec.runtime.decoder.StringDecoder;

class DownloadCompleteReceiverAlt extends BroadcastReceiver {
    final WebviewDownloadListenerAlt owner;

    DownloadCompleteReceiverAlt(WebviewDownloadListenerAlt owner) {
        this.owner = owner;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        owner.activity.showToast(StringDecoder.decode(""));
        // Removing itself after the first delivery keeps one registration per download.
        owner.activity.unregisterReceiver(this);
    }
}
