/*
 * Singleton that fetches native content ads for a page and channel. requestAd first checks the
 * list returned by com.ly.adpoymer.e.a.a.a().a(2). When that list is empty, it asks NativeManager
 * for ads and hands the received views to the same helper. It then stores page and channel,
 * registers the listener and submits a request task with ad count 1. handle parses the reply and
 * builds the adapter for gdt, fmobi, bdzxr or baidu, giving only gdt the stored page and channel.
 * Failures are posted to the main thread. NativeRender and NativeDestory render or destroy a view
 * according to its type.
 */
package com.ly.adpoymer.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.ly.adpoymer.a.d;
import com.ly.adpoymer.config.AdConfig;
import com.ly.adpoymer.e.c;
import com.ly.adpoymer.interfaces.NativeListener;
import com.ly.adpoymer.model.f;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.LinkedList;
import java.util.List;

/**
 * 原生广告内容管理类
 */

public class NativeContentManager extends a {

    private static volatile NativeContentManager manager;
    /**
     * Kept in the singleton, so a later requestAd overwrites the values an earlier, unfinished
     * request will read in handle.
     */
    private int pageNumber = 0;
    private int channel = 0;

    private NativeContentManager(Context mContext) {
        super(mContext);
    }

    public static NativeContentManager getInstance(Context mContext) {
        if (manager == null) {
            synchronized (NativeContentManager.class) {
                if (manager == null) {
                    manager = new NativeContentManager(mContext);
                }
            }
        }
        return manager;
    }


    public void init(AdConfig adConfig) {
        super.init(adConfig, c.a(mContext), "_natives");
    }

    @Override
    protected void handle(final Context mContext, final String placementId, String s, int adNum) {
        if (TextUtils.isEmpty(s) || s.startsWith("http"))
            return;
        // A main-looper Handler delivers failures without casting the context to Activity.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        final f ad = parseJson(s);
        if (ad != null) {
            if (ad.a() == 0) {
                String ad_Platform = getRandomPlatform(ad);
                String platform = "";
                if (!ad_Platform.equals("")) {
                    for (int i = 0; i < ad.c().size(); i++) {
                        if (ad_Platform.equals(((f.a) ad.c().get(i)).N()))
                            platform = ((f.a) ad.c().get(i)).I();
                    }
                }
                f.a platFormBean = getPlatFormBean(ad, ad_Platform);
                if (platform.equals("gdt")) {
                    // Only the gdt adapter gets page and channel, written onto the entry before
                    // construction.
                    platFormBean.a(pageNumber);
                    platFormBean.b(channel);
                    new com.ly.adpoymer.a.f(mContext, placementId, nativeListenerList.get(placementId), "_natives", platFormBean, null, ad.c(), null, null, null, null, adNum);
                } else if (platform.equals("fmobi")) {
                    new d(mContext, placementId, nativeListenerList.get(placementId), "_natives", platFormBean, null, ad.c(), null, null, null, null, adNum);
                } else if (platform.equals("bdzxr")) {
                    new com.ly.adpoymer.a.c(mContext, placementId, nativeListenerList.get(placementId), "_natives", platFormBean, null, ad.c(), null, null, null, null, adNum);
                } else if (platform.equals("baidu")) {
                    new com.ly.adpoymer.a.b(mContext, placementId, nativeListenerList.get(placementId), "_natives", platFormBean, null, ad.c(), null, null, null, null, adNum);
                } else {
                    // Unlike the banner and interstitial flows, no isNotRequest flag is set on
                    // failure.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            nativeListenerList.get(placementId).onAdFailed("无相应平台");
                        }
                    });
                }
            } else {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        nativeListenerList.get(placementId).onAdFailed(ad.b() + "");
                    }
                });
            }

        } else {
            // 请求广告失败
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    nativeListenerList.get(placementId).onAdFailed("加载失败");
                }
            });
        }

    }


    /**
     * adId and adNum feed only the prefetch; the main request uses placmentId and always asks for
     * 1 ad.
     */
    public void requestAd(Context context, String placmentId, int page, int channel, String adId, int adNum, final NativeListener nativeAdListenerListener) {
        try {
//            主动拉一次广告
            if (com.ly.adpoymer.e.a.a.a().a(2).size() <= 0)
                reqAd(context, adId, adNum);
            /**
             * 请求广告数据后存储起来，存储完成后读取展示
             */
            pageNumber = page;
            this.channel = channel;
            // The return value is ignored, so the task is submitted even when setAdListener would
            // refuse.
            setAdListener(placmentId, "_natives", nativeAdListenerListener);
            httpConnect.a().execute(new a.a_2(context, this, placmentId, "_natives", 1));
        } catch (Exception e) {
            e.printStackTrace();
            com.ly.adpoymer.e.e.a(context).a(e);
        }
    }

    private void reqAd(Context mContext, String placmentId, int adNum) {
        // Only OnAdViewReceived does work: the views are copied into a new LinkedList and handed
        // on. Failures are dropped.
        NativeManager.getInstance(mContext).requestAd(mContext, placmentId, adNum, new NativeListener() {

            @Override
            public void OnAdViewReceived(List<? extends View> adViewList) {
                com.ly.adpoymer.e.a.a.a().a(new LinkedList<View>(adViewList));
            }

            @Override
            public void onAdReceived(List ad) {

            }

            @Override
            public void onADClosed(View adView) {

            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdDisplay() {

            }

            @Override
            public void onAdFailed(String msg) {

            }
        });
    }



    /**
     * Null is ignored, and so is any view that is neither NativeExpressADView nor view.f.
     */
    public void NativeRender(View view) {
        if (view == null) {
            return;
        }
        if (view instanceof NativeExpressADView) {
            NativeExpressADView adView = (NativeExpressADView) view;
            adView.render();
        } else if (view instanceof com.ly.adpoymer.view.f) {
            com.ly.adpoymer.view.f ly = (com.ly.adpoymer.view.f) view;
            ly.e();
        }
    }

    /**
     * Same dispatch as NativeRender, but calls destroy() or d().
     */
    public void NativeDestory(View view) {
        if (view == null) {
            return;
        }

        if (view instanceof NativeExpressADView) {
            NativeExpressADView adView = (NativeExpressADView) view;
            adView.destroy();
        } else if (view instanceof com.ly.adpoymer.view.f) {
            com.ly.adpoymer.view.f ly = (com.ly.adpoymer.view.f) view;
            ly.d();
        }
    }


}
