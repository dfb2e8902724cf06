/*
 * Two independent boolean flags, b and pay, each false on a new instance and each with an
 * is-getter and a setter.
 */
package com.landario.zuogongjiao.app.bean;

import java.io.Serializable;
import java.util.List;

public class CardEvent implements Serializable {
    public boolean b;
    public boolean pay;

    public boolean isB() {
        return b;
    }

    public void setB(boolean b) {
        this.b = b;
    }

    public boolean isPay() {
        return pay;
    }

    public void setPay(boolean pay) {
        this.pay = pay;
    }
}
