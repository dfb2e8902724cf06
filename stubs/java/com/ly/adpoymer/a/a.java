// Stand-in for the LY ad aggregation SDK (com.ly.adpoymer): the base of the per-platform adapters (GDT, Baidu, fmobi, zxr...). Those networks are
// not served here: each adapter answers "no ad" to its listener on the UI thread.
package com.ly.adpoymer.a;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.ly.adpoymer.interfaces.BannerListener;
import com.ly.adpoymer.interfaces.InsertListener;
import com.ly.adpoymer.interfaces.NativeListener;
import com.ly.adpoymer.manager.BannerManager;
import com.ly.adpoymer.manager.InsertManager;
import com.ly.adpoymer.model.f;

import java.util.List;

public abstract class a {
    public a(Context context, String placementId, final Object listener, String adType, f.a bean,
             Object extra, List platforms, InsertManager insertManager, Object other,
             BannerManager bannerManager, ViewGroup viewGroup, int adNum) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener instanceof BannerListener) ((BannerListener) listener).onAdFailed("no ad");
                else if (listener instanceof InsertListener) ((InsertListener) listener).onAdFailed("no ad");
                else if (listener instanceof NativeListener) ((NativeListener) listener).onAdFailed("no ad");
            }
        });
    }

    /** Shows the loaded ad; none is ever loaded here. */
    public void a() {
    }

    /** Releases the ad. */
    public void b() {
    }
}
