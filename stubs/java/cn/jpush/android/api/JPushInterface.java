// Stand-in for JPush (cn.jpush.android): the push service is not rebuilt. No device is registered,
// so the registration ID is "" (callers then skip sending it); alias/tag requests answer failure.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

public class JPushInterface {

    /** Error code of an alias/tag request that the push service could not handle. */
    public static final int NO_PUSH_SERVICE = 6002;

    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags,
                                       final TagAliasCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(NO_PUSH_SERVICE, alias, tags);
            }
        });
    }
}
