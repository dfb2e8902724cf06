package com.landario.zuogongjiao.app.net

import com.landario.baselibrary.util.LogUtils
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs each request's method and URL and the response's code, time and body (its first 4 KB)
 * when showLog is on.
 */
class MyHttpLogInterceptor(private val showLog: Boolean) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (!showLog) return chain.proceed(request)
        LogUtils.d(TAG, "--> ${request.method} ${request.url}")
        val start = System.nanoTime()
        val response = chain.proceed(request)
        val ms = (System.nanoTime() - start) / 1_000_000
        LogUtils.d(TAG, "<-- ${response.code} ${request.url} (${ms}ms) ${response.peekBody(4096).string()}")
        return response
    }

    companion object {
        private const val TAG = "HttpLog"
    }
}
