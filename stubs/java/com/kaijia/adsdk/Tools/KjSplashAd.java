// Stand-in for the Kaijia ad SDK (com.kaijia.adsdk): the splash ad. The SDK's ad server is not rebuilt, so loading answers "no ad".
package com.kaijia.adsdk.Tools;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.kaijia.adsdk.Interface.KjSplashAdListener;

public class KjSplashAd {
    private final KjSplashAdListener listener;

    public KjSplashAd(Activity activity, String zoneId, ViewGroup container, KjSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAndShowAd() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onFailed("no ad"));
    }
}
