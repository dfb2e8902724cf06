/*
 * Wraps the Baidu mobads SplashAd for one slot. loadAd initialises the Baidu config if needed,
 * then builds a SplashAd in viewGroup whose callbacks feed the shared FFSplashAd reporting. In
 * adapter mode, closing waits on the canJumpImmediately flag, so the ad closes only on the second
 * of two events: a dismiss or landing-page close, and the host resuming.
 */
package com.dordevel.ffadsdk.AdViews.Splash.ad;

import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.SplashAd;
import com.baidu.mobads.SplashLpCloseListener;
import com.dordevel.ffadsdk.AdViews.Splash.FFSplashAd;
import com.dordevel.ffadsdk.AdViews.Splash.FFSplashAdListener;
import com.dordevel.ffadsdk.AdViews.ffbaidu.FFBaiduConfig;
import com.dordevel.ffadsdk.FFCore.FFAdError;
import com.dordevel.ffadsdk.FFCore.Model.FFItemDataModel;

/**
 * 开屏广告
 *
 */
public class FFSplashBaiduAd extends FFSplashAd {
    private SplashAd baidusplashAd;
    /**
     * jumpWhenCanClick closes when this is already true and otherwise only sets it. onPause resets
     * it to false.
     */
    private boolean canJumpImmediately = false;

    public FFSplashBaiduAd(Context context, int index, String appid, String adid, FFItemDataModel item,
                           FFSplashAdListener listener, ViewGroup viewGroup) {

        super(context, index, appid, adid, item, listener, viewGroup);
    }

    @Override
    protected void loadAd() {
        super.loadAd();

        // Initialisation runs only while FFBaiduConfig reports it is not yet initialised, using
        // this item's union app id.
        if (!FFBaiduConfig.isInit()) {
            FFBaiduConfig.init(context, adData.getUnion().getUnAppId());
        }
        baidusplashAd = new SplashAd(context, viewGroup, new SplashLpCloseListener() {

            @Override
            public void onADLoaded() {
                adLoadSuccess();
            }

            @Override
            public void onLpClosed() {

                jumpWhenCanClick();

            }

            @Override
            public void onAdDismissed() {
                // Outside adapter mode a dismiss closes at once. In adapter mode it counts as one
                // of the two events.
                if(isAdapter){
                    jumpWhenCanClick();
                } else{
                    callAdClose();
                }

            }

            @Override
            public void onAdFailed(String message) {
                adError(new FFAdError(10007, sdkSn, 0,message));
            }

            @Override
            public void onAdPresent() {
                adExposure();
                callAdDisplay();
                // Setting the flag on display means a dismiss with no pause in between closes
                // straight away.
                if(isAdapter){
                    canJumpImmediately = true;
                }

            }

            @Override
            public void onAdClick() {
                adClick();
                callAdClick();

            }
        }, adData.getUnion().getUnAdId(), true);
    }


    /**
     * For example: the user clicks, onPause sets the flag to false, onLpClosed sets it to true,
     * and the later onResume finds it true and closes.
     */
    protected void jumpWhenCanClick() {
        if (canJumpImmediately) {
            callAdClose();
        } else {
            canJumpImmediately = true;
        }
    }

    @Override
    public void onPause() {
        // Leaving the foreground, as when a landing page opens, clears the flag so a dismiss alone
        // no longer closes.
        canJumpImmediately = false;
    }

    @Override
    public void onResume() {
        // Only adapter mode reacts to resume. If the flag is set, a dismiss already came while
        // paused, so the ad closes. Either way the flag is then set, so a dismiss arriving after
        // the resume closes.
        if (isAdapter) {
            if (canJumpImmediately) {
                jumpWhenCanClick();
            }
            canJumpImmediately = true;
        }
    }

    @Override
    public void onStop() {

    }
}
