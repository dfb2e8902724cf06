// Stand-in for the FF ad SDK (com.dordevel.ffadsdk): the template (express) ad callbacks.
package com.dordevel.ffadsdk.AdViews.NativeExpress;

import com.dordevel.ffadsdk.AdViews.Layout.FFNativeExpress;

import java.util.ArrayList;

public interface FFNativeExpressListener {
    void onADLoaded(ArrayList<FFNativeExpress> views);

    void onRenderSuccess(FFNativeExpress view);

    void onADExposure(FFNativeExpress view);

    void onADClicked(FFNativeExpress view);

    void onADClosed(FFNativeExpress view);
}
