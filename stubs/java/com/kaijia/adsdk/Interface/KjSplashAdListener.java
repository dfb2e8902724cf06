// Stand-in for the Kaijia ad SDK (com.kaijia.adsdk): the splash callbacks.
package com.kaijia.adsdk.Interface;

public interface KjSplashAdListener {
    void onADLoaded();

    void onADExposure();

    void onAdShow();

    void onAdDismiss();

    void onAdClick();

    void onFailed(String msg);

    void onAdReWard(int rewardAmount);
}
