// Stand-in for the AdHub SDK (com.hubcloud.adhubsdk): an interstitial ad; loading answers "no ad", so it is
// never loaded and show() has nothing to show.
package com.hubcloud.adhubsdk;

import android.content.Context;

public class InterstitialAd {
    private String adUnitId;
    private AdListener listener;
    private boolean loading;

    public InterstitialAd(Context context, boolean fullScreen) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return false;
    }

    public boolean isLoading() {
        return loading;
    }

    public void loadAd(AdRequest request) {
        loading = true;
        AdHub.MAIN.post(() -> {
            loading = false;
            if (listener != null) {
                listener.onAdFailedToLoad(AdHub.ERROR_CODE_NO_FILL);
            }
        });
    }

    public void show() {
    }

    public void onDestoryLifeCycle() {
        listener = null;
    }
}
