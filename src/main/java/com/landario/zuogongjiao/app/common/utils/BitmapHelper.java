/*
 * Loads an image from a URL or a file into any ImageView through Picasso, using the context from
 * UIUtils; the overloads differ only in the source and in whether a placeholder resource shows
 * while loading.
 */
package com.landario.zuogongjiao.app.common.utils;

import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;

public class BitmapHelper {

    public static <T extends ImageView> void display(T imageView, String url) {
        Picasso.with(UIUtils.getContext()).
                load(url).
                into(imageView);
    }


    public static <T extends ImageView> void display(T imageView, String url, int placeResId) {
        Picasso.with(UIUtils.getContext()).
                load(url).
                placeholder(placeResId).
                into(imageView);
    }


    /**
     * The file overload always takes a placeholder; no file variant without one exists here.
     */
    public static <T extends ImageView> void display(T imageView, File file, int placeResId) {
        Picasso.with(UIUtils.getContext()).
                load(file).
                placeholder(placeResId).
                into(imageView);
    }
   
}
