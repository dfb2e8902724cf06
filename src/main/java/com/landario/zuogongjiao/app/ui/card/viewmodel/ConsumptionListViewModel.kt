/*
 * Fetches the consumption flow of one card and publishes it through LiveData. The request is a
 * signed envelope: fixed app fields, a timestamp, a random nonce and a URL wrap an inner data map.
 * The signature is derived from the inner map's JSON together with that nonce, timestamp and URL.
 */
package com.landario.zuogongjiao.app.ui.card.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlowNoCheck
import com.landario.zuogongjiao.app.ext.requestBodyCreate
import com.landario.zuogongjiao.app.net.getApiService
import com.landario.zuogongjiao.app.sanlian.SortUtils
import com.landario.zuogongjiao.app.ui.card.bean.GetConsumptionFlowBeanDataBean
import com.landario.zuogongjiao.app.util.StringUtils

class ConsumptionListViewModel:BaseViewModel() {
    private val TAG="ConsumptionListViewModel"
    /**
     * Observers receive an empty list, never null, when the response or its data is null; errors
     * leave the previous value unchanged.
     */
    var mConsumptionList=MutableLiveData<List<GetConsumptionFlowBeanDataBean>>()
    fun getConsumptionFlow(cardId: String) {
        requestFlowNoCheck(block = {
            val timeStamp: String = (System.currentTimeMillis() / 1000).toString()
            val url = "ws://api.example:41886//IC/ICCard/Verification".replace("ws://", "https://")
            val nonce = StringUtils.randomString(length = 10)
            val map: HashMap<String, Any> = java.util.HashMap()
            map["appType"] = "OP"
            map["appId"] = "YOUR_APP_ID"
            map["signType"] = "MD5"
            map["signVersion"] = "1.0"
            map["timeStamp"] = timeStamp
            map["url"] = url
            map["nonce"] = nonce

            val map1: MutableMap<String, String> = java.util.HashMap()
            map1["cardId"] = cardId
            map1["merchantCode"] = "0310"
            map["data"] = map1

            // Sign the request data together with nonce, timestamp and url
            val requestJson = Gson().toJson(map1)
            map["signature"] = SortUtils.sort(requestJson, nonce, timeStamp, url)
            getApiService().getConsumptionFlow(requestBodyCreate(map))
        }, success = {
            mConsumptionList.value = it?.data ?: emptyList()
        },error = {
            LogUtils.eTag(TAG,it.toString())
            it.printStackTrace()
        })
    }
}
