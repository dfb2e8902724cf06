package com.landario.zuogongjiao.app.ext

import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The map as a JSON request body, for the callers that name their scope (the ViewModel or the
 * request's coroutine) as the first argument.
 */
fun requestBodyCreate(owner: Any, map: Map<String, Any?>): okhttp3.RequestBody {
    return Gson().toJson(map).toRequestBody("application/json".toMediaTypeOrNull())
}

/**
 * The fields that block puts, as a JSON request body.
 */
fun requestBodyCreate(block: HashMap<String, Any?>.() -> Unit): okhttp3.RequestBody {
    return requestBodyCreate(Unit, HashMap<String, Any?>().apply(block))
}
