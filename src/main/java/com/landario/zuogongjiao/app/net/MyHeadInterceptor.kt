/*
 * Attaches stored MMKV tokens as request headers before each call continues down the OkHttp chain.
 */
package com.landario.zuogongjiao.app.net

import com.landario.zuogongjiao.app.util.MMKVUtil
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class MyHeadInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        // A header is added only when its stored value is non-empty, so a missing token sends no
        // header.
        if (MMKVUtil.decodeString("accessToken").length>0) {
            request.addHeader("accessToken",
                MMKVUtil.decodeString("accessToken")
            )
                .build()

        }
        if (MMKVUtil.decodeString("SAN_LIAN_ACCESS_TOKEN").length>0){
            // For example, a stored value abc is sent as Authorization: Bearer abc.
            request.addHeader("Authorization", "Bearer "+MMKVUtil.decodeString("SAN_LIAN_ACCESS_TOKEN"))
                .build()
        }

        return chain.proceed(request.build())
    }
}
