/*
 * Reads the device brand on every access and defines a Xiaomi brand constant.
 */
package com.landario.zuogongjiao.app.util

import android.os.Build

object PhoneBandUtils {


    val phoneBand: String
        get() = Build.BRAND


    const val XIAO_MI = "Xiaomi"

    enum class Band(name: String) {

        XIOMI(XIAO_MI)
    }

}
