/*
 * Queries routes or stations with a fixed keyword and city code, passing the map directly rather
 * than as a request body.
 */
package com.landario.zuogongjiao.app.ui.shop.viewmodel

import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlow
import com.landario.zuogongjiao.app.net.getApiService
import com.landario.zuogongjiao.app.ui.search.model.SearchBean

class SignCenterViewModel : BaseViewModel() {
    var mSearchBean:SearchBean? = null
    fun queryLine() {
        requestFlow({
            val map = HashMap<String, Any>()
            map["keyword"] = "21路"
            map["cityCode"] = "130400"
            getApiService().queryRouteOrStationsByKeyword(map)
        }, {
           // mSearchBean is a plain field, not LiveData, so nothing notifies callers when the
           // request completes.
           mSearchBean = it
        }, {

        })
    }
}
