package com.landario.zuogongjiao.app.util

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.landario.baselibrary.net.ServerSetting
import okhttp3.Call
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * Plain GET requests outside Retrofit (the chat assistant): the query arguments go on the URL, the answer is read as
 * [Callback]'s type (String = the body as is) and handed over on the main thread. Requests go to the app's server
 * (ServerSetting).
 */
class OkHttpUtils private constructor() {
    interface Callback<T> {
        fun onFailure(e: Exception?)
        fun onSuccess(response: T?)
    }

    private val client = OkHttpClient.Builder().addInterceptor(ServerSetting.interceptor).build()
    private val gson = Gson()
    private val main = Handler(Looper.getMainLooper())

    fun <T> get(url: String, args: Map<String, String>, clazz: Class<T>, callback: Callback<T>) {
        val builder = url.toHttpUrl().newBuilder()
        args.forEach { (k, v) -> builder.addQueryParameter(k, v) }
        val request = Request.Builder().url(builder.build()).get().build()
        client.newCall(request).enqueue(object : okhttp3.Callback {
            override fun onFailure(call: Call, e: IOException) {
                main.post { callback.onFailure(e) }
            }

            override fun onResponse(call: Call, response: Response) {
                val result = runCatching {
                    response.use {
                        if (!it.isSuccessful) throw IOException("HTTP " + it.code)
                        val body = it.body?.string().orEmpty()
                        @Suppress("UNCHECKED_CAST")
                        if (clazz == String::class.java) body as T else gson.fromJson(body, clazz)
                    }
                }
                main.post {
                    result.onSuccess { callback.onSuccess(it) }
                        .onFailure { callback.onFailure(it as? Exception ?: Exception(it)) }
                }
            }
        })
    }

    companion object {
        private val instance by lazy { OkHttpUtils() }

        fun getInstance(): OkHttpUtils = instance
    }
}
