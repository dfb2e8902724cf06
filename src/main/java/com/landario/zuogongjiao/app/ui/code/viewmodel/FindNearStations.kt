/*
 * Fetches recommended boarding stations near a point, sending the saved located city's coordinates
 * and city code; when appViewModel.selectCityNeedLocationLatLag is false and a selected city is
 * saved, its values overwrite them.
 */
package com.landario.zuogongjiao.app.ui.code.viewmodel

import com.landario.baselibrary.net.BaseResponse
import com.landario.zuogongjiao.app.base.appViewModel
import com.landario.zuogongjiao.app.net.apiService
import com.landario.zuogongjiao.app.ui.search.model.StationsBean
import com.landario.zuogongjiao.app.util.MMKVUtil
import java.util.ArrayList

//获取上车推荐站台
suspend fun CodeViewModel.findNearStations() : BaseResponse<ArrayList<StationsBean>>{
    val map = hashMapOf<String, Any>()
    val locationCity = MMKVUtil.decodeLocationCity("LOCATION_CITY")
    // With neither city saved, the request goes out with an empty map.
    if (locationCity != null) {
        map["longitude"] = locationCity.longitude
        map["latitude"] = locationCity.latitude
        map["cityCode"] = locationCity.cityCode
    }
    // Casting throws if the flag's value is null.
    if (!(appViewModel.selectCityNeedLocationLatLag.value as Boolean)) {
        val selectCity = MMKVUtil.decodeSelectCity("SELECT_CITY")
        if (selectCity != null) {
            map["longitude"] = selectCity.longitude
            map["latitude"] = selectCity.latitude
            map["cityCode"] = selectCity.cityCode
        }
    }
    return apiService.findNearStations(
        map
    )
}
