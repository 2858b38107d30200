/*
 * Receives the result of an interstitial ad load for the play activity. A loaded ad is stored on
 * the activity and shown over it at once; a failed load clears the stored reference.
 */
package com.belbenia.tv;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    final PlayActivity activity;

    InterstitialLoadCallback(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(
            @NonNull InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
        activity.interstitialAd.show(activity);
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        // Clearing it means the field only ever holds the ad from the latest successful load.
        activity.interstitialAd = null;
    }
}
