// Stand-in for the LY ad aggregation SDK (com.ly.adpoymer): the native ad request. The SDK's ad server is not rebuilt: it answers "no ad".
package com.ly.adpoymer.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ly.adpoymer.interfaces.NativeListener;

public class NativeManager {
    private static NativeManager manager;

    public static synchronized NativeManager getInstance(Context context) {
        if (manager == null) manager = new NativeManager();
        return manager;
    }

    public void requestAd(Context context, String placementId, int adNum, final NativeListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdFailed("no ad");
            }
        });
    }
}
