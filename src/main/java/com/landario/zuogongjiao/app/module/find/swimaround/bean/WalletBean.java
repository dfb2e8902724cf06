/*
 * Reply wrapper with success and msg but no statusCode; its obj gives a reason and a status.
 */
package com.landario.zuogongjiao.app.module.find.swimaround.bean;

public class WalletBean {
    public boolean success;
    public String msg;
    public Obj obj;

    public class Obj {
        public String reason;
        public String status;
    }
}
