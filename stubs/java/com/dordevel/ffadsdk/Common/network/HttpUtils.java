// Stand-in for the FF ad SDK (com.dordevel.ffadsdk): reports and video downloads. The SDK's ad server is not rebuilt: reports go nowhere; a video is downloaded from its URL into the cache.
package com.dordevel.ffadsdk.Common.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dordevel.ffadsdk.Common.network.callback.HttpCallbackModelListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class HttpUtils {
    private static final Set<String> DOWNLOADING = Collections.synchronizedSet(new HashSet<>());

    public static void doGetReportMaterial(Context context, String url, Map<String, Object> params, HttpCallbackModelListener<String> listener) {
    }

    public static boolean isDownloading(String url) {
        return DOWNLOADING.contains(url);
    }

    public static void doGetAdVideo(final Context context, final String url, Map<String, Object> params, final HttpCallbackModelListener<File> listener) {
        DOWNLOADING.add(url);
        new Thread(() -> {
            Handler main = new Handler(Looper.getMainLooper());
            File file = new File(context.getCacheDir(), "ffad_" + Integer.toHexString(url.hashCode()) + ".mp4");
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
                main.post(() -> listener.onFinish(file));
            } catch (Exception e) {
                main.post(() -> listener.onError(e));
            } finally {
                DOWNLOADING.remove(url);
            }
        }).start();
    }
}
