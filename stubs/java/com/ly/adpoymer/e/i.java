// Stand-in for the LY ad aggregation SDK (com.ly.adpoymer): the SDK's log.
package com.ly.adpoymer.e;

import android.util.Log;

public class i {
    public static void a(String msg) {
        Log.d("LyAdSdk", String.valueOf(msg));
    }
}
