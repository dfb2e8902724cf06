// Stand-in for the Reaper ad SDK (com.norrinix.loader): the ad service is not rebuilt, so every load answers "no ad".
package com.norrinix.loader;

import android.content.Context;

public final class ReaperAdSDK {
    private static boolean inited;
    private static final LoadManager LOAD_MANAGER = new LoadManager();

    private ReaperAdSDK() {
    }

    public static void init(Context context, String appId, String appKey) {
        inited = true;
    }

    public static boolean isInited() {
        return inited;
    }

    public static LoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
