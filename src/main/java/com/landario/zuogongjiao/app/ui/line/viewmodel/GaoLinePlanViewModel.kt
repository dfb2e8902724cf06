/*
 * Holds the bus route options from a route search with the chosen index, and publishes the path at
 * that index through LiveData on request.
 */
package com.landario.zuogongjiao.app.ui.line.viewmodel

import androidx.lifecycle.MutableLiveData
import com.amap.api.services.route.BusPathV2
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.zuogongjiao.app.ui.line.model.StationParam

class GaoLinePlanViewModel : BaseViewModel() {

    var selectBusPath: MutableLiveData<BusPathV2> = MutableLiveData()
    var busPath: ArrayList<BusPathV2>? = null
    var position: Int = 0
    var startStation: String = ""
    var endStation: String = ""
    var startStationParam: StationParam? = null
    var endStationParam: StationParam? = null


    fun updateSelectBusPath() {
        busPath?.let {
            // position must be a valid index into busPath before this call; a null list leaves the
            // current selection unchanged.
            selectBusPath.value = it[position]
        }

    }


}
