package com.landario.zuogongjiao.app.bean;

/** Body of the third-party binding calls (isBindThirdApp, bindThirdApp, unBindThirdApp) as JSON. */
public class SettingParamsBean {
    public String userId;
    /** The third-party account's openid. */
    public String appId;
    /** 1 WeChat, 2 QQ. */
    public String appType;

    public SettingParamsBean(String userId) {
        this.userId = userId;
    }

    public SettingParamsBean(String userId, String appType) {
        this.userId = userId;
        this.appType = appType;
    }

    public SettingParamsBean(String userId, String appId, String appType) {
        this.userId = userId;
        this.appId = appId;
        this.appType = appType;
    }
}
