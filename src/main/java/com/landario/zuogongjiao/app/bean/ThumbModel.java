/*
 * Wraps a single URL string behind a getter and setter.
 */
package com.landario.zuogongjiao.app.bean;

public class ThumbModel {
    String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
