// Stand-in for the Brarovik ad and game-box SDK: one loaded feed ad.
package com.brarovik.adsdk.configsdk.entity;

import android.view.View;

public interface NativeExpressADDatas {
    View getADView();

    void render();
}
