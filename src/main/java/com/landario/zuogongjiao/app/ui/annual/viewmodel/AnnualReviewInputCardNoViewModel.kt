/*
 * Builds a signed request that queries one IC card's details and reports the outcome through
 * caller-supplied callbacks. queryIcCardInfo gathers fixed envelope fields, a timestamp, a random
 * nonce and the card data, signs them with SortUtils, then calls the API through
 * requestFlowNoCheck. mCardTypeName and mCardTypeId hold card-type state for the screen, but the
 * query never reads or writes them.
 */
package com.landario.zuogongjiao.app.ui.annual.viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlowNoCheck
import com.landario.zuogongjiao.app.ext.requestBodyCreate
import com.landario.zuogongjiao.app.net.getApiService
import com.landario.zuogongjiao.app.sanlian.SortUtils
import com.landario.zuogongjiao.app.ui.annual.model.QueryIcCardInfoBean
import com.landario.zuogongjiao.app.util.StringUtils

class AnnualReviewInputCardNoViewModel : BaseViewModel() {

    var mCardTypeName = ""
    val mCardTypeId = MutableLiveData<Int>()

    fun queryIcCardInfo(
        cardId:String,
        success: (QueryIcCardInfoBean?) -> Unit,
        failed: () -> Unit
    ){
        requestFlowNoCheck({
            // Whole seconds as a string: 1234567 ms becomes "1234".
            val timeStamp = System.currentTimeMillis().div(1000).toString()
            // A fresh 10-character nonce is made on each call, and the same value goes into both
            // params and the signature.
            val nonce = StringUtils.randomString(length = 10)
            val params = HashMap<String, Any>()
            params["appType"] = "OP"
            params["appId"] = "YOUR_APP_ID"
            params["signType"] = "MD5"
            params["signVersion"] = "1.0"
            params["timeStamp"] =timeStamp
            params["url"] = "ws://card-api.example:41886/IC/ICCard/QueryCardInfo"
            params["nonce"] = nonce
            // The card payload is nested under "data" and also serialized on its own so it can be
            // signed.
            val data = HashMap<String,String>()
            data["merchantCode"]="0310"
            data["cardId"]=cardId
            params["data"] = data
            // the signature covers the JSON data, nonce, timestamp and url
            val dataStr = Gson().toJson(data)
            // The url passed here must match params["url"] exactly; the literal appears twice, so
            // changing only one would sign a different url.
            val signature = SortUtils.sort(dataStr,nonce,timeStamp,"ws://card-api.example:41886/IC/ICCard/QueryCardInfo")
            params["signature"] = signature
            getApiService().queryIcCardInfo(requestBodyCreate(params))
        },{
            // it.data may be null, and success receives it unchanged.
            success(it.data)
        },{
            // The caller gets no error detail; the exception is only printed.
            failed()
            it.printStackTrace()
        })
    }
}
