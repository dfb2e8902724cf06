// Stand-in for the Brarovik ad and game-box SDK: the feed ad request. The SDK's ad server is not rebuilt, so loading answers "no ad".
package com.brarovik.adsdk.configsdk.ad.nativemodel;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.brarovik.adsdk.configsdk.ad.listener.BrarovikNativeExpressAdListener;
import com.brarovik.adsdk.configsdk.entity.MyADSize;

public class BrarovikNativeExpressView {
    private MyADSize size;
    private int adCount = 1;

    public BrarovikNativeExpressView(Activity activity, String plcId) {
    }

    public void setADSize(MyADSize size) {
        this.size = size;
    }

    public void setAdCount(int count) {
        this.adCount = count;
    }

    public void loadAd(final BrarovikNativeExpressAdListener listener) {
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onADError("no ad"));
    }

    public void destroy() {
    }
}
