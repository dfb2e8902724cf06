// Stand-in for the FF ad SDK (com.dordevel.ffadsdk): loads an ad picture from its URL off the main thread; the bitmap (or null) comes back on the main thread.
package com.dordevel.ffadsdk.Common.Downloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.URL;

public class FFAdImgLoader {
    public interface FFAdImgLoaderListener {
        void bitmapCmp(Bitmap bitmap);
    }

    private final String url;
    private final FFAdImgLoaderListener listener;

    public FFAdImgLoader(Context context, String url, FFAdImgLoaderListener listener) {
        this.url = url;
        this.listener = listener;
    }

    public void execute() {
        new Thread(() -> {
            Bitmap bitmap = null;
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception ignored) {
            }
            final Bitmap result = bitmap;
            new Handler(Looper.getMainLooper()).post(() -> listener.bitmapCmp(result));
        }).start();
    }
}
