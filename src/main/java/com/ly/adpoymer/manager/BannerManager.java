/*
 * Singleton that requests banner ads for a placement and hands the server reply to an adapter for
 * one ad platform. requestAd records the container view under the placement id and registers the
 * listener with setAdListener. When that call allows a request, it submits a task to httpConnect's
 * executor. handle, the override that turns response text into an adapter, parses the text and
 * picks a platform key with getRandomPlatform. It maps that key to a platform name and constructs
 * the adapter for gdt, fmobi, fmobizxr, zxr, bdzxr or baidu. Failures inside handle set
 * a.isNotRequestBanner and report onAdFailed on the UI thread.
 */
package com.ly.adpoymer.manager;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.ly.adpoymer.a.c;
import com.ly.adpoymer.a.d;
import com.ly.adpoymer.a.e;
import com.ly.adpoymer.a.g;
import com.ly.adpoymer.config.AdConfig;
import com.ly.adpoymer.interfaces.BannerListener;
import com.ly.adpoymer.model.f;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 横幅广告管理类
 */

public class BannerManager extends a {
    /**
     * Created once; the context from the first getInstance call is the one kept.
     */
    private static BannerManager manager;
    public com.ly.adpoymer.a.a adapter = null;
    /**
     * Container views keyed by placement id. It is static and is created together with the
     * singleton.
     */
    private static Map<String, ViewGroup> viewGroupMap;

    private BannerManager(Context mContext) {
        super(mContext);
    }

    /**
     * Synchronized, so only one instance and one map are made even with concurrent first calls.
     */
    public synchronized static BannerManager getInstance(Context mContext) {
        if (manager == null) {
            manager = new BannerManager(mContext);
            viewGroupMap = new ConcurrentHashMap<>();
        }
        return manager;
    }

    @Override
    protected void handle(final Context mContext, final String placementId, String s, int adNum) {
        // Empty text, or text starting with http, returns without any listener callback.
        if (TextUtils.isEmpty(s) || s.startsWith("http"))
            return;
        // The cast needs an Activity context; runOnUiThread below depends on it.
        final Activity activity = (Activity) mContext;
        final f ad = parseJson(s);
        if (ad != null) {
            // Any a() other than 0 counts as failure, and b() is reported as the message.
            if (ad.a() == 0) {
                String ad_Platform = getRandomPlatform(ad);
                String platform = "";
                // The loop keeps the I() of the last entry whose N() equals the chosen key:
                // entries with N() "7" and "9" and key "9" give the second entry's I(). With no
                // match, platform stays empty and the no-platform branch runs.
                if (!"".equals(ad_Platform)) {
                    for (int i = 0; i < ad.c().size(); i++) {
                        if (ad_Platform.equals(((f.a) ad.c().get(i)).N()))
                            platform = ((f.a) ad.c().get(i)).I();
                    }
                }
                f.a platFormBean = getPlatFormBean(ad, ad_Platform);
                // The container is looked up by platFormBean.B(), while requestAd stores it under
                // the placement id, so the adapter gets the view only when these keys match.
                if (platform.equals("gdt")) {
                    new com.ly.adpoymer.a.f(mContext, placementId, bannerListenerList.get(placementId), "_banner", platFormBean, null, ad.c(), null, null, this, viewGroupMap.get(platFormBean.B()), adNum);
                } else if (platform.equals("fmobi")) {
                    new d(mContext, placementId, bannerListenerList.get(placementId), "_banner", platFormBean, null, ad.c(), null, null, this, viewGroupMap.get(platFormBean.B()), adNum);
                } else if (platform.equals("fmobizxr")) {
                    new e(mContext, placementId, bannerListenerList.get(placementId), "_banner", platFormBean, null, ad.c(), null, null, this, viewGroupMap.get(platFormBean.B()), adNum);
                } else if (platform.equals("zxr")) {
                    new g(mContext, placementId, bannerListenerList.get(placementId), "_banner", platFormBean, null, ad.c(), null, null, this, viewGroupMap.get(platFormBean.B()), adNum);
                } else if (platform.equals("bdzxr")) {
                    new c(mContext, placementId, bannerListenerList.get(placementId), "_banner", platFormBean, null, ad.c(), null, null, this, viewGroupMap.get(platFormBean.B()), adNum);
                } else if (platform.equals("baidu")) {
                    new com.ly.adpoymer.a.b(mContext, placementId, bannerListenerList.get(placementId), "_banner", platFormBean, null, ad.c(), null, null, this, viewGroupMap.get(platFormBean.B()), adNum);
                } else {
                    // The flag is set before the failure is posted, so it already holds when the
                    // callback runs.
                    a.isNotRequestBanner = true;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The listener is looked up when the Runnable runs, not when it is
                            // posted.
                            bannerListenerList.get(placementId).onAdFailed("无相应平台");
                        }
                    });
                }
            } else {
                a.isNotRequestBanner = true;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bannerListenerList.get(placementId).onAdFailed(ad.b() + "");
                    }
                });
            }

        } else {
            // 请求广告失败
            a.isNotRequestBanner = true;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    bannerListenerList.get(placementId).onAdFailed("加载失败");
                }
            });
        }

    }

    public void init(AdConfig adConfig) {
        super.init(adConfig, com.ly.adpoymer.e.c.a(mContext), "_banner");
    }

    public void requestAd(Context mContext, String placmentId, BannerListener bannerListener, ViewGroup vg, int adNum) {
        // Runs before the try, so an exception here is not caught below.
        com.ly.adpoymer.b.e.a(mContext).b(mContext);
        try {
            // A view with id 627555 already inside the container makes the request fail at once
            // with the created message.
            if (vg.findViewById(627555) != null) {
                a.isNotRequestBanner = true;
                bannerListener.onAdFailed("bannerView has been create");
                return;
            }
            if (isContextTrue(mContext)) {
                // Stored before the request is submitted, so handle can find the container.
                viewGroupMap.put(placmentId, vg);
                // The network task is submitted only when setAdListener returns true.
                boolean canReq = setAdListener(placmentId, "_banner", bannerListener);
                if (canReq) {
                    //          请求广告数据,提交线程池
                    httpConnect.a().execute(new a.a_2(mContext, this, placmentId, "_banner", adNum));
                }
            } else {
                a.isNotRequestBanner = true;
                bannerListener.onAdFailed("android.app.Application cannot be cast to android.app.Activity");
            }
        } catch (Exception e) {
            // Exceptions are printed and passed to the e.e reporter; the listener is not told.
            e.printStackTrace();
            com.ly.adpoymer.e.e.a(mContext).a(e);
        }
    }


    /**
     * Does nothing while adapter is null.
     */
    public void destoryAd() {
        if (adapter != null) {
            adapter.b();
        }
    }

}
