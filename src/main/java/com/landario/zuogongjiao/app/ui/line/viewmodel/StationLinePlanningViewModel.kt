/*
 * Loads the routes with real-time data that pass through a station, and the notices for given
 * lines, posting each result to LiveData. Both requests go through requestFlow with a request
 * block, a success handler and a failure handler. findRoutesWithRealTimeByStation sends a plain
 * map of coordinates and city code, while getNotice wraps its map in a request body. isNotice,
 * isDrawMark and isOnResume are only stored here for callers to read.
 */
package com.landario.zuogongjiao.app.ui.line.viewmodel

import androidx.lifecycle.MutableLiveData
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlow
import com.landario.zuogongjiao.app.base.appViewModel
import com.landario.zuogongjiao.app.ext.requestBodyCreate
import com.landario.zuogongjiao.app.net.apiService
import com.landario.zuogongjiao.app.ui.citys.CityBean
import com.landario.zuogongjiao.app.ui.line.model.NotifyBean
import com.landario.zuogongjiao.app.ui.search.model.StationsBean
import com.landario.zuogongjiao.app.util.MMKVUtil

class StationLinePlanningViewModel : BaseViewModel() {

    val messageListBean = MutableLiveData<ArrayList<NotifyBean>>()
    /**是否通知*/
    var isNotice: Boolean = false
    /**是否绘制地图上显示的站点*/
    var isDrawMark: Boolean = false
    /**页面是否在前台（轮询只在前台时请求）*/
    var isOnResume: Boolean = false
    val findLineState = MutableLiveData<StationsBean>()

    fun findRoutesWithRealTimeByStation(stationId: String) {
        requestFlow({
            // With no location city stored and the flag requiring location, the map carries only
            // stationId.
            val map: HashMap<String, Any> = HashMap()
            map["stationId"] = stationId
            val locationCity = MMKVUtil.decodeLocationCity("LOCATION_CITY")
            locationCity?.let {
                map["longitude"] = it.longitude
                map["latitude"] = it.latitude
                map["cityCode"] = it.cityCode
            }

            // The selected city overrides the located one unless location is required
            if (!(appViewModel.selectCityNeedLocationLatLag.value as Boolean)) {
                val select = MMKVUtil.decodeSelectCity("SELECT_CITY")
                select?.let {
                    map["longitude"] = it.longitude.toDouble()
                    map["latitude"] = it.latitude.toDouble()
                    map["cityCode"] = it.cityCode
                }
            }

            apiService.findRoutesWithRealTimeByStation(map)
        }, {
            findLineState.value = it
        }, {
            // On failure an empty StationsBean is posted, so observers still receive a value
            // instead of keeping the previous one.
            findLineState.value = StationsBean()
        })
    }

    fun getNotice(lineCodes: String) {
        requestFlow({
            val map = HashMap<String, Any>()
            val select: CityBean? = MMKVUtil.decodeSelectCity("SELECT_CITY")
            // The selected city comes first, then the location city, then an empty string, without
            // checking selectCityNeedLocationLatLag.
            map["cityCode"] = if (select?.cityCode != null) {
                select.cityCode
            } else {
                val bean = MMKVUtil.decodeLocationCity("LOCATION_CITY")
                if (bean != null) bean.cityCode else ""
            }
            map["lineCodes"] = lineCodes
            requestBodyCreate(map).run {
                apiService.getLineNotice(this)
            }
        }, {
            messageListBean.value = it
        }, {
            // Failure posts null, so observers of messageListBean must handle a null list.
            messageListBean.value = null
        })
    }
}
