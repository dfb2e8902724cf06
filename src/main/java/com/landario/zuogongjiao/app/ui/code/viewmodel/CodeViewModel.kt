/*
 * Backs the ride-code screen: each public method starts one request through the base class's
 * requestFlow helpers and publishes the reply to a LiveData the screen observes, usually clearing
 * it to null on failure. Calls to the bus account service share one signed envelope: a timestamp
 * in seconds, a 10-character nonce, a nested data map, and a signature that SortUtils.sort builds
 * from the data JSON, nonce, timestamp and url. pay reads mWalletId and busCodeBean, which
 * getUserCard fills, so getUserCard must succeed first. Callers set payType, vCardPayId and
 * balancePayId before calling pay or rechargeWeChat.
 */
package com.landario.zuogongjiao.app.ui.code.viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.hjq.toast.Toaster
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.loge
import com.landario.baselibrary.ext.requestFlow
import com.landario.baselibrary.ext.requestFlowNoCheck
import com.landario.baselibrary.ext.requestFlowRaw
import com.landario.baselibrary.ext.util.toJson
import com.landario.zuogongjiao.app.ext.requestBodyCreate
import com.landario.zuogongjiao.app.net.ApiResponseOne
import com.landario.zuogongjiao.app.net.getApiService
import com.landario.zuogongjiao.app.sanlian.SortUtils
import com.landario.zuogongjiao.app.ui.code.model.PayResultBean
import com.landario.zuogongjiao.app.ui.code.model.RidingNoticeBean
import com.landario.zuogongjiao.app.ui.code.model.sanlian.BusCardBean
import com.landario.zuogongjiao.app.ui.code.model.sanlian.RechargePackage
import com.landario.zuogongjiao.app.ui.code.model.sanlian.WalletInfo
import com.landario.zuogongjiao.app.ui.home.model.ADBean
import com.landario.zuogongjiao.app.ui.home.model.ADType
import com.landario.zuogongjiao.app.ui.search.model.RouteListBean
import com.landario.zuogongjiao.app.util.MMKVUtil
import com.landario.zuogongjiao.app.util.StringUtils

class CodeViewModel : BaseViewModel() {
    var isShowPopAd = false
    val line = MutableLiveData<List<RouteListBean>?>()
    var stationName = ""
    val middleAD = MutableLiveData<ADBean?>()
    val mPopAD = MutableLiveData<ADBean?>()

    val virtualCardBean = MutableLiveData<String>()
    /**
     * Response code of the last generateCode reply. It starts at 200 and is overwritten on every
     * successful reply, even when that reply carries no data.
     */
    var virtualCardCode = 200

    val payResultBean = MutableLiveData<PayResultBean?>()
    var rechargeDiscountBean = MutableLiveData<List<RechargePackage>?>()

    var mRidingNoticeBean = MutableLiveData<RidingNoticeBean?>()

    var mLineNo = MutableLiveData<String?>()

    val busCodeBean = MutableLiveData<BusCardBean?>()
    val walletInfo = MutableLiveData<WalletInfo?>()

    /**
     * Filled by getUserCard from the account's walletId and sent as walletId by pay. It stays
     * empty until that call succeeds.
     */
    var mWalletId = ""
    /**
     * Sent as payBusinessCode by pay and as payType by rechargeWeChat.
     */
    var payType = ""

    /**
     * Set by the fragment before rechargeWeChat: the wallet id when paying from the wallet
     * (payType "2"), or the chosen balance id when paying from the balance; the other one is null.
     */
    var vCardPayId: String? = null
    var balancePayId: String? = null

    val loginState = MutableLiveData<Boolean?>()
    val mCenterAdThird = MutableLiveData<Boolean?>()

    private val AD_SECOND = "AD_SECOND"

    /**
     * Read back by getShowAdSecond, which returns -1 when nothing is stored under AD_SECOND.
     */
    private fun putShowAdSecond(sec: Long) {
        MMKVUtil.encode(AD_SECOND, sec)
    }

    private fun getShowAdSecond(): Long {
        return MMKVUtil.decodeLong(AD_SECOND, -1)
    }

