/*
 * Backs the home screen: each public method reads city data from MMKV and user fields from
 * SysConsts, builds a parameter map or request body, calls the API service through the
 * request/requestFlow helpers, and publishes the outcome into the MutableLiveData fields below or
 * into a caller-supplied callback. For the city, most methods prefer the selected city and fall
 * back to the location city, while getStation does the reverse unless the selected city needs no
 * location. Some state is shared across calls: reverseStationId and change are set from outside
 * and read by getStation. When the home dialog ad's switch is off, getAdvertInfo chains into
 * getCouponAlertMsg, which fills mCouponAlertMsg.
 */
package com.landario.zuogongjiao.app.ui.home

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hjq.toast.Toaster
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.loge
import com.landario.baselibrary.ext.request
import com.landario.baselibrary.ext.requestFlow
import com.landario.baselibrary.ext.requestFlowNoCheck
import com.landario.baselibrary.net.AppException
import com.landario.baselibrary.state.ResultState
import com.landario.zuogongjiao.app.base.MyApplication
import com.landario.zuogongjiao.app.base.SysConsts
import com.landario.zuogongjiao.app.base.getAppViewModel
import com.landario.zuogongjiao.app.ext.requestBodyCreate
import com.landario.zuogongjiao.app.ext.toRequestBody
import com.landario.zuogongjiao.app.net.getApiService
import com.landario.zuogongjiao.app.ui.home.model.ADInfo
import com.landario.zuogongjiao.app.ui.home.model.ADType
import com.landario.zuogongjiao.app.ui.home.model.CityChangeBean
import com.landario.zuogongjiao.app.ui.home.model.ColumnBean
import com.landario.zuogongjiao.app.ui.home.model.CouponAlertMsgBean
import com.landario.zuogongjiao.app.ui.home.model.UserCollectionsBean
import com.landario.zuogongjiao.app.ui.message.model.MessageListBean
import com.landario.zuogongjiao.app.ui.mine.model.QrCodeBean
import com.landario.zuogongjiao.app.ui.search.model.StationsBean
import com.landario.zuogongjiao.app.util.LoggerUtils
import com.landario.zuogongjiao.app.util.MMKVUtil
import com.landario.zuogongjiao.app.widget.home.HomeStationTabView
import com.landario.zuogongjiao.app.net.ApiResponseOne
import com.landario.zuogongjiao.app.ui.green.bean.QueryCouponListBean
import com.lxj.xpopup.core.BasePopupView
import org.json.JSONObject

class HomeViewModel : BaseViewModel() {
    private val TAG = "HomeViewModel"
    /**
     * Filled by getStation: headStation holds the first returned station and nearStation holds the
     * rest of the list.
     */
    val nearStation = MutableLiveData<ResultState<ArrayList<StationsBean>>>()
    val headStation = MutableLiveData<ResultState<StationsBean>>()
    /**
     * Collected lines for the stored user from getLine; an empty list is published as an error
     * state with code 100, the same way empty station results are.
     */
    val lineData = MutableLiveData<ResultState<ArrayList<UserCollectionsBean>>>()
    val cityChangeBean = MutableLiveData<CityChangeBean>()
    val messageListBean = MutableLiveData<ArrayList<MessageListBean>>()
    val noticeOpenOrCloseState = MutableLiveData<Boolean>()
    /**
     * Set to the busRemind value of the line whose notice toggle last succeeded; it starts as
     * false.
     */
    var nowNoticeState: Boolean? = false
    val column = MutableLiveData<ArrayList<ColumnBean>>()
    var isVisible = true//首页是否在前台
    var reverseStationId = ""//首页换向调用接口的时候id要传上去
    /**
     * When true, the next getStation response that contains stations shows the "已换向" toast and
     * resets this to false, so one set produces one toast.
     */
    var change = false//是否有站点已经变向了

    /**
     * For the banner and middle slots, null is posted when no city is stored (banner only), the
     * switch is off, the response is null, or the request fails.
     */
    val bannerAD = MutableLiveData<List<ADInfo>>()
    val middleAD = MutableLiveData<List<ADInfo>>()
    val selfDialogAD = MutableLiveData<List<ADInfo>>()
    val mCouponAlertMsg = MutableLiveData<List<CouponAlertMsgBean>>()
    /**
     * Receives the ad slot whose config comes back with the switch on and type 2, instead of that
     * slot's list LiveData being filled.
     */
    val thirdADType = MutableLiveData<ADType>()
    var type: HomeStationTabView.HomeStationTab = HomeStationTabView.STATION

