package com.landario.zuogongjiao.app.common.view.banner.bean;

/**
 * Kinds of banner page: a picture ad, or the page shown when an ad failed to load.
 */
public class BannerType {
    public static final int NORMAL_BANNER = 0;
    public static final int BANNER_ERROR = 1;
}