    fun getTakeBottomAdvertInfo() {
        val map = HashMap<String, Any>()
        // The selected city wins. The located city is used only when there is no selected city or
        // it has no cityCode, and orEmpty turns a missing code into "", which ends the call below.
        val cityCode =
            MMKVUtil.decodeSelectCity("SELECT_CITY")?.cityCode
                ?: MMKVUtil.decodeLocationCity("LOCATION_CITY")?.cityCode.orEmpty()
        // With no city there is nothing to ask for, so the bottom ad is cleared instead of keeping
        // one from an earlier city.
        if (cityCode.isEmpty()) {
            middleAD.value = null
            return
        }
        map["cityCode"] = cityCode
        map["type"] = ADType.TAKE_BOTTOM.type
        // requestFlow hands the success lambda the reply's payload (an ADBean here). The
        // requestFlowNoCheck calls below get the whole response, with code and data.
        requestFlow(
            {
                fetchTakeBottomAdvertInfo(map)
            },
            {
                middleAD.value = it
            },
            {
                middleAD.value = null
                it.printStackTrace()
            })
    }

    fun getPopAd() {
        val map = HashMap<String, Any>()
        val cityCode =
            MMKVUtil.decodeSelectCity("SELECT_CITY")?.cityCode
                ?: MMKVUtil.decodeLocationCity("LOCATION_CITY")?.cityCode.orEmpty()
        // Unlike getTakeBottomAdvertInfo, this returns without clearing any LiveData when there is
        // no city.
        if (cityCode.isEmpty()) {
            return
        }

        map["cityCode"] = cityCode
        map["type"] = ADType.TAKE_CENTER.type

        requestFlow(
            {
                fetchPopAd(map)
            },
            {
                // A disabled ad (switch false) publishes nothing. Type 1 goes to mPopAD for the
                // popup, type 2 only raises mCenterAdThird, and any other type is dropped.
                // postValue delivers later on the main thread, while value sets it at once.
                it?.let { ad ->
                    if (ad.switch && ad.type == 1) {
                        mPopAD.postValue(ad)
                    }
                    if (ad.switch && ad.type == 2) {
                        mCenterAdThird.value = true
                    }
                }
            },
            {
                middleAD.value = null
                it.printStackTrace()
            })
    }

    fun getStation() {
        requestFlow(
            {
                findNearStations()
            },
            {
                // A null or empty station list clears line.
                if (it.isNullOrEmpty()) {
                    line.value = null
                } else {
                    // Only the first station in the reply is used: its name goes to stationName
                    // and its routes go to line.
                    stationName = it[0].name
                    val first = it.first()
                    val mutableListOf = first.routeList
                    // Each route takes the station's special flag, so a station with special =
                    // true marks every one of its routes. A null routeList publishes null.
                    mutableListOf?.forEach { rt ->
                        rt.special = it.first().special
                    }
                    line.value = mutableListOf
                }
            },
            {
                line.value = null
            })
    }

    /**
     * Both success and failure are ignored, so the caller gets no result either way.
     */
    fun pushReport(id: Long, type: String) {
        requestFlow(
            {
                pushReportRequest(id, type)
            },
            {

            },
            {

            })
    }

