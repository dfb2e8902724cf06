/*
 * Backs the search screen. A keyword search runs the backend route/station search and the map POI
 * search together and publishes the merged list through searchData. Tapped results are saved as
 * per-city history in the local history database, which getSearchHistory reads back. It also loads
 * and saves the user's home, company and other addresses. Most methods pick the city from MMKV:
 * the location city by default, or the stored selected city when the app-wide flag is false.
 * setAddress reads settingAddressType, so that field must be set before the call.
 */
package com.landario.zuogongjiao.app.ui.search.viewModel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.hjq.toast.Toaster
import com.landario.baselibrary.BaseApplication
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.getFlow
import com.landario.baselibrary.ext.launch
import com.landario.baselibrary.ext.requestFlowNoCheck
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.base.appViewModel
import com.landario.zuogongjiao.app.content.AddressSettingType
import com.landario.zuogongjiao.app.content.HistoryType
import com.landario.zuogongjiao.app.ext.requestBodyCreate
import com.landario.zuogongjiao.app.net.ApiResponse
import com.landario.zuogongjiao.app.net.apiService
import com.landario.zuogongjiao.app.room.search.SearchHistoryDatabaseManager
import com.landario.zuogongjiao.app.ui.search.model.RoutesBean
import com.landario.zuogongjiao.app.ui.search.model.SearchBean
import com.landario.zuogongjiao.app.ui.search.model.SearchHistoryBean
import com.landario.zuogongjiao.app.ui.search.model.StationsBean
import com.landario.zuogongjiao.app.util.MMKVUtil
import com.landario.zuogongjiao.sdklibrary.gaode.MapSearchPoiUtils
import com.landario.zuogongjiao.sdklibrary.gaode.SearchPoiBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch

class SearchViewModel : BaseViewModel() {
    /**
     * 搜索结果
     */
    val searchData: MutableLiveData<List<Any>> = MutableLiveData()

    /**
     * Filled by getSearchHistory with the entries for the current city; set to an empty list when
     * loading fails.
     */
    val searchHistoryData = MutableLiveData<List<SearchHistoryBean>>()

    var lastClickTime = 0L
        private set
    val CLICK_DELAY = 1000L // 设置防抖时间为1秒

    /**
     * 搜索
     */
    fun queryRouteOrStationsByKeyword(keyword: String) {
        // Runs in viewModelScope, so the search is cancelled when the ViewModel is cleared and the
        // final collect runs on the main thread.
        viewModelScope.launch {
            // Both stay empty when neither the location city nor the selected city is stored, and
            // the empty values are then sent to both searches.
            var cityName = ""
            var cityCode = ""
            val locationCity = MMKVUtil.decodeLocationCity("LOCATION_CITY")
            if (locationCity != null) {
                cityName = locationCity.cityName
                cityCode = locationCity.cityCode
            }
            // When the flag is false, the stored selected city replaces the location city. For
            // example, a location city with code A and a selected city with code B makes both
            // searches use code B.
            if (!(appViewModel.selectCityNeedLocationLatLag.value as Boolean)) {
                val selectCity = MMKVUtil.decodeSelectCity("SELECT_CITY")
                if (selectCity != null) {
                    cityName = selectCity.cityName
                    cityCode = selectCity.cityCode
                }
            }
            // The backend search sends only the keyword and city code; the city name is used only
            // by the POI search.
            val flow1: Flow<ApiResponse<SearchBean>> =
                getFlow {
                    val map = hashMapOf<String, Any>()
                    map["keyword"] = keyword
                    map["cityCode"] = cityCode
                    apiService.queryRouteOrStationsByKeyword(map)
                }

            // Turns the POI callback into a flow. The first result list is sent and the channel is
            // closed at once, so this flow emits at most one list.
            val flow2 = callbackFlow<List<SearchPoiBean>> {
                MapSearchPoiUtils().searchPoi(
                    keyWord = keyword,
                    cityName = cityName,
                    cityCode = cityCode,
                    context = BaseApplication.instance
                ) {
                    trySend(it)
                    close()
                }
                // callbackFlow must suspend here until close() is called from the callback;
                // without awaitClose the builder fails.
                awaitClose { }
            }.flowOn(Dispatchers.IO).catch {
            }

            // 同时执行两个协程，并合并结果
            flow1.zip(flow2) { apiData, poiSearchResults ->
                // 处理第一个接口的结果（路由和站点）
                val combinedList = mutableListOf<Any>()
                // Order of the merged list is routes, then stations, then POIs. For example, 2
                // routes, 1 station and 3 POIs give 6 items, with indices 0–1 routes, 2 the
                // station and 3–5 POIs. Because the item types are mixed, consumers must check
                // each item's type.
                val routes = apiData.model.routes
                val stations = apiData.model.stations

                // 将第一个接口的数据添加到列表
                routes?.let { combinedList.addAll(it) }
                stations?.let { combinedList.addAll(it) }

                // 将第二个接口（POI搜索）的结果添加到列表
                combinedList.addAll(poiSearchResults)

                // 返回合并后的结果
                combinedList
            }.flowOn(Dispatchers.IO)
                .catch {
                    // An error from the backend flow or the merge step shows an empty list instead
                    // of leaving the previous results on screen.
                    searchData.value = arrayListOf()
                    Log.e("SearchViewModel", "queryRouteOrStationsByKeyword: ${it.message}")
                }.collect {
                    // flowOn only moves upstream work to IO, so this assignment runs on the main
                    // thread of viewModelScope.
                    searchData.value = it
                    Log.e("SearchViewModel", it.toString())
                }
        }
    }

