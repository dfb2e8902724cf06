/*
 * Wraps four order calls (list, check, cancel, return ticket) in requestFlow. Each one builds a
 * parameter map, turns it into a request body with requestBodyCreate, and calls one getApiService
 * endpoint. The result goes to the caller's success callback. On error, failed is called first and
 * then the stack trace is printed.
 */
package com.landario.zuogongjiao.app.ui.bus.viewmodel

import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlow
import com.landario.zuogongjiao.app.ext.requestBodyCreate
import com.landario.zuogongjiao.app.net.getApiService
import com.landario.zuogongjiao.app.ui.bus.model.GetOrderListBean
import com.landario.zuogongjiao.app.util.MMKVUtil

/**
 * Holds no fields of its own, so each method stands alone and reports only through the callbacks
 * it is given.
 */
class MyOrderViewModel : BaseViewModel() {

    fun getOrderList(
        type: Int,
        success: (ArrayList<GetOrderListBean>) -> Unit,
        failed: () -> Unit
    ) {
        requestFlow(
            {
                // The map's keys become the field names in the body built by requestBodyCreate, so
                // renaming a key changes what the server receives.
                val requestHash = hashMapOf<String, Any>()
                requestHash["type"] = type
                val userInfo = MMKVUtil.decodeUser("user")
                // If decodeUser returns no user, userId is sent as an empty string rather than
                // left out, so the request still goes out.
                requestHash["userId"] = userInfo?.userId ?: ""
                val requestBody = requestBodyCreate(requestHash)
                getApiService().getOrderList(requestBody)
            },
            { success(it) },
            { failed();it.printStackTrace() }
        )
    }

    /**
     * Sends only orderId, with no userId, unlike the other three methods.
     */
    fun checkOrder(orderId: Int, success: (String) -> Unit, failed: () -> Unit) {
        requestFlow(
            {
                val requestHash = hashMapOf<String, Any>()
                requestHash["orderId"] = orderId
                val requestBody = requestBodyCreate(requestHash)
                getApiService().checkOrder(requestBody)
            },
            { success(it) },
            { failed();it.printStackTrace() }
        )
    }

    /**
     * Builds the same body as returnTicket (orderNo plus userId); the two differ only in the
     * endpoint they call.
     */
    fun cancelOrder(orderNo: String, success: (Boolean) -> Unit, failed: () -> Unit) {
        requestFlow(
            {
                val requestHash = hashMapOf<String, Any>()
                requestHash["orderNo"] = orderNo
                val userInfo = MMKVUtil.decodeUser("user")
                requestHash["userId"] = userInfo?.userId ?: ""
                val requestBody = requestBodyCreate(requestHash)
                getApiService().cancelCustomBusOrder(requestBody)
            },
            { success(it) },
            { failed();it.printStackTrace() }
        )
    }

    fun returnTicket(orderNo: String, success: (Boolean) -> Unit, failed: () -> Unit) {
        requestFlow(
            {
                val requestHash = hashMapOf<String, Any>()
                requestHash["orderNo"] = orderNo
                val userInfo = MMKVUtil.decodeUser("user")
                requestHash["userId"] = userInfo?.userId ?: ""
                val requestBody = requestBodyCreate(requestHash)
                getApiService().returnTicket(requestBody)
            },
            { success(it) },
            { failed();it.printStackTrace() }
        )
    }
}
