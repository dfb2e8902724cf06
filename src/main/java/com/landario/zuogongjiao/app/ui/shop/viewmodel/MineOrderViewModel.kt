/*
 * Loads the stored user's orders, their unpaid orders and one order's evaluation details from the
 * API service into LiveData for observers, and saves a pay-type setting. Each method builds a
 * string-keyed map, turns it into a request body and runs it through requestFlow or
 * requestFlowNoCheck. getOrder reads the mutable type and page fields, so callers set them before
 * calling it.
 */
package com.landario.zuogongjiao.app.ui.shop.viewmodel

import androidx.lifecycle.MutableLiveData
import com.hjq.toast.Toaster
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlow
import com.landario.baselibrary.ext.requestFlowNoCheck
import com.landario.baselibrary.util.LogUtils
import com.landario.zuogongjiao.app.base.SysConsts
import com.landario.zuogongjiao.app.ext.requestBodyCreate
import com.landario.zuogongjiao.app.ext.toRequestBody
import com.landario.zuogongjiao.app.net.getApiService
import com.landario.zuogongjiao.app.ui.shop.model.EvaluateDetails
import com.landario.zuogongjiao.app.ui.shop.model.OrderBeanRecord
import com.landario.zuogongjiao.app.util.MMKVUtil

class MineOrderViewModel : BaseViewModel() {
    /**
     * Sent to the server as the order "status" filter.
     */
    var type = 0
    var page = 1
    val data = MutableLiveData<List<OrderBeanRecord>>()
    val waitPay = MutableLiveData<List<OrderBeanRecord>>()
    var orderDetails = MutableLiveData<EvaluateDetails>()

    //获取用户订单数据
    fun getOrder() {
        requestFlow(
            {
                val map = HashMap<String, Any>()
                // With no stored user, an empty string is sent as userId.
                map["userId"] = MMKVUtil.decodeUser("user")?.userId ?: ""
                map["status"] = type
                map["page"] = page
                // Page size is fixed at 10, so page counts in steps of ten records.
                map["pageSize"] = 10
                getApiService().shoppingOrder(requestBodyCreate(map))
            },
            {
                // Replaces the previous list instead of appending, so each page shows alone.
                data.value = it?.records
            },
            {
            }
        )
    }
//获取未支付订单
    fun getWaitPayList() {
        requestFlowNoCheck(
            {
                val map = HashMap<String, Any>()
                map["userId"] = MMKVUtil.decodeUser("user")?.userId ?: ""
                //固定坐标
                map["lon"] = "115.175659"
                map["lat"] = "36.335279"
                getApiService().getWaitPayList(requestBodyCreate(map))
            },
            {
                // On failure only a log line is written and waitPay keeps its old value.
                waitPay.value = it.data
            },
            {
                LogUtils.e("OK", it.errorMsg)
            }
        )
    }

    fun getOrderEvaluateDetails(orderNum: String) {
        requestFlowNoCheck(
            {
                val map = HashMap<String, Any>()
                map["orderNo"] = orderNum
                getApiService().getOrderEvaluateDetails(requestBodyCreate(map))
            },
            {
                // The model is published even when success is false, and the error message is then
                // shown as a toast.
                orderDetails.value = it.model
                if (!it.success) {
                    Toaster.show(it.errMsg)
                }
            },
            {
            }
        )
    }

    fun updatePayTypeNowSetting(nowSetting: String) {
        requestFlowNoCheck(
            {
                val map = HashMap<String, Any>()
                // Takes the user id from SysConsts, not from the stored user that the other
                // requests read.
                map["userId"] = SysConsts.userId
                map["nowSetting"] = nowSetting
                getApiService().updatePayTypeNowSetting(map.toRequestBody())
            },
            {
                // Listeners on this key receive true only after the request succeeds.
                LiveEventBus.get<Boolean>("UPDATE_PAY_TYPE_SETTING").post(true)
            },
            {
                it.printStackTrace()
            }
        )
    }
}
