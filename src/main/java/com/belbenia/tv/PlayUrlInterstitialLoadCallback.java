/*
 * Interstitial load callback used by PlayActivity.playUrl: a loaded ad is stored on the activity
 * and shown over it at once, and a null ad produces a toast instead.
 */
package com.belbenia.tv;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.strings.codec.runtime.decoder.StringDecoder;

class PlayUrlInterstitialLoadCallback extends InterstitialAdLoadCallback {

    /**
     * The ad is stored before it is shown, so the activity's onPause can attach its content
     * callback to this same ad.
     */
    public void showAd(InterstitialAd ad) {
        activity.interstitialAd = ad;
        if (activity.interstitialAd != null) {
            activity.interstitialAd.show(activity);
        } else {
            ToastUtil.showToast(activity.getApplicationContext(), StringDecoder.decode(""));
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        showAd(ad);
    }

    final PlayActivity activity;

    PlayUrlInterstitialLoadCallback(PlayActivity activity) {
        this.activity = activity;
    }
}
