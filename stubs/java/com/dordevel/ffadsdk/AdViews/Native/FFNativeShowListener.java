// Stand-in for the FF ad SDK (com.dordevel.ffadsdk): the native ad's show and click callbacks.
package com.dordevel.ffadsdk.AdViews.Native;

public interface FFNativeShowListener {
    void onAdShow();

    void onAdClick();
}
