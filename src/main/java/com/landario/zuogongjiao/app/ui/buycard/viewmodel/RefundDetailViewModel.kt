/*
 * Posts a refund request for a bought card order, building the body from the order id and the
 * stored user id, then reports back through success or failed.
 */
package com.landario.zuogongjiao.app.ui.buycard.viewmodel

import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlowNoCheck
import com.landario.zuogongjiao.app.base.SysConsts
import com.landario.zuogongjiao.app.ext.requestBodyCreate
import com.landario.zuogongjiao.app.net.apiService

class RefundDetailViewModel : BaseViewModel() {

    fun refund(orderId:String,success:(Any)->Unit,failed:()->Unit){
        requestFlowNoCheck({
            val body= requestBodyCreate(hashMapOf<String,Any>().apply {
                put("id",orderId)
                // The user id is read from SysConsts on each refund call rather than kept in this
                // view model.
                put("userId", SysConsts.getUserId())
            })
            // Success gets only the response's data field, and failed runs before the stack trace
            // is printed.
            apiService.refundBuyIcCard(body)
        },{success(it.data)},{failed();it.printStackTrace()})
    }

}
