/*
 * Singleton that requests interstitial ads and builds the adapter for the platform named in the
 * server reply. requestAd registers the listener and, when setAdListener allows it, submits a
 * request task. It reports a non-Activity context as a failure on the main thread. handle parses
 * the response text the same way as the banner flow, but it passes this manager as the
 * insert-manager argument and no container. isReady is true exactly when adapter is non-null, and
 * showAd and destoryAd call adapter.a() and adapter.b().
 */
package com.ly.adpoymer.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ly.adpoymer.a.c;
import com.ly.adpoymer.a.d;
import com.ly.adpoymer.a.e;
import com.ly.adpoymer.a.g;
import com.ly.adpoymer.config.AdConfig;
import com.ly.adpoymer.e.i;
import com.ly.adpoymer.interfaces.InsertListener;
import com.ly.adpoymer.model.f;

/**
 * 插屏广告管理类
 */

public class InsertManager extends a {

    /**
     * volatile is needed for the double-checked locking below, so other threads never see a
     * half-built instance.
     */
    private static volatile InsertManager manager;
    public com.ly.adpoymer.a.a adapter = null;

    private InsertManager(Context mContext) {
        super(mContext);
    }

    /**
     * The first null check skips the lock once the instance exists; the second stops two threads
     * that both passed it from making two.
     */
    public static InsertManager getInstance(Context mContext) {
        if (manager == null) {
            synchronized (InsertManager.class) {
                if (manager == null) {
                    manager = new InsertManager(mContext);
                }
            }
        }
        return manager;
    }

    @Override
    protected void handle(final Context mContext, final String placementId, String s, int adNum) {
        // Empty text, or text starting with http, ends the call with no callback.
        if (TextUtils.isEmpty(s) || s.startsWith("http"))
            return;
        // The cast assumes an Activity context, which runOnUiThread needs.
        final Activity activity = (Activity) mContext;
        final f ad = parseJson(s);
        if (ad != null) {
            if (ad.a() == 0) {
                String ad_Platform = getRandomPlatform(ad);
                String platform = "";
                // The last entry whose N() equals the chosen key sets platform; with none, the
                // no-platform failure fires.
                if (!ad_Platform.equals("")) {
                    for (int i = 0; i < ad.c().size(); i++) {
                        if (ad_Platform.equals(((f.a) ad.c().get(i)).N()))
                            platform = ((f.a) ad.c().get(i)).I();
                    }
                }
                f.a platFormBean = getPlatFormBean(ad, ad_Platform);
                if (platform.equals("gdt")) {
                    // this fills the position that the banner flow leaves null, and the container
                    // slot is null because interstitials need no host view.
                    new com.ly.adpoymer.a.f(mContext, placementId, insertListenerList.get(placementId), "_insert", platFormBean, null, ad.c(), this, null, null, null, adNum);
                } else if (platform.equals("fmobi")) {
                    new d(mContext, placementId, insertListenerList.get(placementId), "_insert", platFormBean, null, ad.c(), this, null, null, null, adNum);
                } else if (platform.equals("fmobizxr")) {
                    new e(mContext, placementId, insertListenerList.get(placementId), "_insert", platFormBean, null, ad.c(), this, null, null, null, adNum);
                } else if (platform.equals("zxr")) {
                    new g(mContext, placementId, insertListenerList.get(placementId), "_insert", platFormBean, null, ad.c(), this, null, null, null, adNum);
                } else if (platform.equals("bdzxr")) {
                    new c(mContext, placementId, insertListenerList.get(placementId), "_insert", platFormBean, null, ad.c(), this, null, null, null, adNum);
                } else if (platform.equals("baidu")) {
                    new com.ly.adpoymer.a.b(mContext, placementId, insertListenerList.get(placementId), "_insert", platFormBean, null, ad.c(), this, null, null, null, adNum);
                } else {
                    // Set before posting, so the flag is true by the time the listener runs.
                    a.isNotRequestInsert = true;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            insertListenerList.get(placementId).onAdFailed("无相应平台");
                        }
                    });
                }
            } else {
                a.isNotRequestInsert = true;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        insertListenerList.get(placementId).onAdFailed(ad.b() + "");
                    }
                });
            }

        } else {
            // 请求广告失败
            a.isNotRequestInsert = true;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    insertListenerList.get(placementId).onAdFailed("加载失败");
                }
            });
        }

    }


    //    插屏请求广告
    public void requestAd(Context mContext, String placmentId, final InsertListener insertListener, int adNum) {

        // Called outside the try, so its exceptions propagate to the caller.
        com.ly.adpoymer.b.e.a(mContext).b(mContext);

        try {
            if (isContextTrue(mContext)) {
                // The request task is submitted only if setAdListener returns true.
                boolean canReq = setAdListener(placmentId, "_insert", insertListener);
                if (canReq) {
                    //          请求广告数据,提交线程池
                    httpConnect.a().execute(new a.a_2(mContext, this, placmentId, "_insert", adNum));
                }
            } else {
                a.isNotRequestInsert = true;
                // A main-looper Handler posts the failure without needing an Activity, which this
                // branch does not have.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        insertListener.onAdFailed("android.app.Application cannot be cast to android.app.Activity");
                    }
                });
            }
        } catch (Exception e) {
            // Errors are printed and reported through e.e; the listener gets no callback.
            e.printStackTrace();
            com.ly.adpoymer.e.e.a(mContext).a(e);
        }
    }

    public void init(AdConfig adConfig) {
        super.init(adConfig, com.ly.adpoymer.e.c.a(mContext), "_insert");
    }

    public void showAd() {
        if (adapter != null) {
            // The flag is set just before the adapter is asked to show.
            a.isNotRequestInsert = true;
            adapter.a();
        }

    }

    public void destoryAd() {
        if (adapter != null) {
            adapter.b();
        }
    }

    /**
     * Reports only whether an adapter reference exists, and logs which one.
     */
    public boolean isReady() {
        if (adapter != null) {
            i.a("adapter not null , is " + adapter);
            return true;
        } else {
            i.a("adpter is null");
            return false;
        }
    }

}
