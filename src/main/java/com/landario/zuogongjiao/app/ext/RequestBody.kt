package com.landario.zuogongjiao.app.ext

import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 将 map 转成 JSON 请求体
 */
fun ViewModel.requestBodyCreate(map: Map<String, Any?>): okhttp3.RequestBody {
    return Gson().toJson(map).toRequestBody("application/json".toMediaTypeOrNull())
}

/**
 * 将 map 转成 JSON 请求体
 * (callers build HashMap<String, Any?> and HashMap<String?, Any?> as well: any map reads here)
 */
fun Map<out String?, Any?>.toRequestBody(): okhttp3.RequestBody {
    return Gson().toJson(this).toRequestBody("application/json".toMediaTypeOrNull())
}
