/*
 * Sends the IC card requests for this view model. bindIcCard posts the stored user's id with the
 * card details and calls success only on status 200. icCardVerify builds a signed envelope and
 * calls success only when the response data reports result true. mCardList holds the bound card
 * list that the list handlers fill.
 */
package com.landario.zuogongjiao.app.ui.card.viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.hjq.toast.Toaster
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlowNoCheck
import com.landario.zuogongjiao.app.ext.requestBodyCreate
import com.landario.zuogongjiao.app.net.getApiService
import com.landario.zuogongjiao.app.sanlian.SortUtils
import com.landario.zuogongjiao.app.ui.card.bean.IcCardBindList
import com.landario.zuogongjiao.app.util.MMKVUtil
import com.landario.zuogongjiao.app.util.StringUtils

class BindIcCardViewModel : BaseViewModel() {

    /**
     * The list handlers set this to the response data, or to an empty list when the data is null
     * or the request fails.
     */
    var mCardList = MutableLiveData<List<IcCardBindList>>()

    /**
     * 绑定IC卡
     */
    fun bindIcCard(cardNo: String, idNo: String, name: String, success: () -> Unit) {
        requestFlowNoCheck(
            block = {
                val map = HashMap<String, Any>()
                val userId = MMKVUtil.decodeUser("user")?.userId ?: ""
                map["userId"] = userId
                map["cardNo"] = cardNo
                map["idNo"] = idNo
                map["name"] = name
                getApiService().bindIcCard(requestBodyCreate(map))
            }, success = { response ->
                if (response.status == 200) {
                    success()
                } else {
                    // A non-200 status shows the server message, but a thrown error below is only
                    // printed, so the user sees nothing.
                    Toaster.show(response.msg)
                }
            }, error = {
                it.printStackTrace()
            }
        )
    }

    /**
     * IC卡认证
     */
    fun icCardVerify(cardId: String, cardHolderName: String, idNumber: String, success: () -> Unit) {
        // The signature covers the JSON of paramData alone, not the outer params, together with
        // the same nonce, timestamp and URL placed in params. The timestamp is in whole seconds,
        // so 5999 ms becomes "5".
        requestFlowNoCheck(
            block = {
                val timestamp = (System.currentTimeMillis() / 1000).toString()
                val nonce = StringUtils.randomString(length = 10)
                val baseUrl = "ws://transit-app.example:41886//IC/ICCard/Verification"
                val params = HashMap<String, Any>()
                params["appType"] = "OP"
                params["appId"] = "YOUR_APP_ID"
                params["signType"] = "MD5"
                params["signVersion"] = "1.0"
                params["timeStamp"] = timestamp
                params["url"] = baseUrl
                params["nonce"] = nonce
                val paramData = HashMap<String, Any>()
                paramData["cardId"] = cardId
                paramData["cardHolderName"] = cardHolderName
                paramData["idNumber"] = idNumber
                paramData["businessCode"] = "5002"
                paramData["merchantCode"] = "0310"
                params["data"] = paramData
                // 获取参数json字符串
                val buildParams = Gson().toJson(paramData)
                // 生成签名字符串
                val signature = SortUtils.sort(buildParams, nonce, timestamp, baseUrl)
                params["signature"] = signature
                getApiService().icCardVerification(requestBodyCreate(params))
            }, success = { response ->
                val result = response?.data?.result ?: false
                if (result) {
                    success()
                } else {
                    // A missing body, missing data or result false all end here, and a thrown
                    // error shows the same message.
                    Toaster.show("绑定失败，请检查相关信息是否正确!")
                }
            }, error = {
                Toaster.show("绑定失败，请检查相关信息是否正确!")
                it.printStackTrace()
            }
        )
    }

}
