// Stand-in for the Reaper ad SDK (com.norrinix.loader): one loaded interstitial ad (never handed out: no ad is served).
package com.norrinix.loader.listener;

import android.app.Activity;

public interface InteractionExpressAdCallBack {
    void render();
    void destroy();
    Object getTag();
    void setTag(Object tag);
    void showInteractionExpressAd(Activity activity);
}
