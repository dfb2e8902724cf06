/*
 * Reply wrapper whose obj carries a single balance value, kept as a String.
 */
package com.landario.zuogongjiao.app.module.find.swimaround.bean;

public class TourAroundBlanceBean {
    public boolean success;
    public String statusCode;
    public String msg;
    public Obj obj;

    public class Obj {
        public String balance;
    }
}
