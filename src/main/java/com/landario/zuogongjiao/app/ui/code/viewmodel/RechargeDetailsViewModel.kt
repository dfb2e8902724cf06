/*
 * Loads one page of a wallet's transaction list through a signed query and publishes it to
 * LiveData. Callers set walletId, transCode and the page fields before calling getRecharge, since
 * paging is not advanced here. The request, success and failure lambdas are handed to
 * requestFlowNoCheck, and both a missing list and a failed call publish null.
 */
package com.landario.zuogongjiao.app.ui.code.viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlowNoCheck
import com.landario.zuogongjiao.app.ext.requestBodyCreate
import com.landario.zuogongjiao.app.net.getApiService
import com.landario.zuogongjiao.app.sanlian.SortUtils
import com.landario.zuogongjiao.app.ui.code.model.sanlian.TranListItemBean
import com.landario.zuogongjiao.app.util.StringUtils

class RechargeDetailsViewModel : BaseViewModel() {
    var page: Int = 1
    var pageSize: Int = 10
    val data: MutableLiveData<List<TranListItemBean>> = MutableLiveData()
    var walletId: String = ""
    /**
     * Zero means no filter, so walletTranType is left out of the request.
     */
    var transCode: Int = 0
    fun getRecharge() {
        requestFlowNoCheck({
            val timeStamp = (System.currentTimeMillis() / 1000).toString()
            val nonce = StringUtils.randomString(length = 10)
            val dataMap = hashMapOf<String, Any>().apply {
                put("merchantCode", "YOUR_MERCHANT_CODE")
                put("walletId", walletId)
                if (transCode != 0) {
                    put("walletTranType", transCode)
                }
                put("businessCode", "5002")
                // Paging travels as a nested map, so page 2 with size 10 sends pageIndex 2 and
                // pageSize 10.
                put("page", hashMapOf<String, Any>().apply {
                    put("pageIndex", page)
                    put("pageSize", pageSize)
                })
            }
            val assembly = hashMapOf<String, Any>().apply {
                put("appType", "OP")
                put("appId", "YOUR_APP_ID")
                put("signType", "MD5")
                put("signVersion", "1.0")
                put("timeStamp", timeStamp)
                put("url", "ws://wallet.example:41886/wallet/query/getTranList")
                put("nonce", nonce)
                put("data", dataMap)
                // The signature is computed over the JSON of the data map
                put("signature", SortUtils.sort(Gson().toJson(dataMap),
                    nonce,
                    timeStamp,
                    "ws://wallet.example:41886/wallet/query/getTranList"
                ))
            }
            getApiService().getTranList(requestBodyCreate(assembly))

        }, {
            // Null entries are dropped, so [a, null, b] is published as [a, b]; an absent list
            // publishes null.
            if (it.data?.list != null)
                data.value = it.data?.list?.filterNotNull()
            else
                data.value = null
        }, {
            // Failure publishes null too, so observers cannot tell it apart from a response
            // without a list.
            data.value = null
        })
    }
}
