// Stand-in for the Brarovik ad and game-box SDK: the banner callbacks.
package com.brarovik.adsdk.configsdk.ad.listener;

public interface BrarovikBannerAdListener {
    void onADReceiv();

    void onADExposure();

    void onADClick();

    void onAdClose();

    void onADFailed(String msg);
}