    /**
     * Creates a recharge order for accountNo and packageId. A missing user id or pointlifeUserId
     * is sent as "". Needs getUserCard to have filled busCodeBean and mWalletId.
     */
    fun pay(accountNo: String, packageId: String, orderAmount: Int) {
        requestFlowNoCheck(
            {
                // For example, currentTimeMillis 1234567890123 gives "1234567890". The same
                // timestamp and nonce go into both the envelope and the signature.
                val timeStamp: String = (System.currentTimeMillis() / 1000).toString() //秒级时间戳
                val nonce: String = StringUtils.randomString(length = 10) //10位随机数
                val bodyMap: HashMap<String, Any> =
                    HashMap()
                bodyMap["appType"] = "OP"
                bodyMap["appId"] = "YOUR_APP_ID" //OP用户appId
                bodyMap["signType"] = "MD5"
                bodyMap["signVersion"] = "1.0"
                bodyMap["timeStamp"] = timeStamp
                bodyMap["url"] = "ws://bus-api.example:41886/alipayservice/trans/createorder"
                bodyMap["nonce"] = nonce
                val bodyDataMap: HashMap<String, Any> =
                    HashMap()
                bodyDataMap["userId"] = MMKVUtil.decodeUser("user")?.userId ?: ""
                bodyDataMap["pointlifeUserId"] = busCodeBean.value?.pointlifeUserId ?: ""
                bodyDataMap["accountNo"] = accountNo
                bodyDataMap["businessCode"] = "5002"
                bodyDataMap["merchantCode"] = "1304"
                bodyDataMap["payBusinessCode"] = payType
                bodyDataMap["businessTransCode"] = 31
                bodyDataMap["orderAmount"] = orderAmount
                bodyDataMap["walletId"] =
                    mWalletId
                bodyDataMap["rechargePackageId"] = packageId
                // The data map travels nested as an object but is signed as its Gson JSON string
                // below. A field added to bodyDataMap after the signature line would be sent but
                // not signed.
                bodyMap["data"] = bodyDataMap
                // This url is the same literal as bodyMap["url"]. Changing one without the other
                // makes the signed url differ from the one sent.
                val signature: String = SortUtils.sort(
                    Gson().toJson(bodyDataMap),
                    nonce,
                    timeStamp,
                    "ws://bus-api.example:41886/alipayservice/trans/createorder"
                )
                bodyMap["signature"] = signature
                getApiService().pay(requestBodyCreate(bodyMap))
            },
            {
                // Here it is the whole response. Its data is turned back into JSON and parsed as
                // PayResultBean, and the parsed appFirstRecharge flag is passed on to
                // firstRecharge.
                val data = it.data
                if (data != null) {
                    payResultBean.value =
                        Gson().fromJson(data.toJson(), PayResultBean::class.java)
                    payResultBean.value?.run {
                        //首次充值接口
                        firstRecharge(appFirstRecharge)
                    }
                } else {
                    // A successful reply with no data is shown as an account error and leaves
                    // payResultBean unchanged.
                    Toaster.show("账户异常")
                }
            },
            {
                // Clearing payResultBean on failure keeps observers from acting on an earlier
                // order.
                payResultBean.value = null
                Toaster.show(it.message)
                it.printStackTrace()
            })
    }

    /**
     * Reports the order's appFirstRecharge flag. Both outcomes are only logged, so nothing on
     * screen waits on this call.
     */
    private fun firstRecharge(appFirstRecharge: Boolean) {
        requestFlowRaw(
            {
                val map = HashMap<String, Any>()
                map["appFirstRecharge"] = appFirstRecharge
                getApiService().firstRecharge(requestBodyCreate(map))
            },
            {
                "首次充值成功".loge()
            },
            {
                "首次充值失败".loge()
            })
    }

    /**
     * 查询充值套餐列表接口
     */
    fun ltyRechargeDiscount() {
        // Only merchantCode goes into the signed data. The package list in the reply's data goes
        // straight to rechargeDiscountBean.
        requestFlowNoCheck(
            {
                val timeStamp: String = (System.currentTimeMillis() / 1000).toString() //秒级时间戳
                val nonce: String = StringUtils.randomString(length = 10) //10位随机数
                val bodyMap: HashMap<String, Any> = HashMap()
                bodyMap["appType"] = "OP"
                bodyMap["appId"] = "YOUR_APP_ID" //OP用户appId
                bodyMap["signType"] = "MD5"
                bodyMap["signVersion"] = "1.0"
                bodyMap["timeStamp"] = timeStamp
                bodyMap["url"] =
                    "ws://bus-api.example:41886/merchant/market/getRechargePackageList"
                bodyMap["nonce"] = nonce
                val bodyDataMap: HashMap<String, Any> =
                    HashMap()
                bodyDataMap["merchantCode"] = "1304"  //商户号 OP用户填写1304
                bodyMap["data"] = bodyDataMap
                val dataJson = Gson().toJson(bodyDataMap)
                val signature = SortUtils.sort(
                    dataJson,
                    nonce, timeStamp,
                    "ws://bus-api.example:41886/merchant/market/getRechargePackageList"
                )
                bodyMap["signature"] = signature
                getApiService().getRechargePackageList(requestBodyCreate(bodyMap))
            },
            {
                rechargeDiscountBean.value = it.data
            },
            {
                rechargeDiscountBean.value = null
                it.printStackTrace()
            })
    }

    fun getNotice() {
        requestFlow(
            {
                val params = HashMap<String, Any>()
                // Unlike the ad calls, the request is still sent when both cities lack a code,
                // with "" as cityCode.
                params["cityCode"] =
                    MMKVUtil.decodeSelectCity("SELECT_CITY")?.cityCode
                        ?: MMKVUtil.decodeLocationCity("LOCATION_CITY")?.cityCode.orEmpty()
                getApiService().getRidingNotice(requestBodyCreate(params))
            },
            {
                mRidingNoticeBean.value = it
            },
            {
                mRidingNoticeBean.value = null
            }
        )
    }

