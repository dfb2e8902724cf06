package com.landario.zuogongjiao.app.util

import com.landario.baselibrary.net.ServerSetting
import com.landario.zuogongjiao.app.websocket.SSLSocketClient
import okhttp3.OkHttpClient

/**
 * The OkHttp client that the image loaders use: it accepts any certificate, as the app's other clients do, and sends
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
