// Stand-in for the Rus ad SDK (com.rus.ck): the native ad request. The network's ad service is not served here: it answers "no ad".
package com.rus.ck;

import android.content.Context;

import com.rus.ck.listener.AbstractNativeAdListener;

public class NativeAD {
    private final AbstractNativeAdListener listener;

    public NativeAD(Context context, String adId, AbstractNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        new Thread(() -> listener.onNoAD(0)).start();
    }
}
