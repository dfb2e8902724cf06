// Stand-in for the Brarovik ad and game-box SDK: the interstitial callbacks.
package com.brarovik.adsdk.configsdk.ad.listener;

public interface BrarovikInsertitailAdListener {
    void onADReceiv();

    void onADExposure();

    void onADClick();

    void onADOpen();

    void onADLeftApplication();

    void onAdClose();

    void onADFailed(String msg);
}
