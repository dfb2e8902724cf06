/*
 * Sends the current user's IC card order requests: fetch the order list, cancel an order, confirm
 * receipt and ask for a refund. Each method builds a parameter map that always carries
 * SysConsts.userId. It hands an API call to requestFlow or requestFlowNoCheck and passes the
 * result or error to callbacks supplied by the caller.
 */
package com.landario.zuogongjiao.app.ui.buycard.viewmodel

import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlow
import com.landario.baselibrary.ext.requestFlowNoCheck
import com.landario.baselibrary.net.AppException
import com.landario.zuogongjiao.app.base.SysConsts
import com.landario.zuogongjiao.app.ext.requestBodyCreate
import com.landario.zuogongjiao.app.ext.toRequestBody
import com.landario.zuogongjiao.app.net.getApiService
import com.landario.zuogongjiao.app.ui.buycard.bean.GetIcCardOrderListBean

class MyIcCardOrderViewModel : BaseViewModel() {

    fun getICCardOrderList(success: (ArrayList<GetIcCardOrderListBean>) -> Unit, failed: () -> Unit) {
        requestFlow(
            {
                val params = HashMap<String, Any>()
                params["userId"] = SysConsts.userId
                getApiService().getIcCardOrderList(params.toRequestBody())
            },
            {
                // A null list calls neither success nor failed, so the caller gets no callback in
                // that case.
                it?.let { list -> success(list) }
            },
            {
                // failed receives no error detail; the exception is only printed.
                failed()
                it.printStackTrace()
            }
        )
    }

    fun cancelOrder(orderId: String, success: () -> Unit, failed: (AppException) -> Unit) {
        requestFlow(
            {
                val params = HashMap<String, Any>()
                params["userId"] = SysConsts.userId
                // The order is identified to the server under the key "id", as in the other order
                // actions.
                params["id"] = orderId
                getApiService().cancelBuyIcCardOrder(params.toRequestBody())
            },
            {
                success()
            },
            {
                failed(it)
                it.printStackTrace()
            }
        )
    }

    /**
     * Unlike the first two methods, this uses requestFlowNoCheck and requestBodyCreate. success
     * gets the whole response object rather than an unwrapped value.
     */
    fun confirmReceivedGood(orderId: String, success: (Any) -> Unit, failed: (AppException) -> Unit) {
        requestFlowNoCheck(
            {
                val params = HashMap<String, Any>()
                params["id"] = orderId
                params["userId"] = SysConsts.userId
                getApiService().confirmReceivedGood(requestBodyCreate(params))
            },
            {
                success(it)
            },
            {
                failed(it)
                it.printStackTrace()
            }
        )
    }

    fun refund(orderId: String, success: (Any) -> Unit, failed: () -> Unit) {
        requestFlowNoCheck(
            {
                val params = HashMap<String, Any>()
                params["id"] = orderId
                params["userId"] = SysConsts.userId
                getApiService().refundBuyIcCard(requestBodyCreate(params))
            },
            {
                // Only the response's data field reaches success, unlike confirmReceivedGood,
                // which passes the full response.
                success(it.data)
            },
            {
                failed()
                it.printStackTrace()
            }
        )
    }
}
