/*
 * Sums the straight-line distances between consecutive points of a path and truncates the total to
 * an Int.
 */
package com.landario.zuogongjiao.app.util

import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng

object DistanceUtils {

    fun calculateLineDistance(latlngList: List<LatLng>): Int {
        var mDistance = 0f
        latlngList.forEachIndexed { i, _ ->
            if (i <= latlngList.size - 2) {
                mDistance += AMapUtils.calculateLineDistance(
                    latlngList[i], latlngList[i + 1]
                )
            }
        }
        return mDistance.toInt()
    }
}
