/*
 * Holds one mutable boolean flag, which reads false until setCustom changes it.
 */
package com.landario.zuogongjiao.app.bean;

public class MianCustomBean {
    private boolean isCustom;

    public boolean isCustom() {
        return isCustom;
    }

    public void setCustom(boolean custom) {
        isCustom = custom;
    }
}