    //当前顶部广告是否展示的是爆闪页面
    var isPopAdShow = false

    //首页广告曝光次数
    var exposureNum = 0
    var exp = false

    //获取站点信息
    fun getStation() {
        // These values and the permission check feed only the log lines; the request lambda
        // decodes storage again to build its own parameters.
        val locationCity = MMKVUtil.decodeLocationCity("LOCATION_CITY")?.cityName.orEmpty()
        val locationCityCode = MMKVUtil.decodeLocationCity("LOCATION_CITY")?.cityCode.orEmpty()
        val hasLocationPermission = XXPermissions.isGranted(
            MyApplication.mContext,
            Permission.ACCESS_FINE_LOCATION,
            Permission.ACCESS_COARSE_LOCATION
        )
        val cityNeedLocation = getAppViewModel().selectCityNeedLocationLatLag.value
        LogUtils.dTag(TAG, "getStation")
        LogUtils.dTag(TAG, "这个城市是否需要定位:${cityNeedLocation}")
        LogUtils.dTag(TAG, "是否有定位权限:$hasLocationPermission")
        LogUtils.dTag(TAG, "locationCity:${locationCity},locationCityCode:${locationCityCode}")
        // Parameters start from the location city; if selectCityNeedLocationLatLag is false, the
        // selected city overwrites all three. Example: location city A, selected city B, flag
        // false → B's longitude, latitude and cityCode are sent.
        request({
            var params = HashMap<String, Any?>()
            val selectCityAndLocationData = MMKVUtil.decodeLocationCity("LOCATION_CITY")
            if (selectCityAndLocationData != null) {
                params["longitude"] = selectCityAndLocationData.longitude//  设置经度
                params["latitude"] = selectCityAndLocationData.latitude// 设置纬度
                params["cityCode"] = selectCityAndLocationData.cityCode// 设置地区编码
            }
            val cityNeedLocationLatLag =
                getAppViewModel().selectCityNeedLocationLatLag.value
            // Precondition: selectCityNeedLocationLatLag must hold a non-null Boolean here,
            // because a null value fails the cast.
            if (!(cityNeedLocationLatLag as Boolean)) {
                val selectCityInfo = MMKVUtil.decodeSelectCity("SELECT_CITY")
                if (selectCityInfo != null) {
                    LoggerUtils.logD(TAG, "使用选中城市的数据:$this,cityCode:${selectCityInfo.cityCode}")
                    params["longitude"] = selectCityInfo.longitude//  设置经度
                    params["latitude"] = selectCityInfo.latitude// 设置纬度
                    params["cityCode"] = selectCityInfo.cityCode// 设置地区编码
                }
            }
            params["reverseStationId"] = reverseStationId
            getApiService().findNearStations(params)
        }, {
            // Splits the result into head and nearby stations. [] or null → both get code 100
            // errors; [A] → head A, nearby error; [A,B,C] → head A, nearby [B,C]. removeAt changes
            // the received list, so nearStation gets that same list without A.
            if (it.isNullOrEmpty()) {
                headStation.value = ResultState.onAppError(AppException(100, "", ""))
                nearStation.value = ResultState.onAppError(AppException(100, "", ""))
            } else if (it.size == 1) {
                headStation.value = ResultState.onAppSuccess(it[0])
                nearStation.value = ResultState.onAppError(AppException(100, "", ""))
            } else {
                headStation.value = ResultState.onAppSuccess(it[0])
                it.removeAt(0)
                nearStation.value = ResultState.onAppSuccess(it)
            }
            // The reverse toast fires only when stations actually came back.
            if (!it.isNullOrEmpty()) {
                if (change) {
                    change = false
                    Toaster.showLong("已换向")
                }
            }
        }, {
            // A failed request marks both head and nearby as errors with the same exception.
            headStation.value = ResultState.onAppError(it)
            nearStation.value = ResultState.onAppError(it)
        })
    }

