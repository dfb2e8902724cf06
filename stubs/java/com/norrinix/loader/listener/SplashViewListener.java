// Stand-in for the Reaper ad SDK (com.norrinix.loader): splash ad callbacks.
package com.norrinix.loader.listener;

import org.json.JSONObject;

public interface SplashViewListener {
    void onSplashAdClick();
    void onJumpClicked();
    void onSplashAdDismiss();
    void onSplashAdFailed(String reason);
    void onSplashAdPresent();
    void onSplashAdShow();
    void onAdInfo(JSONObject adInfo);
}
