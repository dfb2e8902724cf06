// Stand-in for the LY ad aggregation SDK (com.ly.adpoymer): the base of the ad managers: listeners by slot, the request pool and the answer's
// parsing. The SDK's ad server is not rebuilt: a request answers "no ad" to the slot's listener.
package com.ly.adpoymer.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ly.adpoymer.config.AdConfig;
import com.ly.adpoymer.interfaces.BannerListener;
import com.ly.adpoymer.interfaces.InsertListener;
import com.ly.adpoymer.interfaces.NativeListener;
import com.ly.adpoymer.model.f;

import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class a {
    public static boolean isNotRequestBanner = false;
    public static boolean isNotRequestInsert = false;
    protected static final Pool httpConnect = new Pool();

    protected Context mContext;
    protected Map<String, BannerListener> bannerListenerList = new ConcurrentHashMap<>();
    protected Map<String, InsertListener> insertListenerList = new ConcurrentHashMap<>();
    protected Map<String, NativeListener> nativeListenerList = new ConcurrentHashMap<>();
    private AdConfig adConfig;
    private String appKey;

    protected a(Context context) {
        this.mContext = context;
    }

    protected void init(AdConfig adConfig, String appKey, String adType) {
        this.adConfig = adConfig;
        this.appKey = appKey;
    }

    protected abstract void handle(Context context, String placementId, String response, int adNum);

    protected boolean isContextTrue(Context context) {
        return context instanceof Activity;
    }

    protected boolean setAdListener(String placementId, String adType, Object listener) {
        if (listener == null) return false;
        if ("_banner".equals(adType)) bannerListenerList.put(placementId, (BannerListener) listener);
        else if ("_insert".equals(adType)) insertListenerList.put(placementId, (InsertListener) listener);
        else nativeListenerList.put(placementId, (NativeListener) listener);
        return true;
    }

    protected f parseJson(String response) {
        try {
            return new com.google.gson.Gson().fromJson(response, f.class);
        } catch (Exception e) {
            return null;
        }
    }

    /** Picks one of the answer's platforms at random; "" when it names none. */
    protected String getRandomPlatform(f ad) {
        if (ad.c().isEmpty()) return "";
        return ((f.a) ad.c().get(new Random().nextInt(ad.c().size()))).N();
    }

    protected f.a getPlatFormBean(f ad, String platformId) {
        for (Object o : ad.c()) {
            if (platformId.equals(((f.a) o).N())) return (f.a) o;
        }
        return null;
    }

    private void noAd(String placementId, String adType) {
        final Object listener = "_banner".equals(adType) ? bannerListenerList.get(placementId)
                : "_insert".equals(adType) ? insertListenerList.get(placementId) : nativeListenerList.get(placementId);
        if ("_banner".equals(adType)) isNotRequestBanner = true;
        if ("_insert".equals(adType)) isNotRequestInsert = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener instanceof BannerListener) ((BannerListener) listener).onAdFailed("no ad");
                else if (listener instanceof InsertListener) ((InsertListener) listener).onAdFailed("no ad");
                else if (listener instanceof NativeListener) ((NativeListener) listener).onAdFailed("no ad");
            }
        });
    }

    /** The request pool. */
    protected static class Pool {
        private final ExecutorService executor = Executors.newFixedThreadPool(2);

        public ExecutorService a() {
            return executor;
        }
    }

    /** One slot request; with no ad server it answers "no ad". */
    public static class a_2 implements Runnable {
        private final a manager;
        private final String placementId;
        private final String adType;

        public a_2(Context context, a manager, String placementId, String adType, int adNum) {
            this.manager = manager;
            this.placementId = placementId;
            this.adType = adType;
        }

        @Override
        public void run() {
            manager.noAd(placementId, adType);
        }
    }
}
