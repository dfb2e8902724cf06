/*
 * Loads a splash from the TTAdSdk into viewGroup. loadAd initialises the config if needed, then
 * needs a container height above 30% of the device height. It takes the layout-params height, else
 * the measured height, else waits for a layout pass that gives one. loadCsj requests the ad once,
 * with the device width and that height, puts the returned view into the container, and maps the
 * SDK callbacks onto the shared reporting and close calls. onStop and onResume together close the
 * ad when the app comes back after being stopped.
 */
package com.dordevel.ffadsdk.AdViews.Splash.ad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.dordevel.ffadsdk.AdViews.Splash.FFSplashAd;
import com.dordevel.ffadsdk.AdViews.Splash.FFSplashAdListener;
import com.dordevel.ffadsdk.AdViews.ffcsj.FFCsjConfig;
import com.dordevel.ffadsdk.Common.Util.FFAdLogger;
import com.dordevel.ffadsdk.Common.Util.FFAdiTools;
import com.dordevel.ffadsdk.FFCore.FFAdError;
import com.dordevel.ffadsdk.FFCore.Model.FFItemDataModel;

/**
 * 开屏广告
 *
 */
public class FFSplashCsjAd extends FFSplashAd {


    private TTAdNative ttAdNative;

    /**
     * Keeps loadCsj to a single request even if several layout passes qualify.
     */
    private boolean isLoadCsj = false;
    /**
     * Fetch timeout in milliseconds, passed as the last argument of loadSplashAd.
     */
    private int loadTimeOut = 3 * 1000;
    /**
     * Set by onStop so the next onResume closes the ad. Nothing here resets it.
     */
    private boolean mForceGoMain;

    public FFSplashCsjAd(Context context, int index, String appid, String adid, FFItemDataModel item,
                         FFSplashAdListener listener, ViewGroup viewGroup) {
        super(context, index, appid, adid, item, listener, viewGroup);
    }

    @Override
    protected void loadAd() {
        super.loadAd();

        if (!FFCsjConfig.isInit()) {
            FFCsjConfig.init(context, adData.getUnion().getUnAppId());
        }

        ttAdNative = TTAdSdk.getAdManager().createAdNative(context);
        final int acceptedSizeWidth = FFAdiTools.getDeviceWidth(context);
        // For example, on a device 1920 px tall minHeight is Math.round(576.0) = 576, so the
        // container must be at least 577 px.
        final long minHeight = Math.round(FFAdiTools.getDeviceHeight(context) * 0.3);
        FFAdLogger.d("viewGroup - width" + acceptedSizeWidth + " height:" + viewGroup.getHeight() + " LayoutParamsHeight:" + viewGroup.getLayoutParams().height + " minHeight:" + minHeight);
        // An explicit layout height above minHeight wins. MATCH_PARENT and WRAP_CONTENT are
        // negative constants, so they fall through to the measured height.
        if (viewGroup.getLayoutParams().height > minHeight) {

            loadCsj(acceptedSizeWidth, viewGroup.getLayoutParams().height);
        } else if (viewGroup.getHeight() > minHeight) {
            loadCsj(acceptedSizeWidth, viewGroup.getHeight());
        } else {
            // Neither height is large enough yet, for example before the first layout. The
            // listener stays registered until a pass reports enough height, and is removed only
            // then.
            viewGroup.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (viewGroup.getHeight() > minHeight) {
                        loadCsj(acceptedSizeWidth, viewGroup.getHeight());
                        viewGroup.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
            });
        }

    }

    private void loadCsj(int width, int height) {
        FFAdLogger.d("穿山甲splash 容器宽高 - width" + width + " height:" + height);
        // The flag is set before the request is sent, so a second call returns even while the
        // first is still loading.
        if (isLoadCsj) {
            return;
        }
        isLoadCsj = true;
        // The accepted image size is the container size chosen in loadAd.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(adData.getUnion().getUnAdId())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(width, height)
                .build();
        ttAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                // SDK errors keep the SDK's own code. The local failures below pass 0 with their
                // own messages.
                adError(new FFAdError(10006, sdkSn, code, message));
            }

            @Override
            public void onTimeout() {
                adError(new FFAdError(10006, sdkSn,0,"开屏超时"));
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                FFAdLogger.d("开屏广告请求成功");
                if (ad == null) {
                    adError(new FFAdError(10006, sdkSn,0,"开屏返回为空"));
                    return;
                }
                View view = ad.getSplashView();
                if (view != null && viewGroup != null) {
                    // Clears the container so the SDK's splash view is its only child. Load
                    // success is reported before the interaction listener is attached.
                    viewGroup.removeAllViews();
                    viewGroup.addView(view);
                    adLoadSuccess();
                    ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            adClick();
                            callAdClick();
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            FFAdLogger.d("开屏广告展示成功");
                            adExposure();
                            callAdDisplay();
                        }

                        @Override
                        public void onAdSkip() {
                            FFAdLogger.d("onAdSkip ============== ");
                            callAdClose();
                        }

                        @Override
                        public void onAdTimeOver() {
                            FFAdLogger.d("onAdTimeOver =========");
                            callAdClose();
                        }
                    });
                } else{
                    adError(new FFAdError(10006, sdkSn,0,"开屏getSplashView返回为空"));
                }

            }
        }, loadTimeOut);
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {
        // Closes only after an onStop has happened. A plain pause followed by a resume does
        // nothing.
        if (mForceGoMain) {
            callAdClose();
        }
    }

    @Override
    public void onStop() {
        mForceGoMain = true;
    }
}
