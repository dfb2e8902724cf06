// Stand-in for the Rus ad SDK (com.rus.ck): the native ad callbacks.
package com.rus.ck.listener;

import com.rus.ck.AdItem;

import java.util.List;

public abstract class AbstractNativeAdListener {
    public abstract void onADLoaded(List<AdItem> list);

    public abstract void onADLoadFail(int code);

    public abstract void onNoAD(int code);
}
