// Stand-in for the Kaijia ad SDK (com.kaijia.adsdk): the SDK's start; it keeps the app id.
package com.kaijia.adsdk.center;

import android.content.Context;

public class AdCenter {
    private final Context context;
    private String appId;

    public AdCenter(Context context) {
        this.context = context.getApplicationContext();
    }

    public void init(Context context, String appId) {
        this.appId = appId;
    }
}
