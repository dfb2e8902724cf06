/*
 * Fetches charter bus plans, bus-type adverts for the current city and ad report pushes through
 * the base view model's request helpers, handing results to caller-supplied callbacks. Plan lists
 * travel as a JSON-style request body, while adverts and reports send a plain map.
 */
package com.landario.zuogongjiao.app.ui.bus.viewmodel

import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.request
import com.landario.baselibrary.ext.requestFlow
import com.landario.zuogongjiao.app.ext.requestBodyCreate
import com.landario.zuogongjiao.app.net.getApiService
import com.landario.zuogongjiao.app.ui.bus.model.CustomerBusBean
import com.landario.zuogongjiao.app.ui.home.model.ADBean
import com.landario.zuogongjiao.app.ui.home.model.ADType
import com.landario.zuogongjiao.app.util.MMKVUtil

class CustomizeBusViewModel : BaseViewModel() {

    var exposureNum = 0


    //获取包车方案列表
    fun getCustomerList(
        status: Int = -1,
        success: (ArrayList<CustomerBusBean>) -> Unit,
        failed: () -> Unit
    ) {
        requestFlow(
            {
                // The status is wrapped in a request body under routeStat; the default -1 is sent
                // unchanged.
                getApiService().getCustomList(
                    requestBodyCreate(
                        hashMapOf<String, Any>("routeStat" to status)
                    )
                )
            }, {
                success.invoke(it)
            },
            {
                // The caller's failure callback runs before the stack trace is printed.
                failed.invoke()
                it.printStackTrace()
            }
            , true
        )
    }




    /**
     * 广告列表
     */
    fun getAD(success: (ADBean) -> Unit) {
        // selected city first, then the located city
        val cityCode = MMKVUtil.decodeSelectCity("SELECT_CITY")?.cityCode ?: MMKVUtil.decodeLocationCity(
            "LOCATION_CITY")?.cityCode ?: ""
        // With neither a selected nor a located city stored, no request is made and success is
        // never called.
        if (cityCode.isEmpty()) {
            return
        }
        request({
            getApiService().getAdvertInfo(hashMapOf<String, Any>("cityCode" to cityCode,"type" to ADType.BUS_AD.type))
        }, {
                // A null advert result skips the success callback.
                it?.let(success)
            }, {

            })
    }

    fun pushReport(id:Long,type:String) {
        requestFlow({
            // Both outcome callbacks are empty, so the caller gets no result or error from a
            // report.
            getApiService().pushReport(hashMapOf<String, Any>("adId" to id,"type" to type))
        }, {

            }, {

            })
    }
}
