/*
 * Subclasses the Google Mobile Ads full-screen content callback for a PlayActivity, overriding the
 * dismissed, failed-to-show and showed events with empty bodies, so none of them acts on the
 * activity.
 */
package com.belbenia.tv;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

class AdContentCallback extends FullScreenContentCallback {

    @Override
    public void onAdDismissedFullScreenContent() {
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }

    final PlayActivity activity;

    AdContentCallback(PlayActivity activity) {
        this.activity = activity;
    }
}
