/*
 * Fetches the current user's refund orders through a signed request and publishes them in
 * refundRecordList for the screen to observe. The data map is wrapped in an envelope of fixed app
 * fields, a timestamp in seconds, a 10-character nonce and the target url. The signature is built
 * from the JSON of the data map together with those three values.
 */
package com.landario.zuogongjiao.app.ui.code.viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlowNoCheck
import com.landario.zuogongjiao.app.ext.requestBodyCreate
import com.landario.zuogongjiao.app.net.apiService
import com.landario.zuogongjiao.app.sanlian.SortUtils
import com.landario.zuogongjiao.app.ui.code.model.RefundRecordSanLian
import com.landario.zuogongjiao.app.util.MMKVUtil
import com.landario.zuogongjiao.app.util.StringUtils

class RefundApplyRecordsViewModel : BaseViewModel() {
    /**
     * Holds the last list received; null is posted when the third block of the request runs.
     */
    val refundRecordList = MutableLiveData<List<RefundRecordSanLian>>()


    //三联-获取退款记录
    fun getAppRefundRecordSanLian() {
        requestFlowNoCheck(
            {
                // The timestamp is in seconds, not milliseconds: 12345678 ms becomes "12345".
                val requestTime = (System.currentTimeMillis() / 1000).toString()
                val random = StringUtils.randomString(length = 10)
                val url = "ws://api.transit.example:41886/account/queryRefundOrderList"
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
                val user = MMKVUtil.decodeUser("user")
                dataMap["userId"] = user?.userId ?: ""
                map["data"] = dataMap
                // The nonce, timestamp and url given to the signature are the same values placed
                // in the envelope above, so both must come from these variables.
                map["signature"] =
                    SortUtils.sort(Gson().toJson(dataMap), random, requestTime, url)
                apiService.queryRefundOrderList(requestBodyCreate(map))
            },
            {
                // A reply without data leaves the previous list unchanged.
                if (it.data != null) {
                    refundRecordList.value = it.data
                }

            },
            {
                refundRecordList.value = null
            }
        )
    }
}
