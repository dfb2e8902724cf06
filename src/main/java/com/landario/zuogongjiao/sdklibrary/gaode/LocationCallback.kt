/*
 * Receives location results: either a successful fix or a failure message.
 */
package com.landario.zuogongjiao.sdklibrary.gaode

import com.amap.api.location.AMapLocation

interface LocationCallback {
    fun locationSuccess(aMapLocation: AMapLocation)
    fun locationFail(message: String)
}
