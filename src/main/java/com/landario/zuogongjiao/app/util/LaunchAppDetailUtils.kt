package com.landario.zuogongjiao.app.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.hjq.toast.Toaster

object LaunchAppDetailUtils {
    //华为
    const val huawei = "com.huawei.appmarket"
    //小米
    const val xiaomi = "com.xiaomi.market"
    //OPPO
    const val oppo = "com.oppo.market"
    //魅族
    const val meizu = "com.meizu.mstore"
    //vivo
    const val vivo = "com.bbk.appstore"
    //腾讯应用宝
    const val tencent = "com.tencent.android.qqdownloader"

    //跳转应用市场
    fun launchAppDetail(activity: Context) {
        //获取包名
        try {
            if (TextUtils.isEmpty(activity.getPackageName()))
                return
            val pkgName = getPackageName(activity)
            if (pkgName != null) {
                val uri = Uri.parse("market://details?id=" + activity.getPackageName())
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // Pinning the package sends the intent straight to that market instead of offering
                // a chooser.
                intent.setPackage(pkgName)
                // Required when the context passed in is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
            } else {
                Toaster.show("有版本跟新,请先下载应用宝")
                // This fallback is handled by whatever app handles http VIEW intents, usually a
                // browser.
                val uri = Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=com.landario.zuogongjiao.app")
                activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Returns the first installed market in priority order, or null if none of the five checked
     * packages is present; the order decides which market wins when several are installed.
     */
    private fun getPackageName(activity: Context): String? {
        if (getAppInstalled(activity, tencent)) {
            return tencent
        }
        if (getAppInstalled(activity, huawei)) {
            return huawei
        }
        if (getAppInstalled(activity, xiaomi)) {
            return xiaomi
        }
        if (getAppInstalled(activity, oppo)) {
            return oppo
        }
        if (getAppInstalled(activity, vivo)) {
            return vivo
        }
        return null
    }

    //检测应用是否已安装
    private fun getAppInstalled(activity: Context, packageName: String): Boolean {
        return try {
            // getPackageInfo throws for a package that is not installed, and any exception here
            // counts as not installed.
            activity.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: Exception) {
            false
        }
    }
}
