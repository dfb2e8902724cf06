// Stand-in for the FF ad SDK (com.dordevel.ffadsdk): the base of the rewarded videos: their callbacks.
package com.dordevel.ffadsdk.AdViews.RewardVideo;

import android.app.Activity;
import android.content.Context;

import com.dordevel.ffadsdk.FFCore.FFBaseAd;
import com.dordevel.ffadsdk.FFCore.Model.FFItemDataModel;

public abstract class FFRewardVideoAd extends FFBaseAd {
    private final FFRewardVideoListener listener;

    public FFRewardVideoAd(Context context, int index, String appId, String adId, FFItemDataModel adData,
                           FFRewardVideoListener listener) {
        super(context, index, appId, adId, adData);
        this.listener = listener;
    }

    public abstract void showAd(Activity activity);

    public abstract void onResume();

    public abstract void onPause();

    protected void callADLoad() {
        if (listener != null && !isClear) listener.onADLoad();
    }

    protected void callVideoCached() {
        if (listener != null && !isClear) listener.onVideoCached();
    }

    protected void callADShow() {
        if (listener != null && !isClear) listener.onADShow();
    }

    protected void callADExpose() {
        if (listener != null && !isClear) listener.onADExpose();
    }

    protected void callADClick() {
        if (listener != null && !isClear) listener.onADClick();
    }

    protected void callVideoComplete() {
        if (listener != null && !isClear) listener.onVideoComplete();
    }

    protected void callReward() {
        if (listener != null && !isClear) listener.onReward();
    }

    protected void callADClose() {
        if (listener != null && !isClear) listener.onADClose();
    }
}
