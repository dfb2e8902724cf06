// Stand-in for the FF ad SDK (com.dordevel.ffadsdk): the base of the native ads: loaded material to the load listener, show and click to the show listener.
package com.dordevel.ffadsdk.AdViews.Native;

import android.content.Context;
import android.view.View;

import com.dordevel.ffadsdk.FFCore.FFBaseAd;
import com.dordevel.ffadsdk.FFCore.Model.FFItemDataModel;

import java.util.ArrayList;
import java.util.List;

public abstract class FFNativeAd extends FFBaseAd {
    private final FFNativeLoadListener loadListener;
    private FFNativeShowListener showListener;

    public FFNativeAd(Context context, int index, String appId, String adId, FFItemDataModel adData,
                      FFNativeLoadListener loadListener) {
        super(context, index, appId, adId, adData);
        this.loadListener = loadListener;
    }

    protected void adLoadSuccess(ArrayList<FFNativeInfo> nativeInfos) {
        adLoadSuccess();
    }

    protected void callAdNativeAdReceived(ArrayList<FFNativeInfo> nativeInfos) {
        if (loadListener != null && !isClear) loadListener.onAdLoaded(nativeInfos);
    }

    protected void setShowListener(FFNativeShowListener showListener) {
        this.showListener = showListener;
    }

    protected void callAdShow() {
        if (showListener != null && !isClear) showListener.onAdShow();
    }

    protected void callAdClick() {
        if (showListener != null && !isClear) showListener.onAdClick();
    }

    public abstract void renderAd(FFNativeViewContainer container, List<View> clickViews, FFNativeShowListener showListener);

    public void setVideoAdListener(FFNativeVideoListener videoListener) {
    }
}
