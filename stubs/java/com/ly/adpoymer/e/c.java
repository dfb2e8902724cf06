// Stand-in for the LY ad aggregation SDK (com.ly.adpoymer): the app's key for the SDK: its package name.
package com.ly.adpoymer.e;

import android.content.Context;

public class c {
    public static String a(Context context) {
        return context.getPackageName();
    }
}
