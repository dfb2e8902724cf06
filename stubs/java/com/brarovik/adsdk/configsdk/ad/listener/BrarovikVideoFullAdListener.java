// Stand-in for the Brarovik ad and game-box SDK: the full-screen video callbacks.
package com.brarovik.adsdk.configsdk.ad.listener;

public interface BrarovikVideoFullAdListener {
    void onFullScreenVideoCached();

    void onAdShow();

    void onAdVideoBarClick();

    void onVideoComplete();

    void onSkippedVideo();

    void onAdClose();

    void onError(String msg);
}
