/*
 * Adapts replies whose fields are named msg, code and data to BaseResponse; status is carried but
 * never read by any accessor.
 */
package com.landario.zuogongjiao.app.net

import com.landario.baselibrary.net.BaseResponse

data class ApiResponseOne<T>(
    val msg: String,
    val success: Boolean,
    val code: Int,
    val status: Int,
    val data: T
):BaseResponse<T>(){
    override fun isSucces(): Boolean {
        return success
    }

    override fun getResponseCode(): Int {
        return  code
    }

    override fun getResponseData(): T {
       return data
    }

    override fun getResponseMsg(): String {
        return  msg
    }

}
