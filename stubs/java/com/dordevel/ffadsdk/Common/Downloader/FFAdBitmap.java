// Stand-in for the FF ad SDK (com.dordevel.ffadsdk): shows a picture from its URL in an image view.
package com.dordevel.ffadsdk.Common.Downloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class FFAdBitmap {
    private final ImageView imageView;

    public FFAdBitmap(ImageView imageView) {
        this.imageView = imageView;
    }

    public void execute(final String url) {
        if (url == null || url.isEmpty()) return;
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                final Bitmap bitmap = BitmapFactory.decodeStream(in);
                imageView.post(() -> imageView.setImageBitmap(bitmap));
            } catch (Exception ignored) {
            }
        }).start();
    }
}