    // 保存搜索历史的方法
    fun saveHistory(item: Any) {
        // The first lambda does the work. As getSearchHistory shows, the second receives its
        // result and the third receives the error.
        launch({
            when (item) {
                is RoutesBean -> {
                    // 检查是否已经存在历史记录，避免重复保存
                    val routeDetails =
                        SearchHistoryDatabaseManager.historyDb.logDao.queryRouteHistory(
                            item.routeId
                        )
                    // Deduplicates by routeId only; an existing entry is left unchanged, not
                    // refreshed.
                    if (routeDetails == null) {
                        val historyBean = SearchHistoryBean()
                        historyBean.type = HistoryType.ROUTE
                        historyBean.routeId = item.routeId
                        historyBean.name = item.routeName
                        historyBean.direction = item.direction
                        // The city code uses the selected city first, then the location city, then
                        // an empty string. Unlike the search, this does not check the app-wide
                        // flag.
                        historyBean.cityCode =
                            MMKVUtil.decodeSelectCity("SELECT_CITY")?.cityCode
                                ?: MMKVUtil.decodeLocationCity("LOCATION_CITY")?.cityCode ?: ""
                        historyBean.endStation = item.endStation
                        SearchHistoryDatabaseManager.historyDb.logDao.save(historyBean)
                    }
                }

                is StationsBean -> {
                    // Stations are deduplicated by stationId.
                    val stationsDetails =
                        SearchHistoryDatabaseManager.historyDb.logDao.queryStationHistory(
                            item.stationId
                        )
                    if (stationsDetails == null) {
                        val historyBean = SearchHistoryBean()
                        historyBean.type = HistoryType.STATION
                        historyBean.stationId = item.stationId
                        historyBean.cityCode =
                            MMKVUtil.decodeSelectCity("SELECT_CITY")?.cityCode
                                ?: MMKVUtil.decodeLocationCity("LOCATION_CITY")?.cityCode ?: ""
                        historyBean.name = item.name
                        historyBean.direction = item.direction
                        // Coordinates are stored as strings here, but the reverse-station
                        // coordinates below are stored as numbers.
                        historyBean.latitude = item.latitude.toString()
                        historyBean.longitude = item.longitude.toString()
                        // When a station has no reverse station, these fields fall back to "" and
                        // 0.0.
                        historyBean.reverseStationId = item.reverseStation?.stationId ?: ""
                        historyBean.reverseStationName = item.reverseStation?.name ?: ""
                        historyBean.reverseLat = item.reverseStation?.latitude ?: 0.0
                        historyBean.reverseLng = item.reverseStation?.longitude ?: 0.0
                        historyBean.reverseDistance = item.reverseStation?.distance ?: 0.0
                        SearchHistoryDatabaseManager.historyDb.logDao.save(historyBean)
                    }
                }

                is SearchPoiBean -> {
                    // 检查是否已经存在历史记录，避免重复保存
                    val addressHistory =
                        SearchHistoryDatabaseManager.historyDb.logDao.queryAddressHistory(item.address)
                    // Addresses are deduplicated by the address text, so two POIs with the same
                    // address share one entry.
                    if (addressHistory == null) {
                        val historyBean = SearchHistoryBean()
                        historyBean.type = HistoryType.ADDRESS
                        historyBean.cityCode =
                            MMKVUtil.decodeSelectCity("SELECT_CITY")?.cityCode
                                ?: MMKVUtil.decodeLocationCity("LOCATION_CITY")?.cityCode ?: ""
                        historyBean.name = item.address
                        historyBean.longitude = item.longitude.toString()
                        historyBean.latitude = item.latitude.toString()
                        SearchHistoryDatabaseManager.historyDb.logDao.save(historyBean)
                    }
                }
            }
        }, {
        }, {
            // Failures are only printed; callers get no signal, and history views are not
            // refreshed.
            it.printStackTrace()
        })
    }

