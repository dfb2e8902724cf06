// Stand-in for the FF ad SDK (com.dordevel.ffadsdk): the splash callbacks.
package com.dordevel.ffadsdk.AdViews.Splash;

public interface FFSplashAdListener {
    void onAdDisplay();

    void onAdClose();

    void onAdClick();

    void onAdFailed(String msg);
}
