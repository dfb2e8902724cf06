/*
 * Carries one content String, set through the constructor and publicly readable.
 */
package com.landario.zuogongjiao.app.bean;

public class CustomEventBean {
    public String content;

    public CustomEventBean(String content) {
        this.content = content;
    }
}
