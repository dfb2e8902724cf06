/*
 * Reply wrapper for order creation. Its obj gives the creation time, an isCreated value, the order
 * amount and the order number, all as Strings.
 */
package com.landario.zuogongjiao.app.module.find.swimaround.bean;

public class TourAroundTravelOrderGenerateBean {
    public boolean success;
    public String statusCode;
    public String msg;
    public Obj obj;

    public class Obj {
        public String createTime;
        public String isCreated;
        public String orderAmount;
        public String orderNum;
    }
}
