// Stand-in for the Kaijia ad SDK (com.kaijia.adsdk): the native ad request. The SDK's ad server is not rebuilt, so it answers "no ad".
package com.kaijia.adsdk.Tools;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.kaijia.adsdk.Interface.NativeModelListener;
import com.kaijia.adsdk.bean.DrawSlot;

public class KaijiaNativeModelAd {
    private final NativeModelListener listener;

    public KaijiaNativeModelAd(Activity activity, DrawSlot slot, NativeModelListener listener) {
        this.listener = listener;
    }

    public void requestAd() {
        new Handler(Looper.getMainLooper()).post(() -> listener.reqError("no ad"));
    }
}
