package com.landario.zuogongjiao.app.listener;

/** Answer of a request that sends a verification code. */
public interface PostCallback {
    void success(String code);
}
