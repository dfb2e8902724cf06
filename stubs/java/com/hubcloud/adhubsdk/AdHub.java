// Stand-in for the AdHub SDK (com.hubcloud.adhubsdk): the ad network is a remote service not rebuilt here,
// so every request ends with "no fill" (error code 3) on the main thread.
package com.hubcloud.adhubsdk;

import android.os.Handler;
import android.os.Looper;

final class AdHub {
    static final int ERROR_CODE_NO_FILL = 3;
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AdHub() {
    }
}
