// Stand-in for the Brarovik ad SDK: the splash callbacks.
package com.brarovik.adsdk.configsdk.ad.listener;

public interface BrarovikSplashAdListener {
    void onADExposure();

    void onADFailed(String msg);

    void onADReceiv();

    void onADClick();

    void onAdClose();
}
