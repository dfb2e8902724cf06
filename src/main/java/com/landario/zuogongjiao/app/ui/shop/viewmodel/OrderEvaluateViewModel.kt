/*
 * Submits a star rating and text review for the order held in orderNum. Set orderNum before
 * calling getOrderEvaluate. On success, state becomes true and a toast is shown.
 */
package com.landario.zuogongjiao.app.ui.shop.viewmodel

import androidx.lifecycle.MutableLiveData
import com.hjq.toast.Toaster
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlow
import com.landario.zuogongjiao.app.ext.requestBodyCreate
import com.landario.zuogongjiao.app.net.getApiService

class OrderEvaluateViewModel : BaseViewModel() {

    val state = MutableLiveData<Boolean>()

    var orderNum = ""

    /**
     * 提交订单评价
     */
    fun getOrderEvaluate(starLevel: Int, content: String) {
        requestFlow(
            {
                val map = java.util.HashMap<String, Any>()
                map["orderNo"] = orderNum
                map["content"] = content
                map["starLevel"] = starLevel


                getApiService().getOrderEvaluate(requestBodyCreate(this,map))

            }, {
                // The shown code never sets state to false, and a failed request leaves it
                // unchanged.
                state.value =true
                Toaster.show("提交成功")

            }, {


            }
        )
    }
}
