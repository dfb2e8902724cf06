// Stand-in for the Brarovik ad SDK: the SDK's start; it keeps the app id. Its config server is not rebuilt, so no scene is switched on.
package com.brarovik.adsdk.configsdk.common;

import android.content.Context;

public class BrarovikMobSDK {
    private static final BrarovikMobSDK INSTANCE = new BrarovikMobSDK();
    private Context context;
    private String appId;

    public static BrarovikMobSDK instance() {
        return INSTANCE;
    }

    public void initSdk(Context context, String appId) {
        this.context = context.getApplicationContext();
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}
