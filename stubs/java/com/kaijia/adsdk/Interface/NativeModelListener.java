// Stand-in for the Kaijia ad SDK (com.kaijia.adsdk): the native ad callbacks.
package com.kaijia.adsdk.Interface;

import android.view.View;

import com.kaijia.adsdk.bean.ModelAdResponse;

import java.util.List;

public interface NativeModelListener {
    void reqSuccess(List<ModelAdResponse> adResponses);

    void reqError(String msg);

    void onAdShow(View adView);

    void onAdClick(View adView);

    void onAdClose(View adView);
}
