/*
 * Fetches one order's details from the server and publishes them through the data LiveData for the
 * screen to observe. getOrderDetail builds a request map with the order number and, when a stored
 * city exists, its longitude and latitude, then runs the call through requestFlow, whose success
 * callback sets data.
 */
package com.landario.zuogongjiao.app.ui.shop.viewmodel

import androidx.lifecycle.MutableLiveData
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlow
import com.landario.zuogongjiao.app.ext.requestBodyCreate
import com.landario.zuogongjiao.app.net.getApiService
import com.landario.zuogongjiao.app.ui.shop.model.OrderDetailsBean
import com.landario.zuogongjiao.app.util.MMKVUtil

class OrderDetailsViewModel : BaseViewModel() {



    var productStat = 0
    val data = MutableLiveData<OrderDetailsBean>()

    /**
     *获取订单详情
     */
    fun getOrderDetail(orderNo: String) {
        requestFlow(
            {
                val map = HashMap<String, Any>()
                map["orderNo"] = orderNo

                // Coordinates are optional: if neither city is stored, the request carries only
                // orderNo.
                val city = MMKVUtil.decodeSelectCity("SELECT_CITY")
                if (city != null) {
                    map["lon"] = city.longitude
                    map["lat"] = city.latitude
                }

                // the location city, when known, overrides the selected city
                val cityLoc = MMKVUtil.decodeLocationCity("LOCATION_CITY")

                if (cityLoc != null) {
                    map["lon"] = cityLoc.longitude
                    map["lat"] = cityLoc.latitude
                }


                getApiService().getOrderDetail(requestBodyCreate(this,map))

            }, {
                // The failure callback is empty, so on error data keeps whatever value it already
                // had.
                data.value = it
            }, {

            }
        )
    }


}
