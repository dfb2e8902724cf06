package com.landario.zuogongjiao.app.module.bus.util;

/** A tap on the older banner's page, by position ({@link Banner#setOnBannerListener}). */
public interface OnBannerListener {

    void OnBannerClick(int position);
}
