/*
 * Wraps a server reply whose success flag, resultCode, resultMsg and model feed the BaseResponse
 * accessors, while errMsg is read directly by the token interceptor.
 */
package com.landario.zuogongjiao.app.net

import com.landario.baselibrary.net.BaseResponse

data class ApiResponse<T>(
    val resultCode: Int,
    val resultMsg: String,
    val errMsg: String,
    val success: Boolean,
    val model: T
) : BaseResponse<T>() {
    override fun isSucces(): Boolean {
        return success;
    }

    override fun getResponseCode(): Int {
        return resultCode
    }

    override fun getResponseData(): T {
        return model;
    }

    override fun getResponseMsg(): String {
        return resultMsg;
    }
}
