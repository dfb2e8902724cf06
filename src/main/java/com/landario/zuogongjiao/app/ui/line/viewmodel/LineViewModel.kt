/*
 * Holds the state of a bus line screen and sends its network calls. It queries live bus positions,
 * adds or cancels a favourite, loads a line's stations, notices and advert, reports advert events,
 * and turns trip reminders on or off. Most calls build a parameter map inside requestFlow. The
 * city code and user id come from values stored through MMKVUtil. Each result is pushed into a
 * LiveData field. setLineNoticeOpenOrClose reads the route from busData, so it relies on an
 * earlier successful queryBus.
 */
package com.landario.zuogongjiao.app.ui.line.viewmodel

import androidx.lifecycle.MutableLiveData
import com.hjq.toast.Toaster
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.request
import com.landario.baselibrary.ext.requestFlow
import com.landario.zuogongjiao.app.base.getAppViewModel
import com.landario.zuogongjiao.app.ext.requestBodyCreate
import com.landario.zuogongjiao.app.net.apiService
import com.landario.zuogongjiao.app.ui.home.model.ADBean
import com.landario.zuogongjiao.app.ui.home.model.ADType
import com.landario.zuogongjiao.app.ui.line.model.LineParam
import com.landario.zuogongjiao.app.ui.line.model.NotifyBean
import com.landario.zuogongjiao.app.ui.line.model.RouteDetailsBean
import com.landario.zuogongjiao.app.ui.search.model.StationsBean
import com.landario.zuogongjiao.app.util.MMKVUtil

class LineViewModel : BaseViewModel() {
    /**
     * Filled only by a successful queryBus. setLineNoticeOpenOrClose takes its route from here,
     * and sends empty strings while it is still unset.
     */
    var busData = MutableLiveData<RouteDetailsBean>()

    //是否换向
    var change = false

    //收藏成功
    var addCollectionState = MutableLiveData<Boolean>()

    //取消成功
    var cancelCollectionState = MutableLiveData<Boolean>()

    //开启或关闭行程通知
    var noticeOpenOrCloseState = MutableLiveData<Boolean?>()

    //线路的站点集合
    val stationListBean = MutableLiveData<ArrayList<StationsBean>?>()

    //线路公告
    val messageListBean = MutableLiveData<ArrayList<NotifyBean>?>()

    //广告
    val ad = MutableLiveData<ADBean?>()

    //是否包容模式
    var inclusive = false
    /**
     * Holds the busRemind value the route had when the last reminder toggle succeeded. True means
     * the reminder was just closed, false means it was just opened.
     */
    var nowNoticeState: Boolean? = false
    /**
     * userCollectionCancel sends no request while this is empty, so it must be set before a cancel
     * can reach the server.
     */
    var collectId: String = ""

    //是否滚动到其他位置
    var isMoveOrDraw: Boolean = false

    /**
     * 根据线路查询车辆实时位置
     */
    fun queryBus(lineParam: LineParam) {
        requestFlow({
            val params = HashMap<String, Any>()
            params["routeId"] = lineParam.routeId
            //查询所需参数-用户id
            val user = MMKVUtil.decodeUser("user")
            // With no stored user the request still goes out, with an empty userId.
            val userId = user?.userId ?: ""
            params["userId"] = userId
            // A destStationNo of -1 means no target station. In that case the location-based
            // branch below supplies the coordinates instead.
            if (lineParam.destStationNo != -1) {
                params["destStationNo"] = lineParam.destStationNo
                var cityCode = ""
                val selectCity = MMKVUtil.decodeSelectCity("SELECT_CITY")
                // apply returns its non-null receiver, so the run block only runs when there is no
                // selected city code. If neither city is stored, cityCode stays "".
                selectCity?.cityCode?.apply { cityCode = selectCity.cityCode }
                    ?: kotlin.run {
                        val locationCityBean =
                            MMKVUtil.decodeLocationCity("LOCATION_CITY")
                        locationCityBean?.apply {
                            cityCode = locationCityBean.cityCode
                        }
                    }
                params["cityCode"] = cityCode
            }
            // The located city's coordinates and code are written first. If the app-wide flag is
            // false, the selected city's values overwrite them. For example, located in city A
            // with city B selected, the request carries B's coordinates and code.
            if (lineParam.destStationNo == -1) {
                //当前定位城市
                val locationCityBean = MMKVUtil.decodeLocationCity("LOCATION_CITY")
                locationCityBean?.apply {
                    params["longitude"] = longitude
                    params["latitude"] = latitude
                    params["cityCode"] = cityCode
                }
                val selectCityNeedLocationLatLag =
                    getAppViewModel().selectCityNeedLocationLatLag.value as Boolean
                if (!selectCityNeedLocationLatLag) {
                    //是否选择了其他城市
                    val selectCity = MMKVUtil.decodeSelectCity("SELECT_CITY")
                    selectCity?.apply {
                        params["longitude"] = longitude
                        params["latitude"] = latitude
                        params["cityCode"] = cityCode
                    }
                }
            }
            // Sent in both branches, taken from lineParam. To switch direction, the caller passes
            // a LineParam with the other direction.
            params["direction"] = lineParam.direction
            apiService.queryBus(params)
        }, {
            busData.value = it
            if (change) {
                change = false
                Toaster.showLong("已换向")
            }
        }, {
            //错误
        })
    }

