// Stand-in for the Brarovik ad and game-box SDK: the feed ad callbacks.
package com.brarovik.adsdk.configsdk.ad.listener;

import android.view.View;

import com.brarovik.adsdk.configsdk.entity.NativeExpressADDatas;

import java.util.List;

public interface BrarovikNativeExpressAdListener {
    void onADLoaded(List<NativeExpressADDatas> list);

    void onExposured(View adView);

    void onRenderSuccess(View adView);

    void onClicked(View adView);

    void onAdClose(View adView);

    void onADError(String msg);
}
