// Stand-in for the Brarovik ad and game-box SDK: the interstitial. The SDK's ad server is not rebuilt, so loading answers "no ad".
package com.brarovik.adsdk.configsdk.ad.insert;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.brarovik.adsdk.configsdk.ad.listener.BrarovikInsertitailAdListener;

public class BrarovikInsertView {
    private BrarovikInsertitailAdListener listener;

    public BrarovikInsertView(Activity activity, String plcId) {
    }

    public void setListener(BrarovikInsertitailAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final BrarovikInsertitailAdListener l = listener;
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onADFailed("no ad"));
    }
}
