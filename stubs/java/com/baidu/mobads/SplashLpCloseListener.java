// Stand-in for Baidu Mobile Ads (com.baidu.mobads): the splash callbacks.
package com.baidu.mobads;

public interface SplashLpCloseListener {
    void onADLoaded();

    void onLpClosed();

    void onAdDismissed();

    void onAdFailed(String message);

    void onAdPresent();

    void onAdClick();
}
