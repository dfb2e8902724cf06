/*
 * Carries one isTrue flag, set through the constructor and publicly readable.
 */
package com.landario.zuogongjiao.app.bean;

public class MessageLoginBean {
    public boolean isTrue;

    public MessageLoginBean(boolean isTrue) {
        this.isTrue = isTrue;
    }
}
