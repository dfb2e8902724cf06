// Stand-in for the FF ad SDK (com.dordevel.ffadsdk): loads a slot's configuration. The SDK's ad server is not rebuilt: every request answers "no ad" (error 10005) on the main thread.
package com.dordevel.ffadsdk.FFCore;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dordevel.ffadsdk.FFCore.Interface.FFIDataListener;

public class FFDataCtrl {
    private final Handler main = new Handler(Looper.getMainLooper());
    private FFIDataListener listener;

    public FFDataCtrl(Context context) {
    }

    public FFDataCtrl(Context context, boolean isCustom, String customAdId) {
    }

    public void loadAdData(String appId, String adId, FFIDataListener listener) {
        this.listener = listener;
        main.post(() -> {
            FFIDataListener l = FFDataCtrl.this.listener;
            if (l != null) l.dataError(new FFAdError(10005, "no ad"));
        });
    }

    public void destroy() {
        listener = null;
        main.removeCallbacksAndMessages(null);
    }
}