    /**
     * 收藏线路站点
     */
    fun userCollectionAdd(lineParam: LineParam) {
        requestFlow({
            val params = HashMap<String, Any>()
            // 首页选择城市，没有时取当前所在区域
            val cityCode = MMKVUtil.decodeSelectCity("SELECT_CITY")?.cityCode
                ?: MMKVUtil.decodeLocationCity("LOCATION_CITY")?.cityCode ?: ""
            params["cityCode"] = cityCode
            params["routeId"] = lineParam.routeId
            params["routeName"] = lineParam.routeName
            params["direction"] = lineParam.direction
            //目标站点编号
            params["stationNo"] = lineParam.destStationNo
            //目标站点名称
            params["stationName"] = lineParam.stationName
            params["boundStation"] = lineParam.boundStation
            //查询所需参数-用户id
            val user = MMKVUtil.decodeUser("user")
            val userId = user?.userId ?: ""
            params["userId"] = userId
            apiService.userCollectionAdd(body = requestBodyCreate(params))
        }, {
            addCollectionState.value = it
        }, {
            // Observers see a failed request the same way as a server reply of false.
            addCollectionState.value = false
            it.printStackTrace()
        })
    }

    /**
     * 取消收藏线路站点
     */
    fun userCollectionCancel() {
        if (collectId.isEmpty()) {
            return
        }
        requestFlow({
            val params = HashMap<String, Any>()
            params["id"] = collectId
            apiService.userCollectionCancel(params)
        }, {
            cancelCollectionState.value = it
        }, {
            cancelCollectionState.value = false
        })
    }

    /**
     * 根据线路id获取该线路的站点---转车路线中的目标站点选择
     */
    fun getStationNoByRoute(lineParam: LineParam, direction: Int) {
        requestFlow({
            val params = HashMap<String, Any>()
            // 首页选择城市，没有时取当前所在区域
            val cityCode = MMKVUtil.decodeSelectCity("SELECT_CITY")?.cityCode
                ?: MMKVUtil.decodeLocationCity("LOCATION_CITY")?.cityCode ?: ""
            params["cityCode"] = cityCode
            params["routeId"] = lineParam.routeId
            // The direction comes from the separate argument, not from lineParam.direction, so
            // stations of either direction can be loaded for the same route.
            params["direction"] = direction
            apiService.getStationNoByRoute(params)
        }, {
            stationListBean.value = it
        }, {
            stationListBean.value = null
        })
    }

    /**
     * 查询单条线路的公告
     */
    fun getNotice(lineCodes: String) {
        requestFlow(
            block = {
                val params = HashMap<String, Any>()
                // 首页选择城市，没有时取当前所在区域
                val cityCode = MMKVUtil.decodeSelectCity("SELECT_CITY")?.cityCode
                    ?: MMKVUtil.decodeLocationCity("LOCATION_CITY")?.cityCode ?: ""
                params["cityCode"] = cityCode
                params["lineCodes"] = lineCodes
                apiService.getLineNotice(requestBodyCreate(params))
            },
            success = { data ->
                messageListBean.value = data
            },
            error = {
                messageListBean.value = null
            }
        )
    }

    /**
     * 获取广告信息
     */
    fun getAdvertInfo(type: ADType) {
        // Unlike the other calls, the parameters are built before the request. When no city code
        // is found, the method returns and no request is made.
        val params = HashMap<String, Any>()
        // 首页选择城市，没有时取当前所在区域
        val cityCode = MMKVUtil.decodeSelectCity("SELECT_CITY")?.cityCode
            ?: MMKVUtil.decodeLocationCity("LOCATION_CITY")?.cityCode ?: ""
        if (cityCode.isEmpty()) {
            return
        }
        params["cityCode"] = cityCode
        params["type"] = type.type
        request(
            {
                apiService.getAdvertInfo(params)
            }, {
                // A null result keeps the advert already shown. Only an error clears it to null.
                if (it != null) {
                    ad.value = it
                }
            }, {
                ad.value = null
                it.printStackTrace()
            }
        )
    }

    /**
     * 广告统计
     */
    fun pushReport(id: Long, type: String) {
        // The result is ignored. Only errors are printed.
        requestFlow({
            val params = HashMap<String, Any>()
            params["adId"] = id
            params["type"] = type
            apiService.pushReport(params)
        }, {

        }, {
            it.printStackTrace()
        })
    }

    /**
     * 开启或关闭行程提醒
     */
    fun setLineNoticeOpenOrClose() {
        // The route is captured before the request, so the success handler reads the busRemind
        // value from the time of the call.
        val route = busData.value?.route
        requestFlow({
            val params = HashMap<String, Any>()
            params["cityCode"] = route?.cityCode ?: ""
            params["routeId"] = route?.routeId ?: ""
            params["stationNo"] = route?.stationNo ?: ""
            params["direction"] = route?.direction ?: ""
            //查询所需参数-用户id
            val user = MMKVUtil.decodeUser("user")
            val userId = user?.userId ?: ""
            params["userId"] = userId
            // 1/打开 2/关闭
            params["type"] = if (route?.busRemind == true) 2 else 1
            apiService.setLineNoticeOpenOrClose(requestBodyCreate(params))
        }, {
            // busData is not changed here. The toast reports the state opposite to the captured
            // busRemind. When busRemind is null, no toast is shown, but the success flag is still
            // posted.
            nowNoticeState = route?.busRemind
            if (nowNoticeState == true) {
                Toaster.showLong("已关闭提醒")
            }
            if (nowNoticeState == false) {
                Toaster.showLong("已开启提醒")
            }
            // 开启或关闭成功
            noticeOpenOrCloseState.value = true
        }, {

        })
    }

}