    /**
     * 获取用户在当地最近一次乘车记录接口
     */
    fun getRunningStatus() {
        // The signed data holds only userId, which is sent as "" when no user is stored.
        requestFlowNoCheck(
            {
                val timeStamp: String = (System.currentTimeMillis() / 1000).toString() //秒级时间戳
                val nonce: String = StringUtils.randomString(length = 10) //10位随机数
                val bodyMap: HashMap<String, Any> =
                    HashMap()
                bodyMap["appType"] = "OP"
                bodyMap["appId"] = "YOUR_APP_ID" //OP用户appId
                bodyMap["signType"] = "MD5"
                bodyMap["signVersion"] = "1.0"
                bodyMap["timeStamp"] = timeStamp
                bodyMap["url"] = "ws://bus-api.example:41886/riding/query/getRecentRidingRecord"
                bodyMap["nonce"] = nonce
                val bodyDataMap: HashMap<String, Any> =
                    HashMap()
                bodyDataMap["userId"] = MMKVUtil.decodeUser("user")?.userId ?: ""
                bodyMap["data"] = bodyDataMap
                val dataJson = Gson().toJson(bodyDataMap)
                val signature = SortUtils.sort(
                    dataJson,
                    nonce, timeStamp,
                    "ws://bus-api.example:41886/riding/query/getRecentRidingRecord"
                )
                bodyMap["signature"] = signature
                getApiService().getRecentRidingRecord(requestBodyCreate(bodyMap))
            },
            {
                // Publishes the recent ride's lineNo, or null when the reply has no record.
                mLineNo.value = it.data?.lineNo ?: null
            },
            {
                mLineNo.value = null
                "error".loge()
            })
    }

    /**
     * 获取城市乘车码接口
     */
    fun generateCode() {
        // There is no orEmpty here, so the code may be null. The check below covers both null and
        // empty.
        val cityCode =
            MMKVUtil.decodeSelectCity("SELECT_CITY")?.cityCode
                ?: MMKVUtil.decodeLocationCity("LOCATION_CITY")?.cityCode
        val userId = MMKVUtil.decodeUser("user")?.userId
        // Without a city or a stored user, the QR code is cleared and no request is made. cityCode
        // only gates the call and is not sent.
        if (cityCode.isNullOrEmpty() || userId.isNullOrEmpty()) {
            virtualCardBean.value = null
            return
        }

        requestFlowNoCheck(
            {
                val timeStamp: String = (System.currentTimeMillis() / 1000).toString() //秒级时间戳
                val nonce: String = StringUtils.randomString(length = 10) //10位随机数
                val bodyMap: HashMap<String, Any> = HashMap()
                bodyMap["appType"] = "OP"
                bodyMap["appId"] = "YOUR_APP_ID" //OP用户appId
                bodyMap["signType"] = "MD5"
                bodyMap["signVersion"] = "1.0"
                bodyMap["timeStamp"] = timeStamp
                bodyMap["url"] = "ws://bus-api.example:41886/account/getRidingQRCode"
                bodyMap["nonce"] = nonce
                val bodyDataMap: HashMap<String, Any> =
                    HashMap()
                bodyDataMap["merchantCode"] = "1304"  //商户号 OP用户填写1304
                bodyDataMap["userId"] = MMKVUtil.decodeUser("user")?.userId ?: ""
                bodyMap["data"] = bodyDataMap
                val dataJson = Gson().toJson(bodyDataMap)
                val signature = SortUtils.sort(
                    dataJson,
                    nonce, timeStamp,
                    "ws://bus-api.example:41886/account/getRidingQRCode"
                )
                bodyMap["signature"] = signature
                getApiService().getRidingQRCode(requestBodyCreate(bodyMap))
            }, {
                // The code is kept even when data is null, so observers can tell one kind of empty
                // reply from another.
                virtualCardCode = it.code
                virtualCardBean.value = it.data
            }, {
                virtualCardBean.value = null
                it.printStackTrace()
            })
    }

