// Stand-in for the Brarovik ad and game-box SDK: the full-screen video. The SDK's ad server is not rebuilt, so loading answers "no ad". There is never a video to show.
package com.brarovik.adsdk.configsdk.ad.video;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.brarovik.adsdk.configsdk.ad.listener.BrarovikVideoFullAdListener;

public class BrarovikFullVideoView {
    private BrarovikVideoFullAdListener listener;

    public BrarovikFullVideoView(Activity activity, String codeId, int orientation) {
    }

    public void setListener(BrarovikVideoFullAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final BrarovikVideoFullAdListener l = listener;
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onError("no ad"));
    }

    public void showAd(Activity activity) {
    }
}
