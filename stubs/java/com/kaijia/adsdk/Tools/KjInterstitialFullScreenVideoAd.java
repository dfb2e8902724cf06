// Stand-in for the Kaijia ad SDK (com.kaijia.adsdk): the full-screen interstitial. The SDK's ad server is not rebuilt, so loading answers
// "no ad" and there is nothing to show.
package com.kaijia.adsdk.Tools;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.kaijia.adsdk.Interface.KjInterstitialFullScreenVideoADListener;

public class KjInterstitialFullScreenVideoAd {
    private KjInterstitialFullScreenVideoADListener listener;

    public KjInterstitialFullScreenVideoAd(Activity activity, String zoneId, KjInterstitialFullScreenVideoADListener listener) {
        this.listener = listener;
    }

    public void loadInterstitialAd() {
        final KjInterstitialFullScreenVideoADListener l = listener;
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onFailed("no ad"));
    }

    public void showInterstitialAd() {
    }

    public void destroy() {
        listener = null;
    }
}
