/*
 * Callers get a new LatLng built from the same latitude and longitude, in that order, for use on
 * AMap maps.
 */
package com.landario.zuogongjiao.sdklibrary.gaode

import android.content.Context
import com.amap.api.maps.model.LatLng

/**
 * 坐标转换：谷歌地图（国内为GCJ-02）坐标转高德坐标。两者同为GCJ-02，经纬度不变。
 */
object LongLatConversionUtil {

    @JvmStatic
    fun googleConvert(context: Context, latitude: Double, longitude: Double): LatLng {
        return LatLng(latitude, longitude)
    }
}