    /**
     * 查询用户省联账户信息接口
     */
    fun getUserCard() {
        requestFlowNoCheck(
            {
                val timeStamp: String = (System.currentTimeMillis() / 1000).toString() //秒级时间戳
                val nonce: String = StringUtils.randomString(length = 10) //10位随机数
                val bodyMap: HashMap<String, Any> =
                    HashMap()
                bodyMap["appType"] = "OP"
                bodyMap["appId"] = "YOUR_APP_ID" //OP用户appId
                bodyMap["signType"] = "MD5"
                bodyMap["signVersion"] = "1.0"
                bodyMap["timeStamp"] = timeStamp
                bodyMap["url"] = "ws://bus-api.example:41886/account/getInfo"
                bodyMap["nonce"] = nonce
                val bodyDataMap: HashMap<String, Any> =
                    HashMap()
                bodyDataMap["merchantCode"] = "1304"  //商户号 OP用户填写1304
                bodyDataMap["userId"] = MMKVUtil.decodeUser("user")?.userId ?: ""
                bodyMap["data"] = bodyDataMap
                val dataJson = Gson().toJson(bodyDataMap)
                val signature = SortUtils.sort(
                    dataJson,
                    nonce, timeStamp,
                    "ws://bus-api.example:41886/account/getInfo"
                )
                bodyMap["signature"] = signature
                getApiService().getInfo(requestBodyCreate(bodyMap))
            },
            {
                // A walletId on the account is saved to mWalletId for pay and chained into
                // getWalletInfo. Without one, walletInfo is cleared at once.
                busCodeBean.value = it.data
                it.data?.walletId?.let { id ->
                    mWalletId = id
                    getWalletInfo(id)
                } ?: kotlin.run {
                    walletInfo.value = null
                }
            },
            {
                busCodeBean.value = null
                walletInfo.value = null
                it.printStackTrace()
            })
    }

    /**
     * 查询用户省联充值卡券钱包接口
     */
    private fun getWalletInfo(walletId: String) {
        // Sends a plain map without the signed envelope, unlike the other account-service calls.
        requestFlowNoCheck(
            {
                val map = HashMap<String, Any>()
                map["walletId"] = walletId
                getApiService().getWalletInfo(requestBodyCreate(map))
            },
            {
                walletInfo.value = it.data
            },
            {
                // Failure clears walletInfo, and busCodeBean keeps the account already loaded.
                walletInfo.value = null
                it.printStackTrace()
            })
    }

    /**
     * True whenever a user record is stored under "user". No server call is made.
     */
    val isLogin: Boolean
        get() = MMKVUtil.decodeUser("user") != null

    /**
     * Orders a recharge of the virtual card with the chosen package, paid as payType,
     * vCardPayId and balancePayId say. The order comes back on payResultBean, whose observer
     * starts the payment.
     */
    fun rechargeWeChat(packageId: String) {
        requestFlow(
            {
                // The map allows null values, so whichever of vCardPayId or balancePayId is not in
                // use goes in as null.
                val map = HashMap<String, Any?>()
                map["userId"] = MMKVUtil.decodeUser("user")?.userId ?: ""
                map["packageId"] = packageId
                map["payType"] = payType
                map["vCardPayId"] = vCardPayId
                map["balancePayId"] = balancePayId
                getApiService().recharge(requestBodyCreate(map))
            },
            {
                // Here requestFlow gives the payload itself, which is round-tripped through JSON
                // into PayResultBean. pay and this method share payResultBean, so the same
                // observer handles both orders.
                payResultBean.value = Gson().fromJson(it.toJson(), PayResultBean::class.java)
            },
            {
                // On failure payResultBean is left as it was and nothing is shown.
                it.printStackTrace()
            })
    }

    fun getState() {
        requestFlow(
            {
                // The reply goes straight into loginState, and failures leave it unchanged.
                fetchLoginStatus()
            },
            { loginState.value = it },
            {
            })
    }

    /**
     * callBack runs only through the success lambda that fetchCouponStatusCallBack builds.
     * Failures call nothing, so callBack may never run.
     */
    fun getCouponStatus(callBack:(Boolean)->Unit) {
        requestFlow(
            {
                fetchCouponStatus()
            },
            fetchCouponStatusCallBack(callBack),
            {
            })
    }
    /**
     * Success shows a toast that depends on isUseCoupon. Failure is silent and no state here
     * changes.
     */
    fun updateCouponStatus(isUseCoupon:Boolean) {
        requestFlow(
            {
                updateCouponStatusRequest(isUseCoupon)
            },
            {
                Toaster.show(if (isUseCoupon)"切换成功，自动选择可用红包" else "切换成功，暂不使用红包")
            },
            {
            })
    }
}