    /**
     * 获取线路信息
     */
    fun getLine() {
        val user = MMKVUtil.decodeUser("user")
        // With no stored user, nothing is requested and lineData keeps its previous value.
        if (user != null) {
            request({
                var params = HashMap<String, Any?>()
                params["userId"] = user.userId
                val selectCityAndLocationData = MMKVUtil.decodeSelectCity("SELECT_CITY")
                // City code comes from the selected city, otherwise the location city, otherwise
                // an empty string.
                var locationCity = selectCityAndLocationData?.cityCode
                    ?: MMKVUtil.decodeLocationCity("LOCATION_CITY")?.cityCode ?: ""
                params["cityCode"] = locationCity
                getApiService().userCollectionQuery(params)
            }, {
                if (it.isEmpty()) {
                    lineData.value = ResultState.onAppError(AppException(100, "", ""))
                } else {
                    lineData.value = ResultState.onAppSuccess(it)
                }
            }, {
                lineData.value = ResultState.onAppError(it)
            })
        }
    }


    /**
     *获取广告数据
     */
    fun getAdvertInfo(type: ADType) {
        val params = HashMap<String, Any?>()
        val selectCityAndLocationData = MMKVUtil.decodeSelectCity("SELECT_CITY")
        val locationCity = selectCityAndLocationData?.cityCode
            ?: MMKVUtil.decodeLocationCity("LOCATION_CITY")?.cityCode ?: ""
        // With no city code at all, no request is made; only the banner slot is cleared, and the
        // other slots receive nothing.
        if (locationCity.isEmpty()) {
            if (type == ADType.HOME_BANNER) bannerAD.postValue(null)
            return
        }
        params["cityCode"] = locationCity
        params["type"] = type.type
        request({
            getApiService().getAdvertInfo(params)
        }, { adBean ->
            if (adBean != null) {
                // For each slot: switch off → null posted (banner, middle) or a coupon alert fetch
                // (dialog); switch on with type 1 → the info list is posted; switch on with type 2
                // → thirdADType is set. Any other type with the switch on changes nothing.
                when (type) {
                    ADType.HOME_BANNER -> {
                        exposureNum
                        if (!adBean.switch) {
                            bannerAD.postValue(null)
                        }
                        if (adBean.switch && adBean.type == 1) {
                            bannerAD.postValue(adBean.info)
                        }
                        if (adBean.switch && adBean.type == 2) {
                            thirdADType.value = ADType.HOME_BANNER
                        }
                    }
                    ADType.HOME_DIALOG -> {
                        LogUtils.dTag(TAG, "首页自主弹窗是否打开:${adBean.switch}")
                        if (adBean.switch) {
                            if (adBean.type == 1) {
                                selfDialogAD.postValue(adBean.info)
                            }
                            if (adBean.type == 2) {
                                thirdADType.value = ADType.HOME_DIALOG
                            }
                        } else {
                            getCouponAlertMsg()
                        }
                    }
                    ADType.HOME_MIDDLE -> {
                        if (!adBean.switch) {
                            middleAD.postValue(null)
                        }
                        if (adBean.switch && adBean.type == 1) {
                            middleAD.postValue(adBean.info)
                        }
                        if (adBean.switch && adBean.type == 2) {
                            thirdADType.value = ADType.HOME_MIDDLE
                        }
                    }
                    else -> {}
                }
            } else {
                // A null response body clears only the banner and middle slots; the dialog slot
                // gets no update.
                if (type == ADType.HOME_BANNER) {
                    bannerAD.postValue(null)
                }
                if (type == ADType.HOME_MIDDLE) {
                    middleAD.postValue(null)
                }
            }
        }, {
            // A failure likewise clears only the banner and middle slots.
            if (type == ADType.HOME_BANNER) {
                bannerAD.postValue(null)
            }
            if (type == ADType.HOME_MIDDLE) {
                middleAD.postValue(null)
            }
            it.printStackTrace()
        })
    }

