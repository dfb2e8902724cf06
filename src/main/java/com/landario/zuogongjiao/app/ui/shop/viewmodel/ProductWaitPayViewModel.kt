/*
 * Backs the screen for an unpaid shop order: it loads the order detail with a location, cancels
 * the order, loads its write-off details and starts payment by the method held in payType. Results
 * reach the screen through the LiveData fields, except cancelOrder, which reports through its
 * callback. pay() reads the order number from order, so order should be set before pay() is
 * called.
 */
package com.landario.zuogongjiao.app.ui.shop.viewmodel

import androidx.lifecycle.MutableLiveData
import com.hjq.toast.Toaster
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlow
import com.landario.baselibrary.ext.requestFlowNoCheck
import com.landario.zuogongjiao.app.ext.requestBodyCreate
import com.landario.zuogongjiao.app.ext.toRequestBody
import com.landario.zuogongjiao.app.net.getApiService
import com.landario.zuogongjiao.app.ui.code.model.SignBean
import com.landario.zuogongjiao.app.ui.shop.model.CreateOrderBean
import com.landario.zuogongjiao.app.ui.shop.model.OrderWaitPayBean
import com.landario.zuogongjiao.app.util.MMKVUtil

class ProductWaitPayViewModel : BaseViewModel() {

    /**
     * If this is still null when pay() runs, shoppingOrderNo is sent as an empty string.
     */
    var order: CreateOrderBean? = null

    //待支付订单详情
    val orderWaitPay = MutableLiveData<OrderWaitPayBean?>()

    //核销明细
    var checkList: MutableList<List<CreateOrderBean.CheckBean>> = mutableListOf()

    /**
     * Chooses the branch in pay(): 0 is points, 1 is WeChat and 2 (the default) is Alipay; any
     * other value makes pay() send no request.
     */
    var payType = 2

    val aliPay = MutableLiveData<String>()

    val points = MutableLiveData<Boolean>()

    val weChat = MutableLiveData<SignBean?>()

    val productCount = MutableLiveData<Int>()

    var mPriceText = ""


    /**
     * 获取待支付订单详情
     */
    fun getWaitPayDetail(orderNo: String) {
        requestFlowNoCheck({
            // The located city overrides the selected city; if neither is stored, fixed fallback
            // coordinates are sent below.
            var bean = MMKVUtil.decodeSelectCity("SELECT_CITY")
            val bean1 = MMKVUtil.decodeLocationCity("LOCATION_CITY")
            if (bean1 != null) {
                bean = bean1
            }
            val map = hashMapOf<String, Any>()
            map["shoppingOrderNo"] = orderNo
            map["lon"] = bean?.longitude ?: "115.175659"
            map["lat"] = bean?.latitude ?: "36.335279"
            getApiService().getWaitPayDetail(map.toRequestBody())
        }, {
            // The data is posted even when success is false, so observers can receive null; the
            // server message is then shown as a toast.
            orderWaitPay.value = it.data
            if (!it.success) {
                Toaster.show(it.msg)
            }
        }, {
        })
    }

    /**
     * 取消待支付订单
     */
    fun cancelOrder(orderNo: String, result: () -> Unit) {
        requestFlowNoCheck({
            val map = hashMapOf<String, Any>()
            map["shoppingOrderNo"] = orderNo
            getApiService().cancelShoppingOrder(map.toRequestBody())
        }, {
            // Runs only on the success path; the error handler is empty, so a failed cancel gives
            // the caller no signal.
            result()
        }, {
        })
    }

    /**
     * 获取订单核销明细
     */
    fun getOderCheckList(orderNo: String) {
        requestFlowNoCheck({
            val map = hashMapOf<String, Any>()
            map["shoppingOrderNo"] = orderNo
            getApiService().getOderCheckList(map.toRequestBody())
        }, {
            // Null data becomes an empty list, and each call replaces the previous list.
            checkList = it.data?.toMutableList() ?: arrayListOf()
        }, {
        })
    }

    fun pay() {
        if (payType == 0) {//积分
            requestFlow({
                val map = hashMapOf<String, Any>()
                val orderNo = order?.orderNo ?: ""
                map["shoppingOrderNo"] = orderNo
                getApiService().pointsPay(this.requestBodyCreate(map))
            }, {
                // points receives true on success and false on failure, so one observer can handle
                // both outcomes.
                points.value = true
                Toaster.show("购买成功")
            }, {
                points.value = false
                Toaster.show("支付失败")
            })
        }
        if (payType == 1) {//微信
            requestFlowNoCheck({
                val map = hashMapOf<String, Any>()
                val orderNo = order?.orderNo ?: ""
                map["shoppingOrderNo"] = orderNo
                getApiService().wxPay(this.requestBodyCreate(map))
            }, {
                val data = it.data
                // A missing WeChat sign result counts as a failure, the same as a request error.
                if (data != null) {
                    weChat.value = data
                } else {
                    Toaster.show("支付失败")
                }
            }, {
                Toaster.show("支付失败")
            })
        }
        if (payType == 2) {//支付宝
            requestFlow({
                val map = hashMapOf<String, Any>()
                val orderNo = order?.orderNo ?: ""
                map["shoppingOrderNo"] = orderNo
                getApiService().aliPay(this.requestBodyCreate(map))
            }, {
                // The returned Alipay string is posted for the screen; a null result only shows
                // the failure toast.
                if (it != null) {
                    aliPay.value = it
                } else {
                    Toaster.show("支付失败")
                }
            }, {
                Toaster.show("支付失败")
            })
        }
    }
}
