/*
 * Detects Huawei or Xiaomi devices by comparing Build.BRAND with fixed spellings.
 */
package com.landario.zuogongjiao.app.util

import android.os.Build

object BandUtils {

    /**
     * 判断是不是华为
     */
    fun isHuawei(): Boolean {
        // Comparison is exact, so any unlisted casing returns false.
        return listOf("Huawei", "huawei", "HUAWEI").contains(Build.BRAND)
    }

    //判断是不是小米

    fun isXiaomi(): Boolean {
        return listOf("xiaomi", "Xiaomi").contains(Build.BRAND)
    }

}
