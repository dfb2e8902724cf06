/*
 * Plain holder for a reply with msg, code and data.
 */
package com.landario.zuogongjiao.app.net

data class ApiResponseTwo<T>(
    val msg: String,
    val code: Int,
    val data: T
)
