package com.landario.zuogongjiao.app.common.view.banner.bean;

/**
 * A picture ad: its picture, the page it opens and the ad network's logo.
 */
public class NormalData {
    public String picUrl;
    public String adUrl;
    public String logoUrl;
}
