/*
 * Builds three signed POST bodies for account and refund queries and publishes each reply through
 * LiveData. Every call wraps a small data map in the same envelope of fixed app fields, a seconds
 * timestamp, a 10-character nonce and the target url. It then signs the Gson JSON of the data map
 * together with that nonce, timestamp and url via SortUtils.sort. getUserCard fills busCodeBean,
 * and refundIsProceed reads its walletId, so refundIsProceed should run after getUserCard has
 * succeeded or walletId is left out.
 */
package com.landario.zuogongjiao.app.ui.code.viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlowNoCheck
import com.landario.baselibrary.ext.requestNoCheck
import com.landario.zuogongjiao.app.ext.requestBodyCreate
import com.landario.zuogongjiao.app.net.getApiService
import com.landario.zuogongjiao.app.sanlian.SortUtils
import com.landario.zuogongjiao.app.ui.code.model.sanlian.BusCardBean
import com.landario.zuogongjiao.app.util.MMKVUtil
import com.landario.zuogongjiao.app.util.StringUtils

class BusCardViewModel : BaseViewModel() {
    /**
     * Set from getUserCard's reply and cleared to null when that call fails.
     */
    val busCodeBean = MutableLiveData<BusCardBean>()
    /**
     * Holds the adjustState reply; null after a failure, so observers can tell a failed call from
     * false.
     */
    val refundState = MutableLiveData<Boolean>()
    /**
     * Changed only on success; the empty error handler leaves any earlier value in place.
     */
    val dialogState = MutableLiveData<Boolean>()
    var tvCodeNum = ""
    //判断退款是否还能进行
    fun refundIsProceed() {
        // The timestamp is whole seconds, so 12345678 ms becomes "12345"; the same timestamp and
        // random nonce go into both the envelope and the signature, so each is computed once per
        // call. walletId is added to data only when busCodeBean holds one.
        requestNoCheck(
            block = {
                val timeStamp = (System.currentTimeMillis() / 1000).toString()
                val nounce = StringUtils.randomString(length = 10)
                //定义参数data集合内数据
                val params = HashMap<String, Any>().apply {
                    // These fixed fields sit in the envelope only; they are not part of what
                    // SortUtils.sort receives.
                    put("appType", "OP")
                    put("appId", "YOUR_APP_ID")
                    put("signType", "MD5")
                    put("signVersion", "1.0")
                    put("timeStamp", timeStamp)
                    // This url must stay identical to the one passed to SortUtils.sort below,
                    // since both are part of the signed content.
                    put("url", "ws://api.example:41886/wallet/balance/query/AdjustState")
                    put("nonce", nounce)
                }
                //定义Data集合
                val data = HashMap<String, String>()
                data["merchantCode"] = "1304"
                busCodeBean.value?.walletId?.let { data["walletId"] = it }
                //添加参数
                params["data"] = data
                //添加参数签名
                params["signature"] = SortUtils.sort(
                    Gson().toJson(data),
                    nounce,
                    timeStamp,
                    "ws://api.example:41886/wallet/balance/query/AdjustState"
                )
                //存入接口
                val body = requestBodyCreate(params)
                getApiService().adjustState(body)
            },
            success = {
                refundState.value = it.data
            },
            error = {
                refundState.value = null
            }
        )
    }

    //判断退款弹窗是否展示
    fun isAlreadyOffRefund() {
        // User id comes from the stored "user" record and falls back to an empty string, which is
        // still sent and signed.
        requestFlowNoCheck(
            block = {
                val timeStamp = (System.currentTimeMillis() / 1000).toString()
                val nounce = StringUtils.randomString(length = 10)
                //定义参数data集合内数据
                val params = HashMap<String, Any>().apply {
                    put("appType", "OP")
                    put("appId", "YOUR_APP_ID")
                    put("signType", "MD5")
                    put("signVersion", "1.0")
                    put("timeStamp", timeStamp)
                    // As in refundIsProceed, this url and the one signed below must match.
                    put("url", "ws://api.example:41886/account/queryBeingCorpRefundState")
                    put("nonce", nounce)
                }
                //定义Data集合
                val data = HashMap<String, String>()
                data["merchantCode"] = "1304"
                val user = MMKVUtil.decodeUser("user")
                val userId = user?.userId ?: ""
                data["userId"] = userId
                //添加参数
                params["data"] = data
                //添加参数签名
                params["signature"] = SortUtils.sort(
                    Gson().toJson(data),
                    nounce,
                    timeStamp,
                    "ws://api.example:41886/account/queryBeingCorpRefundState"
                )
                //存入接口
                val body = requestBodyCreate(params)
                getApiService().queryBeingCorpRefundState(body)
            }, success = {
                dialogState.value = it.data
            }, error = {

            }
        )
    }

    /**
     * Sends the same user-id data map as isAlreadyOffRefund to getInfo; its result is where
     * refundIsProceed takes walletId from.
     */
    fun getUserCard() {
        this.requestFlowNoCheck(
            block = {
                val timeStamp = (System.currentTimeMillis() / 1000).toString()
                val nounce = StringUtils.randomString(length = 10)
                //定义参数data集合内数据
                val params = HashMap<String, Any>().apply {
                    put("appType", "OP")
                    put("appId", "YOUR_APP_ID")
                    put("signType", "MD5")
                    put("signVersion", "1.0")
                    put("timeStamp", timeStamp)
                    // Signed again below; changing one copy without the other changes what the
                    // signature covers.
                    put("url", "ws://api.example:41886/account/getInfo")
                    put("nonce", nounce)
                }
                //定义Data集合
                val data = HashMap<String, String>()
                data["merchantCode"] = "1304"
                val user = MMKVUtil.decodeUser("user")
                val userId = user?.userId ?: ""
                data["userId"] = userId
                //添加参数
                params["data"] = data
                //添加参数签名
                params["signature"] = SortUtils.sort(
                    Gson().toJson(data),
                    nounce,
                    timeStamp,
                    "ws://api.example:41886/account/getInfo"
                )
                //存入接口
                val body = requestBodyCreate(params)
                getApiService().getInfo(body)
            }, success = {
                busCodeBean.value = it.data
            }, error = {
                busCodeBean.value = null
                it.printStackTrace()
            }
        )
    }
}
