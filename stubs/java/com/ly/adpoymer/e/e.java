// Stand-in for the LY ad aggregation SDK (com.ly.adpoymer): the crash report; written to Logcat.
package com.ly.adpoymer.e;

import android.content.Context;
import android.util.Log;

public class e {
    private static final e INSTANCE = new e();

    public static e a(Context context) {
        return INSTANCE;
    }

    public void a(Throwable t) {
        Log.e("LyAdSdk", "error", t);
    }
}
