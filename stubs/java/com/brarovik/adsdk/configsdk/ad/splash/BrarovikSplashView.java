// Stand-in for the Brarovik ad SDK: the splash view. The SDK's ad server is not rebuilt, so loading answers "no ad".
package com.brarovik.adsdk.configsdk.ad.splash;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brarovik.adsdk.configsdk.ad.listener.BrarovikSplashAdListener;

public class BrarovikSplashView extends FrameLayout {
    private BrarovikSplashAdListener listener;

    public BrarovikSplashView(Activity activity, String plcId, ViewGroup container) {
        super(activity);
    }

    public void setListener(BrarovikSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            listener.onADFailed("no ad");
        }
    }

    public void destroy() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
