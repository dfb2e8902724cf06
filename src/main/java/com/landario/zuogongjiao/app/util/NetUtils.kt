package com.landario.zuogongjiao.app.util

import com.landario.baselibrary.net.ServerSetting
import com.landario.zuogongjiao.app.websocket.SSLSocketClient
import okhttp3.OkHttpClient

/**
 * The OkHttp client that the image loaders use: it checks certificates and host names the platform's way, as the websocket client does, and sends
 * its requests to the app's server (ServerSetting).
 */
object NetUtils {
    fun getUnsafeOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(ServerSetting.interceptor)
            .sslSocketFactory(SSLSocketClient.getSSLSocketFactory(), SSLSocketClient.getX509TrustManager()!!)
            .hostnameVerifier(SSLSocketClient.getHostnameVerifier()!!)
            .build()
    }
}
