package com.landario.zuogongjiao.app.wxapi;

import com.google.gson.annotations.SerializedName;

/**
 * A WeChat prepay answer: the signed request parameters (as paysign or sign) in model or obj, and
 * the order's state.
 */
public class WXPayBean {
    public String orderstatus;
    public Obj model;
    public Obj obj;

    public static class Obj {
        public Paysign paysign;
        public Sign sign;

        public static class Paysign {
            public String appid;
            public String partnerid;
            public String prepayid;
            @SerializedName("package")
            public String packageX;
            public String noncestr;
            public String timestamp;
            public String sign;
        }

        public static class Sign {
            public String appid;
            public String partnerid;
            public String prepayid;
            @SerializedName("package")
            public String packageX;
            public String noncestr;
            public String timestamp;
            public String sign;
        }
    }
}
