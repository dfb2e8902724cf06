// Stand-in for the LY ad aggregation SDK (com.ly.adpoymer): the device report sent before a request. The SDK's server is not rebuilt: nothing is sent.
package com.ly.adpoymer.b;

import android.content.Context;

public class e {
    private static final e INSTANCE = new e();

    public static e a(Context context) {
        return INSTANCE;
    }

    public void b(Context context) {
    }
}
