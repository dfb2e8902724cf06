/*
 * Searches map points of interest for a typed keyword within the current city and records chosen
 * addresses in the local search history. getAddress takes the city from the stored location city,
 * lets the stored selected city replace it, and posts the results to addressListBean from the
 * search callback. saveSearchData runs in a coroutine through launch and inserts a history row
 * only when none exists for the same address.
 */
package com.landario.zuogongjiao.app.ui.line.viewmodel

import androidx.lifecycle.MutableLiveData
import com.landario.baselibrary.BaseApplication
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.launch
import com.landario.zuogongjiao.app.base.appViewModel
import com.landario.zuogongjiao.app.content.HistoryType
import com.landario.zuogongjiao.app.room.search.SearchHistoryDatabaseManager
import com.landario.zuogongjiao.app.ui.citys.CityBean
import com.landario.zuogongjiao.app.ui.line.GaoLineSearchType
import com.landario.zuogongjiao.app.ui.search.model.SearchHistoryBean
import com.landario.zuogongjiao.app.util.MMKVUtil
import com.landario.zuogongjiao.sdklibrary.gaode.MapSearchPoiUtils
import com.landario.zuogongjiao.sdklibrary.gaode.SearchPoiBean

class GaoLinePlanningSearchViewModel : BaseViewModel() {

    var first = true

    val addressListBean = MutableLiveData<List<SearchPoiBean>>()
    var keyboard: GaoLineSearchType? = null

    fun getAddress(keyword: String) {
        // Both stay empty when no city is stored, and the search then runs with blank city values.
        var city: String = ""
        var cityCode: String = ""
        val bean = MMKVUtil.decodeLocationCity("LOCATION_CITY")

        bean?.let { bean ->
            city = bean.cityName
            cityCode = bean.cityCode
        }

        // The selected city overrides the located one unless location is required
        if (!(appViewModel.selectCityNeedLocationLatLag.value as Boolean)) {
            val select: CityBean? = MMKVUtil.decodeSelectCity("SELECT_CITY")
            // Name and code are replaced separately, so a selected city with a name but no code
            // keeps the located code.
            select?.cityName?.let {
                city = it
            }
            select?.cityCode?.let {
                cityCode = it
            }
        }

        MapSearchPoiUtils().searchPoi(keyword, city, cityCode,
            BaseApplication.getInstance(),
            1000) {
            // Each callback replaces the whole list rather than appending to it.
            addressListBean.value = it
        }


    }

    fun saveSearchData(searchPoiBean: SearchPoiBean) {
        launch({
            val t = SearchHistoryDatabaseManager.historyDb.logDao.queryAddressHistory(searchPoiBean.address)
            // History is deduplicated by address text, so a match means nothing is written.
            if (t == null) {
                val searchHistoryBean = SearchHistoryBean()
                searchHistoryBean.type = HistoryType.ADDRESS
                val select: CityBean? = MMKVUtil.decodeSelectCity("SELECT_CITY")
                // Unlike getAddress, the selected city code wins here regardless of
                // selectCityNeedLocationLatLag, falling back to the location city and then to an
                // empty string.
                searchHistoryBean.cityCode = if (select?.cityCode != null) {
                    select.cityCode
                } else {
                    val bean = MMKVUtil.decodeLocationCity("LOCATION_CITY")
                    if (bean != null) bean.cityCode else ""
                }

                searchHistoryBean.name = searchPoiBean.address
                searchHistoryBean.longitude = searchPoiBean.longitude.toString()
                searchHistoryBean.latitude = searchPoiBean.latitude.toString()
                SearchHistoryDatabaseManager.historyDb.logDao.save(searchHistoryBean)

            }
        }, {
        }, {})
    }


}
