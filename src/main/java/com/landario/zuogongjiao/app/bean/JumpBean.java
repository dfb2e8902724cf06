/*
 * Carries one int type, set through the constructor and publicly readable.
 */
package com.landario.zuogongjiao.app.bean;

public class JumpBean {
    public int type;

    public JumpBean(int type) {
        this.type = type;
    }
}
