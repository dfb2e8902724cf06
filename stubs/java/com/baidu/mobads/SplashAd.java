// Stand-in for Baidu Mobile Ads (com.baidu.mobads): the splash. Baidu's ad service is not served here: it answers "no ad".
package com.baidu.mobads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class SplashAd {
    public SplashAd(Context context, ViewGroup container, final SplashLpCloseListener listener, String adPlaceId, boolean canClick) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailed("no ad"));
    }
}
