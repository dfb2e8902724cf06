// Stand-in for the FF ad SDK (com.dordevel.ffadsdk): one ad of a slot: loads, reports load, error, exposure and click to the slot's controller. The SDK's ad server is not rebuilt: exposures and clicks are reported nowhere.
package com.dordevel.ffadsdk.FFCore;

import android.content.Context;

import com.dordevel.ffadsdk.FFCore.Interface.FFBaseListener;
import com.dordevel.ffadsdk.FFCore.Model.FFItemDataModel;

public abstract class FFBaseAd {
    protected Context context;
    protected int index;
    protected String appId;
    protected String adId;
    public String sdkSn;
    protected FFItemDataModel adData;
    protected boolean isClear = false;
    protected boolean hasNextAd = false;
    private FFBaseListener baseListener;
    private String adMaterial;

    public FFBaseAd(Context context, int index, String appId, String adId, FFItemDataModel adData) {
        this.context = context;
        this.index = index;
        this.appId = appId;
        this.adId = adId;
        this.adData = adData;
        this.sdkSn = adData != null && adData.getUnion() != null ? adData.getUnion().getSn() : "";
    }

    public void setHasNextAd(boolean hasNextAd) {
        this.hasNextAd = hasNextAd;
    }

    public void setBaseListener(FFBaseListener baseListener) {
        this.baseListener = baseListener;
    }

    public void startRunAd() {
        loadAd();
    }

    protected void loadAd() {
    }

    protected void adLoadSuccess() {
        if (baseListener != null && !isClear) baseListener.adLoadSuccess();
    }

    protected void adError(FFAdError err) {
        adError(true, err);
    }

    /** With canChangeNext, the next ad of the slot is tried when there is one. */
    protected void adError(boolean canChangeNext, FFAdError err) {
        if (baseListener == null || isClear) return;
        if (canChangeNext && hasNextAd) baseListener.adChangeNext(err);
        else baseListener.adError(err);
    }

    protected void adExposure() {
    }

    protected void adClick() {
    }

    protected void adClick(String clickUrl, float downX, float downY, float upX, float upY) {
    }

    protected void setAdMaterial(String material) {
        this.adMaterial = material;
    }

    protected void destroy() {
        isClear = true;
        baseListener = null;
    }
}
