// Stand-in for the LY ad aggregation SDK (com.ly.adpoymer): one platform's adapter; the platform is not served, so it answers "no ad".
package com.ly.adpoymer.a;

import android.content.Context;
import android.view.ViewGroup;

import com.ly.adpoymer.manager.BannerManager;
import com.ly.adpoymer.manager.InsertManager;
import com.ly.adpoymer.model.f;

import java.util.List;

public class b extends a {
    public b(Context context, String placementId, Object listener, String adType, f.a bean,
             Object extra, List platforms, InsertManager insertManager, Object other,
             BannerManager bannerManager, ViewGroup viewGroup, int adNum) {
        super(context, placementId, listener, adType, bean, extra, platforms, insertManager, other, bannerManager, viewGroup, adNum);
    }
}
