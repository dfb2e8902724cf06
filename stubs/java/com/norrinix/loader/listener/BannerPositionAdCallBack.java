// Stand-in for the Reaper ad SDK (com.norrinix.loader): one loaded banner ad (never handed out: no ad is served).
package com.norrinix.loader.listener;

import android.content.Context;
import android.view.View;

public interface BannerPositionAdCallBack {
    void render();
    void resumeVideo();
    void destroy();
    String getUUID();
    View getExpressAdView();
    void setDislikeContext(Context context);
    Object getTag();
    void setTag(Object tag);
    com.norrinix.AdInfo getAdInfo();
}
