package com.landario.zuogongjiao.app.bean;

/**
 * One row of the older discover screen's service grid: type 0 is a group title (title set),
 * type 1 a third-party service (id, name, logo, url, city).
 */
public class ServiceListBean {
    public int type;
    public String title;
    public String id;
    public String navigationName;
    public String navigationLogo;
    public String navigationUrl;
    public String cityCode;

    public ServiceListBean(int type, String title, String id, String navigationName, String navigationLogo, String navigationUrl, String cityCode) {
        this.type = type;
        this.title = title;
        this.id = id;
        this.navigationName = navigationName;
        this.navigationLogo = navigationLogo;
        this.navigationUrl = navigationUrl;
        this.cityCode = cityCode;
    }
}
