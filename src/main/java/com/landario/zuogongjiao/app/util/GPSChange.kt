package com.landario.zuogongjiao.app.util

import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Coordinate conversion between the map systems: GCJ-02 (AMap, Tencent), BD-09 (Baidu) and WGS-84 (GPS).
 * Each answer is [latitude, longitude].
 */
object GPSChange {
    private const val X_PI = PI * 3000.0 / 180.0

    /** GCJ-02 to BD-09. */
    @JvmStatic
    fun gcj02_To_Bd09(lat: Double, lon: Double): DoubleArray {
        val z = sqrt(lon * lon + lat * lat) + 0.00002 * sin(lat * X_PI)
        val theta = atan2(lat, lon) + 0.000003 * cos(lon * X_PI)
        return doubleArrayOf(z * sin(theta) + 0.006, z * cos(theta) + 0.0065)
    }

    /** GCJ-02 to WGS-84: the offset the forward conversion adds at this point, taken off again. */
    @JvmStatic
    fun gcj02_To_Gps84(lat: Double, lon: Double): DoubleArray {
        val g = GPSUtils.gps84ToGcj02(lat, lon)
        return doubleArrayOf(lat * 2 - g[0], lon * 2 - g[1])
    }
}
