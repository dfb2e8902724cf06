package com.landario.zuogongjiao.app.util

import com.landario.baselibrary.net.ServerSetting
import com.landario.zuogongjiao.app.websocket.SSLSocketClient
import okhttp3.OkHttpClient
import java.security.KeyStore
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * The OkHttp client that the image loaders use: it checks certificates against the platform's trusted authorities, and sends
 * its requests to the app's server (ServerSetting).
 */
object NetUtils {
    fun getUnsafeOkHttpClient(): OkHttpClient {
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustManagerFactory.init(null as KeyStore?)
        val trustManager = trustManagerFactory.trustManagers.first { it is X509TrustManager } as X509TrustManager
        val sslContext = SSLContext.getInstance("TLS")
        sslContext.init(null, arrayOf(trustManager), null)
        return OkHttpClient.Builder()
            .addInterceptor(ServerSetting.interceptor)
            .sslSocketFactory(sslContext.socketFactory, trustManager)
            .hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier())
            .build()
    }
}
