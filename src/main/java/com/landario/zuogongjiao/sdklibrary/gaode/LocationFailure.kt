/*
 * Pairs location error codes with failure messages; LocationUtils matches the codes against type.
 */
package com.landario.zuogongjiao.sdklibrary.gaode

enum class LocationFailure(val type: Int, val message: String) {
    LOCATION_PERMISSION(12, "定位失败,请开启您的位置权限！"),
    NET(13, "定位失败,请检查您的网络！"),
    GPS(14, "定位失败,请检查您的GPS！"),
    NET_GPS(15, "定位失败,请检查您的网络和GPS！"),
}
