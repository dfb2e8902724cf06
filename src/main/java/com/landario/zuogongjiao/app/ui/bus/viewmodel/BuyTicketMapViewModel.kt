/*
 * Fetches route data by route id: each method puts the id into a one-key map, turns it into a
 * request body, and gives requestFlow the API call plus lambdas that pass the result to success or
 * call failed and print the error.
 */
package com.landario.zuogongjiao.app.ui.bus.viewmodel

import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlow
import com.landario.zuogongjiao.app.ext.requestBodyCreate
import com.landario.zuogongjiao.app.net.getApiService
import com.landario.zuogongjiao.app.ui.bus.model.GetCustomRouteBean
import com.landario.zuogongjiao.app.ui.bus.model.StationBean

class BuyTicketMapViewModel : BaseViewModel() {
    fun getStationList(
        routeManageId: String,
        success: (ArrayList<StationBean>) -> Unit,
        failed: () -> Unit
    ) {
        requestFlow({
            val map: HashMap<String, String> = HashMap()
            map["routeManageId"] = routeManageId
            getApiService().getStationList(requestBodyCreate(map))
        }, {
            success.invoke(it)
        }, {
            // failed takes no argument; the error only reaches the stack trace printed after it.
            failed.invoke()
            it.printStackTrace()
        })
    }

    /**
     * Same shape as getStationList, returning one GetCustomRouteBean.
     */
    fun getCustomRoute(
        routeManageId: String, success: (GetCustomRouteBean) -> Unit,
        failed: () -> Unit
    ) {
        requestFlow({
            val map: HashMap<String, String> = HashMap()
            map["routeManageId"] = routeManageId
            getApiService().getCustomRoute(requestBodyCreate(map))
        }, {
            success.invoke(it)
        }, {
            failed.invoke()
            it.printStackTrace()
        })
    }
}
