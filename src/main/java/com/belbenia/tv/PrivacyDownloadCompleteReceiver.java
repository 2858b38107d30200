/*
 * Receiver that, when its broadcast arrives, shows a toast through the activity held by its
 * DownloadStarter and unregisters itself so later broadcasts are not handled.
 */
package com.belbenia.tv;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.strings.codec.runtime.decoder.StringDecoder;

class PrivacyDownloadCompleteReceiver extends BroadcastReceiver {

    final DownloadStarter starter;

    PrivacyDownloadCompleteReceiver(DownloadStarter starter) {
        this.starter = starter;
    }

    @Override
    public void onReceive(Context c, Intent i) {

        starter.activity.showToast(StringDecoder.decode(""));

        starter.activity.unregisterReceiver(this);

    }

}
