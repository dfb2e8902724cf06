// Stand-in for the LY ad aggregation SDK (com.ly.adpoymer): the native ad callbacks.
package com.ly.adpoymer.interfaces;

import android.view.View;

import java.util.List;

public interface NativeListener {
    void OnAdViewReceived(List<? extends View> adViewList);

    void onAdReceived(List ad);

    void onADClosed(View adView);

    void onAdClick();

    void onAdDisplay();

    void onAdFailed(String msg);
}
