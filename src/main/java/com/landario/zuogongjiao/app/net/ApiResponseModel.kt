/*
 * Plain holder for a reply carrying msg, code and a model.
 */
package com.landario.zuogongjiao.app.net

data class ApiResponseModel<T>(
    val msg: String,
    val code: Int,
    val model: T
)