    /**
     * 切换城市
     */
    fun getCityChangeState() {
        LoggerUtils.logD(TAG, "getCityChangeState")
        request({
            val params = HashMap<String, Any?>()
            // newCityCode is the location city and oldCityCode is the selected city, each an empty
            // string if not stored; both are sent in a body built by requestBodyCreate.
            val changeCity = MMKVUtil.decodeLocationCity("LOCATION_CITY")?.cityCode ?: ""
            params["newCityCode"] = changeCity
            val selectCity = MMKVUtil.decodeSelectCity("SELECT_CITY")
            if (selectCity != null) {
                params["oldCityCode"] = selectCity.cityCode
            } else {
                params["oldCityCode"] = ""
            }
            "cityCode=${params}".loge("getCityChangeState")
            val requestBodyCreate = requestBodyCreate(params)
            getApiService().getCityChangeState(requestBodyCreate)
        }, {
            // The server's answer is published unchanged for the screen to decide whether to offer
            // a city switch.
            cityChangeBean.value = it
            LoggerUtils.logD(TAG, "cityChangeBean${cityChangeBean.value}")
        }, {
            "error".loge()
        })
    }

    /**
     * 获取消息列表
     */
    fun getNotice() {
        //判断当前选择的城市
        val selectCity = MMKVUtil.decodeSelectCity("SELECT_CITY")?.cityCode
            ?: MMKVUtil.decodeLocationCity("LOCATION_CITY")?.cityCode ?: ""
        // Without any city code no request is made and messageListBean is left untouched; a failed
        // request sets it to null.
        if (selectCity.isEmpty()) {
            return
        }
        requestFlow({
            var params = HashMap<String, Any?>()
            params["cityCode"] = selectCity
            getApiService().getNotice(params)
        }, {
            messageListBean.value = it
        }, {
            messageListBean.value = null
        })
    }

    /**
     * 广告上报
     */
    fun pushReport(id: Long, type: String) {
        // Fire-and-forget: both the success and the failure handlers are empty, so the caller gets
        // no result.
        requestFlow({
            var params = HashMap<String, Any?>()
            params["adId"] = id
            params["type"] = type
            getApiService().pushReport(params)
        }, {

        }, {

        })
    }

    /**
     * 首页设置关注通知
     */
    fun setLineNoticeOpenOrClose(data: UserCollectionsBean) {
        requestFlow({
            val params = HashMap<String, Any?>()
            params["cityCode"] = data.cityCode.orEmpty()
            params["routeId"] = data.routeId.orEmpty()
            params["stationNo"] = data.stationNo ?: ""
            params["direction"] = data.direction ?: ""
            params["userId"] = data.userId.orEmpty()
            // The type sent is 2 when busRemind is true, and 1 when it is false or null.
            params["type"] = if (data.busRemind == true) 2 else 1
            val requestBodyCreate = requestBodyCreate(params)
            getApiService().setLineNoticeOpenOrClose(requestBodyCreate)
        }, {
            // On success, busRemind is recorded as passed in and true is always posted, so
            // observers learn only that the call succeeded; a failure posts nothing.
            nowNoticeState = data.busRemind
            noticeOpenOrCloseState.value = true
        }, {

        })

    }

    /**
     * 获取数据的栏目信息，串在首页展示
     */
    fun queryColumnList() {
        requestFlow({
            var params = HashMap<String, Any?>()
            // Unlike the other methods, this uses only the selected city, with no fallback to the
            // location city.
            params["city_code"] =
                MMKVUtil.decodeSelectCity("SELECT_CITY")?.cityCode
                    ?: ""
            params["column_location"] = "1"
            val jsonObject = requestBodyCreate(params)
            getApiService().queryColumnList(jsonObject)
        }, {
            // Only the first returned entry's column_list is used; a null or empty response sets
            // column to null.
            if (!it.isNullOrEmpty()) {
                column.value = it[0].column_list
            } else {
                column.value = null
            }
            "$it".loge("栏目数据")

        }, {
            column.value = null
            it.message.toString().loge()
        })
    }

