// Stand-in for the Reaper ad SDK (com.norrinix): the preloaded-ads cache, kept in memory.
package com.norrinix.cache;

import android.content.Context;

import com.norrinix.AdInfo;

import java.util.ArrayList;
import java.util.List;

public class ReaperAdCacheUtils {
    private static final List<AdInfo> CACHE = new ArrayList<>();

    public static synchronized void cacheAds(Context context, List<AdInfo> adList) {
        if (adList != null) {
            CACHE.addAll(adList);
        }
    }
}
