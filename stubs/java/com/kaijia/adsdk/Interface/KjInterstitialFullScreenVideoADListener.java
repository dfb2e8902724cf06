// Stand-in for the Kaijia ad SDK (com.kaijia.adsdk): the full-screen interstitial callbacks.
package com.kaijia.adsdk.Interface;

public interface KjInterstitialFullScreenVideoADListener {
    void onAdLoadComplete();

    void onVideoComplete();

    void onAdShow();

    void onAdDismiss();

    void onAdClick();

    void onFailed(String msg);
}
