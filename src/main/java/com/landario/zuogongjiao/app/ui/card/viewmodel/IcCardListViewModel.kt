/*
 * ViewModel for the IC card screens: it loads the user's bound cards into mCardList, unbinds a
 * card, and queries the info of a single card. Each operation passes requestFlowNoCheck three
 * blocks: one that builds and sends the request, one that handles the response and one that
 * handles errors. The userId comes from the "user" record stored in MMKVUtil.
 * queryIcCardInfoSuspend turns the callback-based card-info query into a suspend function.
 */
package com.landario.zuogongjiao.app.ui.card.viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.hjq.toast.Toaster
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlowNoCheck
import com.landario.zuogongjiao.app.ext.requestBodyCreate
import com.landario.zuogongjiao.app.net.apiService
import com.landario.zuogongjiao.app.sanlian.SortUtils
import com.landario.zuogongjiao.app.ui.annual.model.QueryIcCardInfoBean
import com.landario.zuogongjiao.app.ui.card.bean.IcCardBindList
import com.landario.zuogongjiao.app.util.MMKVUtil
import com.landario.zuogongjiao.app.util.StringUtils
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class IcCardListViewModel : BaseViewModel() {

    /*获取已绑卡的列表*/
    var mCardList = MutableLiveData<List<IcCardBindList>>()

    /*解绑ic卡*/
    fun cancelBindIcCard(
        cardNo: String,
        success: () -> Unit
    ) {

        requestFlowNoCheck ({
            val param = HashMap<String, Any>()
            var userId = MMKVUtil.decodeUser("user")?.userId ?: ""
            param["userId"] = userId
            param["cardNo"] = cardNo
            apiService.cancelBindCard(requestBodyCreate(param))
        }, {
            // The caller's callback runs only when the response reports success; otherwise the
            // server message is shown as a toast.
            if (it.isSucces())
                success.invoke()
            else
                Toaster.show(it.msg)
        }, {
            it.printStackTrace()
        })


    }

    fun getIcCardList() {

        requestFlowNoCheck ({
            val param = HashMap<String, Any>()
            var userId = MMKVUtil.decodeUser("user")?.userId ?: ""
            param["userId"] = userId
            apiService.getIcCardBindList(requestBodyCreate(param))
        }, {
            // A null data list is published as an empty list, so observers get an empty list
            // rather than null after this request.
            mCardList.value = it.data ?: emptyList()
        }, {
            // Failures also publish an empty list, which replaces any earlier value.
            mCardList.value = emptyList()
            it.printStackTrace()
        })

    }

    /*网络请求的IC卡的信息*/
    private fun queryIcCardInfo(cardId: String, success: (QueryIcCardInfoBean?) -> Unit) {

        requestFlowNoCheck ({


            // The timestamp is in whole seconds; for example, 123456789 ms becomes "123456".
            val timeStamp = (System.currentTimeMillis() / 1000).toString()
            val randomStr = StringUtils.randomString(length = 10)
            val fullUrl = "ws://bus-app.example:41886/IC/ICCard/QueryCardInfo"

            val bgParam: HashMap<String, Any> = HashMap()
            bgParam["appType"] = "OP"
            bgParam["appId"] = "YOUR_APP_ID"
            bgParam["signType"] = "MD5"
            bgParam["signVersion"] = "1.0"
            bgParam["timeStamp"] = timeStamp
            bgParam["url"] = fullUrl
            bgParam["nonce"] = randomStr

            val innerParam = HashMap<String, Any>()
            innerParam["merchantCode"] = "YOUR_MERCHANT_CODE"
            innerParam["cardId"] = cardId

            // The nested data map goes into the outer body, while its JSON string is what gets
            // signed.
            bgParam["data"] = innerParam
            val gson = Gson()
            val innerParamJsonStr = gson.toJson(innerParam)
            // The signature comes from SortUtils.sort over the data JSON, nonce, timestamp and
            // URL; the nonce and timestamp are the same values sent in the body.
            bgParam["signature"] =
                SortUtils.sort(innerParamJsonStr, randomStr, timeStamp, fullUrl)


            apiService.queryIcCardInfo(requestBodyCreate(bgParam))
        }, {
            if (it.data != null)
                success.invoke(it.data)
            else
                success.invoke(null)
        }, {
            // Errors still invoke the callback, with null, so a waiting queryIcCardInfoSuspend
            // resumes instead of staying suspended.
            success.invoke(null)
            it.printStackTrace()
        })
    }

    suspend fun queryIcCardInfoSuspend(cardId: String): QueryIcCardInfoBean? {
        return suspendCancellableCoroutine { continuation ->
            queryIcCardInfo(cardId){
                // Resumes with the card info, or with null when data is null or the request fails.
                continuation.resume(it)
            }
        }
    }

}
