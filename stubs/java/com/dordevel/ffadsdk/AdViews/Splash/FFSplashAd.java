// Stand-in for the FF ad SDK (com.dordevel.ffadsdk): the base of the splash ads: its container, listener and callbacks.
package com.dordevel.ffadsdk.AdViews.Splash;

import android.content.Context;
import android.view.ViewGroup;

import com.dordevel.ffadsdk.FFCore.FFBaseAd;
import com.dordevel.ffadsdk.FFCore.Model.FFItemDataModel;

public abstract class FFSplashAd extends FFBaseAd {
    protected FFSplashAdListener listener;
    protected ViewGroup viewGroup;
    public boolean isAdapter;

    public FFSplashAd(Context context, int index, String appId, String adId, FFItemDataModel adData,
                      FFSplashAdListener listener, ViewGroup viewGroup) {
        super(context, index, appId, adId, adData);
        this.listener = listener;
        this.viewGroup = viewGroup;
    }

    public String getClickThrough() {
        return "";
    }

    public String getClickType() {
        return "";
    }

    protected void callAdDisplay() {
        if (listener != null && !isClear) listener.onAdDisplay();
    }

    protected void callAdClick() {
        if (listener != null && !isClear) listener.onAdClick();
    }

    protected void callAdClose() {
        if (listener != null && !isClear) listener.onAdClose();
    }

    public abstract void onPause();

    public abstract void onResume();

    public abstract void onStop();
}
