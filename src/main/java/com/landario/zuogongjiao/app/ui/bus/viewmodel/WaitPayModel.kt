/*
 * Drives the pending-payment step of a custom bus order: it creates the order, fetches WeChat or
 * Alipay payment data for an order number, cancels an order and checks whether an order was paid.
 * Each method builds a map, turns it into a request body with requestBodyCreate and calls one
 * getApiService endpoint inside requestFlow or requestFlowRaw. Results reach the caller only
 * through its success and failed callbacks. No state is kept between calls.
 */
package com.landario.zuogongjiao.app.ui.bus.viewmodel

import com.hjq.toast.Toaster
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlow
import com.landario.baselibrary.ext.requestFlowRaw
import com.landario.zuogongjiao.app.ext.requestBodyCreate
import com.landario.zuogongjiao.app.net.getApiService
import com.landario.zuogongjiao.app.ui.bus.model.CreateCustomBusOrderBean
import com.landario.zuogongjiao.app.ui.bus.model.CreateWXPayOrderBean
import com.landario.zuogongjiao.app.util.MMKVUtil

class WaitPayModel : BaseViewModel() {

    /**
     * 创建订单
     */
    fun createCustomBusOrder(map: HashMap<String, Any?>, success: (CreateCustomBusOrderBean) -> Unit, failed: () -> Unit) {
        // The raw variant hands the whole response to success, so the status code is inspected
        // here rather than by the helper.
        requestFlowRaw(
            block = {
                getApiService().createCustomBusOrder(requestBodyCreate(map))
            },
            success = {
                when (it.status) {
                    200 -> {
                        // A 200 response with null data invokes neither callback.
                        it.data?.let { it1 -> success(it1) }
                    }
                    1015 -> {
                        // Status 1015 goes to failed without showing the server message.
                        failed()
                    }
                    else -> {
                        // Any other status only shows the message; neither callback runs, and the
                        // empty error block likewise gives the caller no signal.
                        Toaster.show(it.msg)

                    }
                }
            },
            error = {
            }
        )
    }

    /**
     * 微信支付根据订单号生成交易信息
     */
    fun createWXPayOrder(orderNo: String, success: (CreateWXPayOrderBean) -> Unit, failed: () -> Unit) {
        // Sends type "1" with the order number; on error, failed runs before the stack trace is
        // printed.
        requestFlow(
            block = {
                val hashMap = hashMapOf<String, Any>()
                hashMap["type"] = "1"
                hashMap["orderNo"] = orderNo
                getApiService().createWXPayOrder(requestBodyCreate(hashMap))
            },
            success = {
                success(it)
            },
            error = {
                failed()
                it.printStackTrace()
            }
        )
    }

    /**
     * 支付宝支付根据订单号生成交易信息
     */
    fun createAliPayOrder(orderNo: String, success: (String) -> Unit, failed: () -> Unit) {
        // Same request shape as the WeChat call, but the result is passed on as a plain String.
        requestFlow(
            block = {
                val hashMap = hashMapOf<String, Any>()
                hashMap["type"] = "1"
                hashMap["orderNo"] = orderNo
                getApiService().createAliPayPayOrder(requestBodyCreate(hashMap))
            },
            success = {
                success(it)
            },
            error = {
                failed()
                it.printStackTrace()
            }
        )
    }

    /**
     * 取消定制订单
     */
    fun cancelOrder(orderNo: String, success: (Boolean) -> Unit, failed: () -> Unit) {
        // The userId is read from the user stored under "user" at call time and is sent as an
        // empty string when none is stored.
        requestFlow(
            block = {
                val hashMap = hashMapOf<String, Any>()
                hashMap["orderNo"] = orderNo
                val user = MMKVUtil.decodeUser("user")
                hashMap["userId"] = user?.userId.orEmpty()
                getApiService().cancelCustomBusOrder(requestBodyCreate(hashMap))
            },
            success = {
                success(it)
            },
            error = {
                failed()
                it.printStackTrace()
            }
        )
    }

    /**
     * 检查订单状态，是否支付
     */
    fun checkOrder(orderId : Int, success: (String) -> Unit, failed: () -> Unit) {
        // Unlike the other calls, this one keys the request by a numeric orderId rather than the
        // order number.
        requestFlow(
            block = {
                val hashMap = hashMapOf<String, Any>()
                hashMap["orderId"] = orderId
                getApiService().checkOrder(requestBodyCreate(hashMap))
            },
            success = {
                success(it)
            },
            error = {
                failed()
                it.printStackTrace()
            }
        )
    }
}
