/*
 * Refund request for a bus ticket: it sends the order number and the stored user's id to the API,
 * then reports the Boolean result or a failure through the caller's callbacks.
 */
package com.landario.zuogongjiao.app.ui.bus.viewmodel

import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlow
import com.landario.zuogongjiao.app.ext.requestBodyCreate
import com.landario.zuogongjiao.app.net.getApiService
import com.landario.zuogongjiao.app.util.MMKVUtil

class OrderDetailViewModel : BaseViewModel() {

    /**
     * 车票退票接口
     * @param orderNo
     */
    fun returnTicket(orderNo: String, success:(Boolean) -> Unit, failed:()->Unit) {
        requestFlow(
            {
                val map = hashMapOf<String, String>()
                map["orderNo"] = orderNo
                val bean = MMKVUtil.decodeUser("user")
                // If no user is stored, or the stored user has no id, an empty userId is sent
                // instead of skipping the request.
                val userId = bean?.userId ?: ""
                map["userId"] = userId
                getApiService().returnTicket(requestBodyCreate(map))
            },
            {
                success(it)
            },
            {
                // The caller gets no error details; the exception is only printed.
                failed()
                it.printStackTrace()
            })
    }
}
