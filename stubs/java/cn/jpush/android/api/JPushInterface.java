// Stand-in for JPush (cn.jpush.android): the push service is not rebuilt, so the device never registers:
// the registration id stays empty and setting alias/tags reports the "not connected" code 6002.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

public final class JPushInterface {
    /** JPush's result code when the push connection is not available. */
    private static final int NOT_CONNECTED = 6002;

    private JPushInterface() {
    }

    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags,
                                       final TagAliasCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(NOT_CONNECTED, alias, tags));
        }
    }
}
