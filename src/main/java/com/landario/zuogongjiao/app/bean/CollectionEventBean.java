/*
 * Carries one isRefresh flag, set once through the constructor and publicly readable.
 */
package com.landario.zuogongjiao.app.bean;

public class CollectionEventBean {
    public boolean isRefresh;

    public CollectionEventBean(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }
}
