/*
 * Drives a wallet refund in two steps. refundApply loads the recharge orders the wallet can still
 * refund into dateRechargeRecord, and executeRefund submits the refund and signals success through
 * executeRefundState. Both build the same signed envelope as the other refund requests, differing
 * only in url and data fields. Both read walletId, which the caller must set beforehand.
 */
package com.landario.zuogongjiao.app.ui.code.viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.hjq.toast.Toaster
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlowNoCheck
import com.landario.zuogongjiao.app.ext.requestBodyCreate
import com.landario.zuogongjiao.app.net.apiService
import com.landario.zuogongjiao.app.sanlian.SortUtils
import com.landario.zuogongjiao.app.ui.code.model.RechargeRecordSanLian
import com.landario.zuogongjiao.app.util.StringUtils

class RefundApplyViewModel: BaseViewModel() {

    /**
     * Only ever set to true; a refused refund shows a toast instead of posting false.
     */
    val executeRefundState = MutableLiveData<Boolean>()

    //三联-获取可退款订单记录
    val dateRechargeRecord = MutableLiveData<RechargeRecordSanLian>()

    /**
     * Sends the wallet id with fixed merchant and business codes. The signature covers the JSON of
     * exactly this data map plus the nonce, timestamp and url.
     */
    fun executeRefund() {
        requestFlowNoCheck(
            {
                val requestTime = (System.currentTimeMillis() / 1000).toString()
                val random = StringUtils.randomString(length = 10)
                val url = "ws://api.transit.example:41886/wallet/tran/appRefund"

                val map = hashMapOf<String, Any>()
                map["appType"] = "OP"
                map["appId"] = "YOUR_APP_ID"
                map["signType"] = "MD5"
                map["signVersion"] = "1.0"
                map["timeStamp"] = requestTime
                map["url"] = url
                map["nonce"] = random
                val dataMap = hashMapOf<String, Any>()
                dataMap["merchantCode"] = "1304"
                dataMap["businessCode"] = "5002"
                dataMap["walletId"] = walletId

                map["data"] = dataMap
                map["signature"] =
                    SortUtils.sort(Gson().toJson(dataMap), random, requestTime, url)
                apiService.appRefund(requestBodyCreate(map))
            },
            {
                // There are three outcomes: null data does nothing, false shows the server
                // message, and true posts to executeRefundState.
                if (it.data != null) {
                    if (!it.data) {
                        Toaster.show(it.msg)
                    } else {
                        executeRefundState.value = true
                    }
                }
            },
            {

            }
        )
    }

    /**
     * Both requests read this when they run, so a value that was never set sends an empty wallet
     * id.
     */
    var walletId = ""

    /**
     * 三联-退款-获取可退款订单记录
     */
    //获取当前钱包可退款的充值订单
    fun refundApply() {
        // Unlike executeRefund, this request sends no business code, only the merchant code and
        // wallet id.
        requestFlowNoCheck(
            {
                val requestTime = (System.currentTimeMillis() / 1000).toString()
                val random = StringUtils.randomString(length = 10)
                val url =
                    "ws://api.transit.example:41886/wallet/query/availableRechargeOrderList"

                val map = hashMapOf<String, Any>()
                map["appType"] = "OP"
                map["appId"] = "YOUR_APP_ID"
                map["signType"] = "MD5"
                map["signVersion"] = "1.0"
                map["timeStamp"] = requestTime
                map["url"] = url
                map["nonce"] = random
                val dataMap = hashMapOf<String, Any>()
                dataMap["merchantCode"] = "1304"
                dataMap["walletId"] = walletId

                map["data"] = dataMap
                map["signature"] =
                    SortUtils.sort(Gson().toJson(dataMap), random, requestTime, url)

                apiService.availableRechargeOrderList(requestBodyCreate(map))

            },
            {
                // The data is posted as received, so a reply with null data also clears the
                // record.
                dateRechargeRecord.value = it.data
            },
            {
                // Observers get null here as well, so they must handle a null record.
                dateRechargeRecord.value = null
            }
        )
    }


}
