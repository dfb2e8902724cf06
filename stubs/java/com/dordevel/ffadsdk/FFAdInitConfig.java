// Stand-in for the FF ad SDK (com.dordevel.ffadsdk): the SDK's start; it keeps the app id and context.
package com.dordevel.ffadsdk;

import android.content.Context;

public class FFAdInitConfig {
    private static Context context;
    private static String appId;

    public static void init(Context ctx, String id) {
        context = ctx.getApplicationContext();
        appId = id;
    }

    public static boolean isInit() {
        return context != null && appId != null;
    }
}
