// Stand-in for the Reaper ad SDK (com.norrinix.loader): loads answer "no ad" through the listener's failure callback,
// posted on the main thread as the SDK's answers arrive.
package com.norrinix.loader;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.norrinix.loader.adspace.ReaperAdSpace;
import com.norrinix.loader.adspace.ReaperBannerPositionAdSpace;
import com.norrinix.loader.adspace.ReaperSplashAdSpace;
import com.norrinix.loader.listener.BannerPositionAdListener;
import com.norrinix.loader.listener.InteractionExpressAdListener;
import com.norrinix.loader.listener.SplashViewListener;

public class LoadManager {
    private static final String NO_AD = "no ad";
    private final Handler main = new Handler(Looper.getMainLooper());

    public void reportPV(String adSpaceId) {
    }

    public void loadSplashAd(ReaperSplashAdSpace space, Activity activity, ViewGroup container, SplashViewListener listener) {
        if (listener != null) main.post(() -> listener.onSplashAdFailed(NO_AD));
    }

    public void loadBannerPositionAd(ReaperBannerPositionAdSpace space, Context context, BannerPositionAdListener listener) {
        if (listener != null) main.post(() -> listener.onFailed(space.getAdSpaceId(), NO_AD));
    }

    public void loadInteractionAd(ReaperAdSpace space, InteractionExpressAdListener listener) {
        if (listener != null) main.post(() -> listener.onFailed(space.getAdSpaceId(), NO_AD));
    }

    public void loadInteractionAd(ReaperAdSpace space, Activity activity, InteractionExpressAdListener listener) {
        if (listener != null) main.post(() -> listener.onFailed(space.getAdSpaceId(), NO_AD));
    }
}
