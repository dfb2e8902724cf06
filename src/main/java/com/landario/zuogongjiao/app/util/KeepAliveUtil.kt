package com.landario.zuogongjiao.app.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

/**
 * The phone's maker (for its step counter) and the battery settings page that keeps the app running.
 */
object KeepAliveUtil {
    fun isHuawei(): Boolean = Build.BRAND.equals("huawei", true) || Build.BRAND.equals("honor", true)

    fun isVIVO(): Boolean = Build.BRAND.equals("vivo", true)

    fun isXiaomi(): Boolean = Build.BRAND.equals("xiaomi", true) || Build.BRAND.equals("redmi", true)

    fun startBatteryStrategyActivity(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
