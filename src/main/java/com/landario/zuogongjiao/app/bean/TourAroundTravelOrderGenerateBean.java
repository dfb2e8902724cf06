/*
 * Answer to creating a tour order: creation time, created flag, amount and order number, all as
 * strings.
 */
package com.landario.zuogongjiao.app.bean;

public class TourAroundTravelOrderGenerateBean {

    public String msg;
    public Obj obj;
    public String statusCode;
    public boolean success;

    public class Obj {

        public String createTime;
        public String isCreated;
        public String orderAmount;
        public String orderNum;
    }
}
