// Stand-in for the FF ad SDK (com.dordevel.ffadsdk): the ByteDance (CSJ) network's start; it keeps the app id (the network itself is a stand-in that serves no ad).
package com.dordevel.ffadsdk.AdViews.ffcsj;

import android.content.Context;

public class FFCsjConfig {
    private static String appId;

    public static boolean isInit() {
        return appId != null;
    }

    public static void init(Context context, String id) {
        appId = id;
    }
}
