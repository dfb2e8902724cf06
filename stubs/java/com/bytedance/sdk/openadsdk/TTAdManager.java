// Stand-in for the ByteDance/Pangle ad SDK (com.bytedance.sdk.openadsdk): the SDK's manager, which makes loaders.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
