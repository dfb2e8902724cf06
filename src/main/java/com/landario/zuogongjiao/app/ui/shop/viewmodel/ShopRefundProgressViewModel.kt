/*
 * Fetches one order's refund progress by its orderNo and publishes the result in data for
 * observers.
 */
package com.landario.zuogongjiao.app.ui.shop.viewmodel

import androidx.lifecycle.MutableLiveData
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlow
import com.landario.zuogongjiao.app.ext.requestBodyCreate
import com.landario.zuogongjiao.app.net.getApiService
import com.landario.zuogongjiao.app.ui.shop.model.ShopRefundProgressBean

class ShopRefundProgressViewModel : BaseViewModel() {

    val data = MutableLiveData<ShopRefundProgressBean>()

    fun shoppingOrderRefundDetail(orderNo: String) {
        requestFlow({
            val map = HashMap<String,Any>()
            map["orderNo"] = orderNo
            getApiService().shoppingOrderRefundDetail(requestBodyCreate(map))
        }, {
            // The result is assigned as delivered, with no null check, unlike the merchant query.
            data.value = it
        }, {

        })
    }
}
