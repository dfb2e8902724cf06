/*
 * Reports an ad event: the id is sent as "adId" with its type, in a plain map rather than a
 * request body.
 */
package com.landario.zuogongjiao.app.ui.code.viewmodel

import com.landario.baselibrary.net.BaseResponse
import com.landario.zuogongjiao.app.net.getApiService

suspend fun CodeViewModel.pushReportRequest(id: Long, type: String): BaseResponse<Any> {

    val map = hashMapOf<String, Any>().apply {
        put("adId", id)
        put("type", type)
    }

    return getApiService().pushReport(map)
}
