// Stand-in for the Brarovik ad and game-box SDK: the game's rewarded videos. The SDK's ad server is not rebuilt: nothing is preloaded and each request tells the page it failed.
package com.brarovik.adsdk.games.common;

import android.app.Activity;
import android.webkit.WebView;

public class ADUtils {
    private static final ADUtils INSTANCE = new ADUtils();

    public static ADUtils getInstance() {
        return INSTANCE;
    }

    public void preRewardVideo(Activity activity, String codeId, String screenOrientation) {
    }

    public void initAd(Activity activity, final WebView webView, String codeId, String type, final String data, String player) {
        activity.runOnUiThread(() -> {
            if (webView != null) webView.loadUrl("javascript:failedRewardVideo(" + data + ")");
        });
    }
}
