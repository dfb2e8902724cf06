/*
 * Turns maps and lists of maps into org.json values. It also wraps a JSONObject or JSONArray as an
 * OkHttp RequestBody with a JSON UTF-8 content type.
 */
package com.landario.zuogongjiao.app.ext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONArray
import org.json.JSONObject

fun JSONObject.toRequestBody(): RequestBody {
    val content = this.toString()
    // toMediaTypeOrNull parses the fixed content type, and toRequestBody encodes the text using
    // its charset.
    return content.toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
}

fun JSONArray.toRequestBody(): RequestBody {
    val content = this.toString()
    return content.toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
}

fun Map<String,Any?>.toJSONObject(): JSONObject{
    val jsonObject = JSONObject()
    for ((k, v) in this) {
        // put overwrites an earlier value for the same key, and a null v removes the key instead
        // of storing JSON null.
        jsonObject.put(k, v)
    }
    return jsonObject
}

fun List<Map<String,Any?>>.toJSONArray(): JSONArray{
    val jsonArray = JSONArray()
    this.forEach {
        // Each map becomes its own JSONObject, kept in list order, with the same null handling as
        // toJSONObject.
        val jsonObject = JSONObject()
        for ((k, v) in it) {
            jsonObject.put(k, v)
        }
        jsonArray.put(jsonObject)
    }
    return jsonArray
}
