/*
 * Answer with a message, success flag and a status with its reason.
 */
package com.landario.zuogongjiao.app.bean;

public class WalletBean {

    public String msg;
    public Obj obj;
    public boolean success;

    public class Obj {

        public String reason;
        public String status;
    }
}
