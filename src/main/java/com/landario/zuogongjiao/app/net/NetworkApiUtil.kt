/*
 * Configures the shared OkHttp client with header, token-expiry and logging interceptors and
 * 30-second timeouts, and exposes a lazy singleton and the apiService built from it.
 */
package com.landario.zuogongjiao.app.net

import com.landario.baselibrary.net.NetworkApi
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode

class NetworkApiUtil : NetworkApi() {

    override fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {

        // Interceptors run in the order added, so these headers are already on the request when
        // the later two run.
        builder.addInterceptor(MyHeadInterceptor())
        builder.addInterceptor(TokenOutInterceptor())
        builder.addInterceptor(MyHttpLogInterceptor(true))
        builder.connectTimeout(30000, TimeUnit.MILLISECONDS)
            .readTimeout(30000,TimeUnit.MILLISECONDS)
            .writeTimeout(30000, TimeUnit.MILLISECONDS)
            .build()

        return super.setHttpClientBuilder(builder)
    }

    companion object {
        /**
         * Synchronized lazy creation builds one instance on first access, even under concurrent
         * callers.
         */
        val INSTANCE: NetworkApiUtil by lazy(
            mode = LazyThreadSafetyMode.SYNCHRONIZED,
            initializer = {
                NetworkApiUtil()
            }
        )
    }


}

/**
 * 网络请求
 */
val apiService: ApiServiceImp by lazy (mode = LazyThreadSafetyMode.SYNCHRONIZED,
    initializer = {
        NetworkApiUtil.INSTANCE.getApi(
            ApiServiceImp::class.java,
            "http://app-server.example:41886/"
        )
    })
