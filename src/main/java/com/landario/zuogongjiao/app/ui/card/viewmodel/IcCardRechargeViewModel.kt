/*
 * Loads a user's bound IC cards and exposes them, card details, recharge prices and unbind results
 * to the UI through LiveData and callbacks. Card-info and balance queries send a signed envelope:
 * a seconds timestamp, a 10-character nonce and a signature over the JSON of the inner data map.
 * Callers must set price and mCurrentCard before creating a WeChat or Alipay order, because both
 * order methods read them at request time. Unbinding a card reports through mCancelIcCard; only
 * cancelBindIcCard then reloads mCardList.
 */
package com.landario.zuogongjiao.app.ui.card.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.hjq.toast.Toaster
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlowNoCheck
import com.landario.zuogongjiao.app.ext.requestBodyCreate
import com.landario.zuogongjiao.app.net.getApiService
import com.landario.zuogongjiao.app.sanlian.SortUtils
import com.landario.zuogongjiao.app.ui.annual.model.QueryIcCardInfoBean
import com.landario.zuogongjiao.app.ui.bus.model.CreateWXPayOrderBean
import com.landario.zuogongjiao.app.ui.card.bean.IcCardBindList
import com.landario.zuogongjiao.app.ui.card.bean.QueryIcCardBalanceBeanDataBean
import com.landario.zuogongjiao.app.util.MMKVUtil
import com.landario.zuogongjiao.app.util.StringUtils
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class IcCardRechargeViewModel : BaseViewModel() {
    val TAG = "IcCardRechargeViewModel"
    var mCardId: String = ""
    /**
     * Replaced with the returned bean each time queryIcCardInfo gets non-null data; it is not
     * cleared on failure.
     */
    var cardInfo: QueryIcCardInfoBean? = null
    var mIDCardNo: String = ""
    private var mCardTypeAppId: Int = 0
    /**
     * Read as the order amount by both order methods; if no value was ever set, 0f is sent.
     */
    var price = MutableLiveData<Float>()
    val mCancelIcCard = MutableLiveData<Boolean>()
    val mCardList = MutableLiveData<List<IcCardBindList>>()
    /**
     * Source of cardNo, cardAppTypeID and cardType for both order methods; when null each of those
     * fields is sent as an empty string.
     */
    var mCurrentCard: IcCardBindList? = null

    private fun queryIcCardInfo(cardId: String, success: (QueryIcCardInfoBean) -> Unit, failed: (Int?) -> Unit) {
        requestFlowNoCheck({
            // Seconds, not milliseconds: 12345678 ms becomes "12345", and this same string goes
            // into both the body and the signature.
            val timeStamp = (System.currentTimeMillis() / 1000).toString()
            val nonce = StringUtils.randomString(length = 10)
            val body: HashMap<String, Any> = HashMap()
            body["appType"] = "OP"
            body["appId"] = "YOUR_APP_ID"
            body["signType"] = "MD5"
            body["signVersion"] = "1.0"
            body["timeStamp"] = timeStamp
            body["url"] = "ws://ic-gateway.example:41886/IC/ICCard/QueryCardInfo"
            body["nonce"] = nonce
            //data
            val data = HashMap<String, Any>()
            data["merchantCode"] = "0310"
            data["cardId"] = cardId
            // The map is nested as an object here, but the signature below covers its Gson JSON
            // text, so data must not change after signing.
            body["data"] = data
            // sign the serialized data together with nonce, timestamp and url
            val signature = SortUtils.sort(
                Gson().toJson(data),
                nonce,
                timeStamp,
                "ws://ic-gateway.example:41886/IC/ICCard/QueryCardInfo"
            )
            // The signature is added last so that it is not part of the fields it signs.
            body["signature"] = signature
            getApiService().queryIcCardInfo(requestBodyCreate(body))
        }, {
            // A non-null response whose data is null goes to failed with the server code, while a
            // thrown error gives failed(null); callers can use this to tell the two apart.
            val data = it.data
            if (data != null) {
                // These cached fields change only on a successful lookup, so after a failure they
                // still hold the previous card's values.
                mCardTypeAppId = data.cardAppTypeId
                mIDCardNo = data.idCardNo
                cardInfo = data
                success(data)
            } else {
                failed(it.code)
            }
        }, {
            it.printStackTrace()
            failed(null)
        })
    }

    private fun queryIcBalance(
        cardId: String,
        success: (QueryIcCardBalanceBeanDataBean?) -> Unit
    ) {
        requestFlowNoCheck({
            val timeStamp = (System.currentTimeMillis() / 1000).toString()
            val nonce = StringUtils.randomString(length = 10)
            val body: HashMap<String, Any> = HashMap()
            body["appType"] = "OP"
            body["appId"] = "YOUR_APP_ID"
            body["signType"] = "MD5"
            body["signVersion"] = "1.0"
            body["timeStamp"] = timeStamp
            body["url"] = "ws://ic-gateway.example:41886/IC/ICCard/QueryCardInfo"
            body["nonce"] = nonce
            //data
            val data = HashMap<String, Any>()
            data["merchantCode"] = "0310"
            data["cardId"] = cardId
            body["data"] = data
            // sign the serialized data together with nonce, timestamp and url
            val signature = SortUtils.sort(
                Gson().toJson(data),
                nonce,
                timeStamp,
                "ws://ic-gateway.example:41886/IC/ICCard/QueryCardInfo"
            )
            body["signature"] = signature
            getApiService().queryIcCardBalance(requestBodyCreate(body))
        }, {
            // The success callback doubles as the failure signal: both paths invoke it exactly
            // once, with null whenever no balance data came back.
            success(it?.data)
        }, {
            success(null)
            LogUtils.dTag(TAG, it)
            it.printStackTrace()
        })
    }

    /**
     * Suspends until queryIcBalance reports, and resumes with the balance, or null on any failure.
     */
    suspend fun queryIcBalanceSuspend(cardId: String) = suspendCancellableCoroutine<QueryIcCardBalanceBeanDataBean?> {
        queryIcBalance(cardId) { beanDataBean ->
            it.resume(beanDataBean)
        }
    }

    /**
     * Both failure kinds resume with null, so the error code from queryIcCardInfo is lost to the
     * suspending caller.
     */
    suspend fun queryIcCardInfoSuspend(cardId: String) = suspendCancellableCoroutine<QueryIcCardInfoBean?> {
        queryIcCardInfo(cardId, { beanDataBean ->
            it.resume(beanDataBean)
        }, { _ ->
            it.resume(null)
        })
    }

    fun getPrice(success: (List<Float>) -> Unit, failed: () -> Unit) {
        requestFlowNoCheck({
            val map: HashMap<String, Any> = HashMap()
            // The price list is requested with an empty JSON body.
            getApiService().getIcCardRechargePriceList(requestBodyCreate(map))
        }, {
            success(it.data)
        }, {
            failed()
            it.printStackTrace()
        })
    }

    fun createWXOrder(success: (CreateWXPayOrderBean) -> Unit, failed: () -> Unit) {
        requestFlowNoCheck({
            val body: HashMap<String, Any> = HashMap()
            // With no stored user the userId is sent as an empty string rather than the request
            // being skipped.
            body["userId"] = MMKVUtil.decodeUser("user")?.userId ?: ""
            body["cardNo"] = mCurrentCard?.mCardId ?: ""
            body["amount"] = price.value ?: 0f
            body["cardAppTypeID"] = mCurrentCard?.mCardTypeAppId ?: ""
            body["cardType"] = mCurrentCard?.mCardTypeName ?: ""
            body["terminalID"] = "1122"
            getApiService().createWXPayOrderForICCard(requestBodyCreate(body))
        }, {
            success(it.data)
        }, {
            failed()
            it.printStackTrace()
        })
    }

    fun createAliPayOrder(success: (String) -> Unit, failed: () -> Unit) {
        requestFlowNoCheck({
            val body: HashMap<String, Any> = HashMap()
            body["userId"] = MMKVUtil.decodeUser("user")?.userId ?: ""
            body["cardNo"] = mCurrentCard?.mCardId ?: ""
            body["amount"] = price.value ?: 0f
            body["cardType"] = mCurrentCard?.mCardTypeName ?: ""
            body["cardAppTypeID"] = mCurrentCard?.mCardTypeAppId ?: ""
            // The Alipay order sends its own terminal ID, which differs from the one the WeChat
            // order sends.
            body["terminalID"] = "xxxx"
            getApiService().createAliPayPayOrderForICCard(requestBodyCreate(body))
        }, {
            success(it.data)
        }, {
            failed()
            it.printStackTrace()
        })
    }


    fun getIcCardList() {
        requestFlowNoCheck({
            val body: HashMap<String, Any> = HashMap()
            body["userId"] = MMKVUtil.decodeUser("user")?.userId ?: ""
            getApiService().getIcCardBindList(requestBodyCreate(body))
        }, {
            // Observers always get a list: a null payload or a failed request both post an empty
            // list, never null.
            mCardList.value = it.data ?: listOf()
        }, {
            mCardList.value = listOf()
            it.printStackTrace()
        })
    }


    fun cancelBindIcCard(cardNo: String) {
        requestFlowNoCheck({
            val body: HashMap<String, Any> = HashMap()
            body["userId"] = MMKVUtil.decodeUser("user")?.userId ?: ""
            body["cardNo"] = cardNo
            getApiService().cancelBindCard(requestBodyCreate(body))
        }, {
            // Only a successful unbind triggers getIcCardList, so the list reload happens after
            // mCancelIcCard is set to true.
            if (it.isSucces()) {
                mCancelIcCard.value = true
                getIcCardList()
                Toaster.show("删除成功!")
            } else {
                mCancelIcCard.value = false
                Toaster.show(it.msg)
            }
        }, {
            // A thrown error posts false without a toast, unlike a server refusal, which shows its
            // message.
            mCancelIcCard.value = false
        })
    }

    /**
     * 注销IC卡: unbinds the card from the user; done gets the server's message. When the server
     * refuses, only its message is shown and the list stays as it is.
     */
    fun cardNullificationLoad(cardNo: String, icCardId: String, done: (String) -> Unit) {
        requestFlowNoCheck({
            val body: HashMap<String, Any> = HashMap()
            body["userId"] = MMKVUtil.decodeUser("user")?.userId ?: ""
            body["cardNo"] = cardNo
            body["icCardId"] = icCardId
            // This uses the same endpoint as cancelBindIcCard but also sends icCardId; it does not
            // reload mCardList.
            getApiService().cancelBindCard(requestBodyCreate(body))
        }, {
            if (it.isSucces()) {
                mCancelIcCard.value = true
                // The server's data is preferred as text, and the message is used only when data
                // is null.
                done(it.data?.toString() ?: it.msg)
            } else {
                mCancelIcCard.value = false
                Toaster.show(it.msg)
            }
        }, {
            // On a thrown error, done is never called, so callers waiting on it get only
            // mCancelIcCard = false.
            mCancelIcCard.value = false
            it.printStackTrace()
        })
    }
}
