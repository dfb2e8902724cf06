package com.landario.zuogongjiao.app.wxapi;

import com.google.gson.annotations.SerializedName;

/** A WeChat prepay answer in the data.data form: the signed request parameters. */
public class WXPayBean2 {
    public Data data;

    public static class Data {
        public WXPayBean data;
        /** The order the prepay request pays. */
        public String orderNo;

        public static class WXPayBean {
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
