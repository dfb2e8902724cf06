/*
 * Hooks a screen supplies: its layout id, listener setup, event-bus opt-in and data
 * initialisation.
 */
package com.landario.zuogongjiao.app.module.xdroid;

import android.os.Bundle;

/**
 * 布局id回调
 */
public interface UiCallback {
    int getLayoutId();
    void setListener();
    boolean useEventBus();
    void initData(Bundle state) throws Exception;//初始化数据方法
}
