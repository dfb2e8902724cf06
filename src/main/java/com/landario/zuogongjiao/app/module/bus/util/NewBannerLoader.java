package com.landario.zuogongjiao.app.module.bus.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.landario.zuogongjiao.app.R;

/**
 * Makes and fills the pages of the older screens' banner ({@link Banner}): each page is an image
 * (banner_iv) that the screen's displayImage loads for its item.
 */
public abstract class NewBannerLoader {

    public View createImageView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.banner_page_image, null);
    }

    public abstract void displayImage(Context context, Object path, View view);
}