    // 获取搜索历史记录的方法
    fun getSearchHistory() {
        launch({
            // Uses the same selected-then-location city fallback as saveHistory, so entries appear
            // only when the same city code resolves again.
            SearchHistoryDatabaseManager.historyDb.logDao.getHistoryForCityCode(
                MMKVUtil.decodeSelectCity("SELECT_CITY")?.cityCode
                    ?: MMKVUtil.decodeLocationCity("LOCATION_CITY")?.cityCode ?: ""
            )
        }, {
            searchHistoryData.value = it
        }, {
            searchHistoryData.value = arrayListOf()
            it.printStackTrace()
        })
    }

    // 删除搜索历史记录的方法
    fun delHistory() {
        // Both callbacks are empty, so the UI is not told of success or failure; getSearchHistory
        // must be called again to show the change.
        launch({
            SearchHistoryDatabaseManager.historyDb.logDao.delHistoryForCityCode()
        }, {
        }, {
        })
    }

    /**
     * 设置地址
     */
    val homeAddress: MutableLiveData<SearchPoiBean?> = MutableLiveData()
    /**
     * Each holds one saved address; queryAddress sets all three to null when its request fails.
     */
    val companyAddress: MutableLiveData<SearchPoiBean?> = MutableLiveData()
    val otherAddress: MutableLiveData<SearchPoiBean?> = MutableLiveData()
    /**
     * Decides which "type" setAddress sends and which LiveData receives the reply; the default is
     * HOME.
     */
    var settingAddressType = AddressSettingType.HOME

    /**
     * Returns a cold flow: each collection starts a new POI search that emits at most one list.
     * The trailing catch swallows errors, so a failed search just completes without a value.
     */
    fun getAddress(keyword: String) = callbackFlow<List<SearchPoiBean>> {
        // Applies the same city rule as queryRouteOrStationsByKeyword: the location city, replaced
        // by the selected city when the flag is false.
        var cityName = ""
        var cityCode = ""
        val locationCity = MMKVUtil.decodeLocationCity("LOCATION_CITY")
        if (locationCity != null) {
            cityName = locationCity.cityName
            cityCode = locationCity.cityCode
        }
        if (!(appViewModel.selectCityNeedLocationLatLag.value as Boolean)) {
            val selectCity = MMKVUtil.decodeSelectCity("SELECT_CITY")
            if (selectCity != null) {
                cityName = selectCity.cityName
                cityCode = selectCity.cityCode
            }
        }

        MapSearchPoiUtils().searchPoi(
            keyWord = keyword,
            cityName = cityName,
            cityCode = cityCode,
            context = BaseApplication.instance
        ) { poiList ->
            trySend(poiList)
            close()
        }

        awaitClose {
        }
    }.debounce(300).flowOn(Dispatchers.IO).catch { }

