// Stand-in for the FF ad SDK (com.dordevel.ffadsdk): the splash request. The SDK's ad server is not rebuilt, so every request answers "no ad".
package com.dordevel.ffadsdk.AdViews.Splash;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

public class FFSplashManager {
    private int timeout;

    public FFSplashManager(Context context) {
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void requestAd(Activity activity, String appId, String adId, ViewGroup viewGroup, FFSplashAdListener listener, boolean isAdapter) {
        if (listener != null) {
            listener.onAdFailed("no ad");
        }
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }
}
