// Stand-in for the Brarovik ad and game-box SDK: sends a request to the SDK's server. That server is not rebuilt: every request answers with an empty response on the main thread.
package com.brarovik.adsdk.admobhttp;

import android.os.Handler;
import android.os.Looper;

public class HttpRequest {
    public void onResponse(String response) {
    }

    public void execute(HttpCall call) {
        new Handler(Looper.getMainLooper()).post(() -> onResponse(""));
    }
}
