package com.landario.zuogongjiao.app.common.view.banner.bean;

/**
 * One banner page: its type (BannerType), its data (a NormalData for a picture ad) and the ad
 * network's response it came from.
 */
public class BannerEntity {
    public int type;
    public Object data;
    public Object response;
}
