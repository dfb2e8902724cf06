/*
 * Asks the server to refund the order held in orderNo; success sets apply to true and failure only
 * shows a toast.
 */
package com.landario.zuogongjiao.app.ui.shop.viewmodel

import androidx.lifecycle.MutableLiveData
import com.hjq.toast.Toaster
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlow
import com.landario.zuogongjiao.app.ext.requestBodyCreate
import com.landario.zuogongjiao.app.net.getApiService

class ApplyRefundViewModel : BaseViewModel() {
    /**
     * Set this before calling shoppingOrderRefund, because the request body is built from it.
     */
    var orderNo=""
    /**
     * Only ever set to true; a failed request leaves it unchanged.
     */
    val apply=MutableLiveData<Boolean>()
    fun shoppingOrderRefund() {
        requestFlow({
            val map = HashMap<String, Any?>()
            map["orderNo"] = orderNo
            getApiService().shoppingOrderRefund(requestBodyCreate(map))},
            {apply.value=true},
            {Toaster.show("退款失败！")}
        )
    }
}
