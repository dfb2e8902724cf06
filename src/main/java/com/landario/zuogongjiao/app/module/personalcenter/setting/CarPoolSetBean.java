/*
 * Gson target for the carpool settings reply: a status envelope of msg, statusCode and success
 * around one Obj. Every Obj field is a string, so callers parse the numeric codes themselves.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

public class CarPoolSetBean {

    public String msg;
    public Obj obj;
    public String statusCode;
    public boolean success;

    public class Obj {

        public String carType;
        public String cityCode;
        public String delayMinute;
        public String earlyMinute;
        public String gmtCreate;
        public String gmtModified;
        public String id;
        public String priceType;
        public String userId;
        public String walkType;
    }
}
