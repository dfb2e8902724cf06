/*
 * Answer whose nested object holds one balance, kept as a string.
 */
package com.landario.zuogongjiao.app.bean;

public class TourAroundBlanceBean {

    public String msg;
    public Obj obj;
    public String statusCode;
    public boolean success;

    public class Obj {

        public String balance;
    }
}