    /**
     * The city code is resolved on the calling thread before the request starts; only the code is
     * sent, not the name.
     */
    fun queryAddress() {
        var cityCode = ""
        val locationCity = MMKVUtil.decodeLocationCity("LOCATION_CITY")
        if (locationCity != null) {
            cityCode = locationCity.cityCode
        }
        if (!(appViewModel.selectCityNeedLocationLatLag.value as Boolean)) {
            val selectCity = MMKVUtil.decodeSelectCity("SELECT_CITY")
            if (selectCity != null) {
                cityCode = selectCity.cityCode
            }
        }
        requestFlowNoCheck(
            {
                // An empty userId is sent when no user is stored.
                val userId: String = MMKVUtil.decodeUser("user")?.userId ?: ""
                val map = hashMapOf<String, Any>()
                map["userId"] = userId
                map["cityCode"] = cityCode
                apiService.queryAddress(map)
            },
            {
                // On a reported failure, only a toast is shown; the three address LiveData keep
                // their values.
                if (!it.success) {
                    Toaster.show(it.errMsg)
                } else {
                    // 遍历列表
                    it.responseData?.let {
                        it.forEach {
                            // Each entry is routed by its type code, and unknown codes are
                            // skipped. If two entries share a type, the later one wins.
                            when (it.type) {
                                AddressSettingType.HOME.type -> {
                                    homeAddress.value = it
                                }

                                AddressSettingType.COMPANY.type -> {
                                    companyAddress.value = it
                                }

                                AddressSettingType.OTHER.type -> {
                                    otherAddress.value = it
                                }
                            }
                        }
                    }
                }
            },
            {
                // A failed request clears all three addresses, so the UI shows none rather than
                // stale ones.
                homeAddress.value = null
                companyAddress.value = null
                otherAddress.value = null
            })
    }

    /**
     * Uses the same city rule as queryAddress and sends settingAddressType as the address type.
     */
    fun setAddress(addressBean: SearchPoiBean) {
        var cityCode = ""
        val locationCity = MMKVUtil.decodeLocationCity("LOCATION_CITY")
        if (locationCity != null) {
            cityCode = locationCity.cityCode
        }
        if (!(appViewModel.selectCityNeedLocationLatLag.value as Boolean)) {
            val selectCity = MMKVUtil.decodeSelectCity("SELECT_CITY")
            if (selectCity != null) {
                cityCode = selectCity.cityCode
            }
        }
        requestFlowNoCheck(
            {
                val userId: String = MMKVUtil.decodeUser("user")?.userId ?: ""
                val map = hashMapOf<String, Any>()
                map["userId"] = userId
                map["type"] = settingAddressType.type
                map["cityCode"] = cityCode
                // The POI address is sent as both locationName and address.
                map["locationName"] = addressBean.address
                map["address"] = addressBean.address
                map["longitude"] = addressBean.longitude
                map["latitude"] = addressBean.latitude
                apiService.setAddress(requestBodyCreate(map))
            },
            {
                if (!it.success) {
                    Toaster.show(it.errMsg)
                } else {
                    it.responseData?.let {
                        // settingAddressType is read again when the reply arrives, so it must not
                        // change while the request is in flight; otherwise the result lands in
                        // another address slot.
                        when (settingAddressType) {
                            AddressSettingType.HOME -> {
                                // The toast is the slot's label string followed by "成功".
                                Toaster.show(BaseApplication.instance.getString(R.string.tv_add_home_setting_address) + "成功")
                                homeAddress.value = it
                            }

                            AddressSettingType.COMPANY -> {
                                Toaster.show(BaseApplication.instance.getString(R.string.tv_add_company_setting_address) + "成功")
                                companyAddress.value = it
                            }

                            AddressSettingType.OTHER -> {
                                Toaster.show(BaseApplication.instance.getString(R.string.tv_add_other_setting_address) + "成功")
                                otherAddress.value = it
                            }
                        }
                    }
                }
            },
            {
                // On failure, only this toast is shown and the address LiveData are not changed.
                Toaster.show("设置失败")
            })
    }
}
