/*
 * Holds one selected IC card order in mOrder and sends refund or confirm-receipt requests for it,
 * each built as a map of the order id and the current user id. Results go back through the
 * caller's success or failed callbacks.
 */
package com.landario.zuogongjiao.app.ui.buycard.viewmodel

import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlowNoCheck
import com.landario.zuogongjiao.app.base.SysConsts
import com.landario.zuogongjiao.app.ext.requestBodyCreate
import com.landario.zuogongjiao.app.net.ApiResponseOne
import com.landario.zuogongjiao.app.net.getApiService
import com.landario.zuogongjiao.app.ui.buycard.bean.GetIcCardOrderListBean

class IcCardOrderStatusViewModel : BaseViewModel(){

    /**
     * Must be set before refund or confirmReceivedGood; while it is null, both send an empty
     * string as the id rather than stopping before the request.
     */
    var mOrder: GetIcCardOrderListBean ?= null


    /**
     * 退货
     */
    fun refund(
        success: (result: Any) -> Unit,
        failed: () -> Unit
    ){
        // On success only the response's data field reaches the caller; on error failed is called
        // first, then the stack trace is printed.
        requestFlowNoCheck(
            block = {
                val map = HashMap<String, Any>()
                map["id"] = mOrder?.id ?: ""
                map["userId"] = SysConsts.userId

                getApiService().refundBuyIcCard(requestBodyCreate(map))
            },
            success = {
                success.invoke(it.data)
            },
            error = {
                failed.invoke()
                it.printStackTrace()
            }
        )
    }

    /**
     * 确认收货
     */
    fun confirmReceivedGood(
            success: (result: Any) -> Unit,
            failed: () -> Unit
    ){
        // Unlike refund, success passes the whole response object rather than its data field, so
        // callers read data themselves.
        requestFlowNoCheck(
                block = {
                    val map = HashMap<String, Any>()
                    map["id"] = mOrder?.id ?: ""
                    map["userId"] = SysConsts.userId

                    getApiService().confirmReceivedGood(requestBodyCreate(map))
                },
                success = {
                    success.invoke(it)
                },
                error = {
                    failed.invoke()
                    it.printStackTrace()
                }
        )
    }

}
