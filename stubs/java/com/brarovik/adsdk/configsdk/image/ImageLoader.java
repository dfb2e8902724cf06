// Stand-in for the Brarovik ad and game-box SDK: image loading: shows a picture from a URL (Glide) and downloads one as a bitmap.
package com.brarovik.adsdk.configsdk.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.InputStream;
import java.net.URL;

public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void show(String url, ImageView view) {
        Glide.with(view).load(url).into(view);
    }

    /** Blocking; null when the picture can't be read. */
    public Bitmap downloadImage(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }
}
