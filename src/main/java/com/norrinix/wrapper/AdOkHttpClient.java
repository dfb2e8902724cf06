/*
 * Holds one shared OkHttp client that is built once, when the enum constant is first initialized,
 * with its connect timeout taken from NetConfig in milliseconds and with retry on connection
 * failure enabled.
 */
package com.norrinix.wrapper;

import com.norrinix.NetConfig;
import com.norrinix.thirdparty.okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

/**
 * 单例OkHttpClient
 */
public enum AdOkHttpClient {
    INSTANCE;
    public OkHttpClient mClient;

    AdOkHttpClient() {
        // NetConfig.connectTimeout is read only here, so changing it later does not affect the
        // client that was already built.
        mClient = new OkHttpClient.Builder()
                .connectTimeout(NetConfig.connectTimeout.longValue(), TimeUnit.MILLISECONDS)
                // 设置默认retry
                .retryOnConnectionFailure(true)
                .build();
    }

    public OkHttpClient getOkHttpClient() {
        return mClient;
    }
}
