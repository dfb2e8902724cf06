// Stand-in for the Lanmevik media SDK (Panda): the feed ad callbacks.
package com.lanmevik.media.listener;

import android.view.View;

public interface PandaFlowListener {
    void onAdLoaded(View adView);

    void onAdRenderSuccess(View adView);

    void onAdExposure(View adView);

    void onAdClick(View adView);

    void onAdClose(View adView);

    void onAdFailedLoaded(String msg);
}