    /**
     * 扫码上车
     */
    fun scanQr(data: QRContent, result: (ApiResponseOne<QrCodeBean>) -> Unit) {
        // requestFlowNoCheck hands the whole ApiResponseOne wrapper to the callback, so the caller
        // inspects the response itself; on failure the error is only logged and the callback never
        // runs.
        requestFlowNoCheck({
            val location = MMKVUtil.decodeLocationCity("LOCATION_CITY")
            val params = JSONObject()
            params.put("phone", SysConsts.phoneNo)
            params.put("userId", SysConsts.userId)
            // Coordinates are added only when a location city is stored; the phone and user id are
            // always sent.
            if (location != null) {
                params.put("lat", location.latitude)
                params.put("lon", location.longitude)
            }
            // The body nests the user and location object under "params", next to the fixed type 1
            // and the scanned content.
            val requestBody = JSONObject().apply {
                put("type", 1)
                put("enCodeBool", data.enCodeBool)
                put("content", data.content)
                put("params", params)
            }.toRequestBody()
            getApiService().qrScanCode(requestBody)
        }, {
            result.invoke(it)
        }, {
            LogUtils.eTag("OK", it.message)
        })
    }

    /**
     * 发送领取卡券的服务提醒消息
     */
    fun sendMessage() {
        // Sends a fixed service reminder of msgType 8 with fixed title and text, addressed to the
        // single current user id; both handlers are empty.
        requestFlow({
            var params = HashMap<String, Any?>()
            params["msgType"] = 8
            params["channel"] = "1"
            params["title"] = "服务提醒"
            params["content"] = "尊敬的用户，您已成功领取新的卡券，可在卡包中查看详情!"
            params["phone"] = SysConsts.phoneNo
            params["userIds"] = SysConsts.userId
            params["sendTime"] = ""
            val jsonObject = requestBodyCreate(params)
            getApiService().sendMessage(jsonObject)
        }, {

        }, {

        })
    }

    /**
     * 领卡券之后弹出弹框getCouponAlertMsg
     */
    fun getCouponAlertMsg() {
        LogUtils.dTag(TAG, "getCouponAlertMsg,卡券")
        requestFlow({
            val userId = SysConsts.userId
            var params = HashMap<String, Any?>()
            params["userId"] = userId
            val jsonObject = requestBodyCreate(params)
            getApiService().getCouponAlertMsg(jsonObject)
        }, {
            // An observer of this value shows the coupon popup; on failure nothing is posted.
            mCouponAlertMsg.value = it
        }, {

        })
    }

    /**
     * 取消卡券用户优先使用权
     */
    fun cancelPriorityUse() {
        // Only the current user id is sent; the result is ignored and failures are only printed.
        requestFlow({
            var params = HashMap<String, Any?>()
            params["userId"] = SysConsts.userId
            val jsonObject = params.toRequestBody()
            getApiService().cancelPriorityUse(jsonObject)
        }, {

        }, {
            it.printStackTrace()
        })
    }

    /**
     * 查询我的未使用优惠券. The dialog the query came from is closed once the answer is in; a failed
     * request answers null.
     */
    fun queryMyUnUseCoupons(dialog: BasePopupView, result: (List<QueryCouponListBean>?) -> Unit) {
        requestFlow({
            val params = HashMap<String, Any?>()
            params["userId"] = SysConsts.userId
            getApiService().getCouponList(params.toRequestBody())
        }, {
            // Dismissal runs before the callback on both paths, so the callback always runs with
            // the dialog already closed.
            dialog.dismiss()
            result.invoke(it)
        }, {
            dialog.dismiss()
            result.invoke(null)
        })
    }

    /**
     * 查询我的已使用或已作废优惠券, first page of pageSize entries.
     */
    fun queryMyUsedOrInvalidatedCoupons(
        dialog: BasePopupView,
        pageSize: Int,
        result: (List<QueryCouponListBean>?) -> Unit
    ) {
        requestFlow({
            val params = HashMap<String, Any?>()
            params["userId"] = SysConsts.userId
            // Only page 1 is ever requested; pageSize is the only paging value the caller
            // controls.
            params["pageNum"] = 1
            params["pageSize"] = pageSize
            getApiService().getCouponHistoryList(params.toRequestBody())
        }, {
            // Same order as in queryMyUnUseCoupons: dismiss first, then the callback, with null
            // passed on failure.
            dialog.dismiss()
            result.invoke(it)
        }, {
            dialog.dismiss()
            result.invoke(null)
        })
    }

}
