/*
 * Holds one ispay flag set only by the constructor; with no setter, it cannot change afterwards.
 */
package com.landario.zuogongjiao.app.bean;

public class IsPayBean {
    private boolean ispay;

    public boolean getIspay() {
        return ispay;
    }

    public IsPayBean(boolean ispay) {
        this.ispay = ispay;
    }
}
