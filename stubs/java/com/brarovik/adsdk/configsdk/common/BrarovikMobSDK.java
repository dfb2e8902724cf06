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

    /** Asks the config server again; it is not rebuilt, so nothing changes. */
    public void reInitSdk() {
    }

    /** 1 when the config switches the game box on; there is no config here. */
    public int getScenesSwitch() {
        return 0;
    }

    public String getAppId() {
        return appId;
    }
}
