// Stand-in for the Brarovik ad and game-box SDK: the banner view. The SDK's ad server is not rebuilt, so loading answers "no ad".
package com.brarovik.adsdk.configsdk.ad.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brarovik.adsdk.configsdk.ad.listener.BrarovikBannerAdListener;

public class BrarovikBannerView extends FrameLayout {
    private BrarovikBannerAdListener listener;
    private int adWidth;
    private int adHeight;

    public BrarovikBannerView(Activity activity, String plcId) {
        super(activity);
    }

    public void setListener(BrarovikBannerAdListener listener) {
        this.listener = listener;
    }

    /** Size in dp. */
    public void setADSize(int width, int height) {
        this.adWidth = width;
        this.adHeight = height;
    }

    public void loadAd() {
        final BrarovikBannerAdListener l = listener;
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onADFailed("no ad"));
    }

    public void destroy() {
        listener = null;
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
    }
}
