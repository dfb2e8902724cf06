// Stand-in for the FF ad SDK (com.dordevel.ffadsdk): the InMobi network's start; it keeps the app id (the network itself is a stand-in that serves no ad).
package com.dordevel.ffadsdk.AdViews.ffinmobi;

import android.content.Context;

public class FFInmobiConfig {
    private static String appId;

    public static boolean isInit() {
        return appId != null;
    }

    public static void init(Context context, String id) {
        appId = id;
    }
}
