/*
 * Runs one walking-route search as soon as it is constructed. init creates a RouteSearch,
 * registers this object as its listener, and asks asynchronously for a walking route between the
 * two points. The result, which may be null, is passed to the onWalkRouteSearched callback. The
 * bus, drive and ride callbacks do nothing.
 */
package com.landario.zuogongjiao.app.util

import android.content.Context
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.BusRouteResult
import com.amap.api.services.route.DriveRouteResult
import com.amap.api.services.route.RideRouteResult
import com.amap.api.services.route.RouteSearch
import com.amap.api.services.route.WalkRouteResult

class GaoSearchUtil(
    val context: Context,
    startLatLonPoint: LatLonPoint?,
    endLatLonPoint: LatLonPoint?,
    private val onWalkRouteSearched: (WalkRouteResult?) -> Unit
) :
    RouteSearch.OnRouteSearchListener {

    init {
        val mRouteSearch = RouteSearch(context)
        mRouteSearch.setRouteSearchListener(this)
        val fromAndTo = RouteSearch.FromAndTo(startLatLonPoint, endLatLonPoint)
        val query = RouteSearch.WalkRouteQuery(fromAndTo, 0)
        mRouteSearch.calculateWalkRouteAsyn(query)
    }

    override fun onBusRouteSearched(result: BusRouteResult?, code: Int) {
    }

    override fun onDriveRouteSearched(p0: DriveRouteResult?, p1: Int) {

    }

    override fun onWalkRouteSearched(result: WalkRouteResult?, p1: Int) {
        // The status code p1 is dropped, so the caller gets only the result.
        onWalkRouteSearched.invoke(result)
    }

    override fun onRideRouteSearched(p0: RideRouteResult?, p1: Int) {
    }
}
