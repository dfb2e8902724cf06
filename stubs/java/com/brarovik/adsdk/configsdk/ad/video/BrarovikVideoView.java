// Stand-in for the Brarovik ad and game-box SDK: the rewarded video. The SDK's ad server is not rebuilt, so loading answers "no ad". There is never a video to show.
package com.brarovik.adsdk.configsdk.ad.video;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.brarovik.adsdk.configsdk.ad.listener.BrarovikVideoAdListener;
import com.brarovik.adsdk.configsdk.entity.AdVideoSlot;

public class BrarovikVideoView {
    private BrarovikVideoAdListener listener;

    public BrarovikVideoView(Activity activity, AdVideoSlot slot) {
    }

    public void setListener(BrarovikVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final BrarovikVideoAdListener l = listener;
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onAdFailed("no ad"));
    }

    public void showAd() {
    }

    public void destroy() {
        listener = null;
    }
}
