// Stand-in for the Brarovik ad and game-box SDK: the login and enter-game reports to the game server. That server is not rebuilt: the login fails and nothing is reported.
package com.brarovik.adsdk.configsdk.controller.util;

import android.os.Handler;
import android.os.Looper;

import com.brarovik.adsdk.commonsdk.BrarovikInterface;

public class UpdataUtil {
    private static final UpdataUtil INSTANCE = new UpdataUtil();

    public static UpdataUtil instance() {
        return INSTANCE;
    }

    public void httpRequestAppLogin(final BrarovikInterface.onGameInfoListener listener) {
        if (listener != null) new Handler(Looper.getMainLooper()).post(listener::failed);
    }

    public void httpRequestEnterGame() {
    }
}
