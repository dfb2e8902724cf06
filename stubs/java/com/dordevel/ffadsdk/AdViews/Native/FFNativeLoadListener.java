// Stand-in for the FF ad SDK (com.dordevel.ffadsdk): the native ads' load callback.
package com.dordevel.ffadsdk.AdViews.Native;

import java.util.List;

public interface FFNativeLoadListener {
    void onAdLoaded(List<FFNativeInfo> nativeInfos);
}
