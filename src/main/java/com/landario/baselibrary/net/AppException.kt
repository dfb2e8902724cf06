package com.landario.baselibrary.net

/**
 * A failed request as the screens read it: errorCode and errorMsg (also the message); errorLog
 * keeps the detail.
 */
class AppException(
    val errorCode: Int,
    error: String?,
    val errorLog: String? = "",
    val throwable: Throwable? = null
) : Exception(error ?: "请求失败，请稍后再试", throwable) {

    val errorMsg: String = error ?: "请求失败，请稍后再试"

    override fun toString(): String = "AppException(errorCode=$errorCode, errorMsg=$errorMsg)"
}
