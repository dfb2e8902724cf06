/*
 * Extensions for Fragments and Contexts. Three of them set up the status and navigation bars
 * through ImmersionBar, and each calls init() last so the settings take effect. The other two open
 * a user profile in the Douyin app ("com.ss.android.ugc.aweme"). Both versions first check the
 * package against the list of installed packages. If it is installed they start an intent with
 * only a data URI and FLAG_ACTIVITY_NEW_TASK, and otherwise they show a long toast.
 * checkAppInstalled is private to this file and is shared by both jump functions.
 */
package com.landario.zuogongjiao.app.ext

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.landario.zuogongjiao.app.R

/**
 * 描述　:Fragment页面Ext类
 */

//首页
fun Fragment.mainStatusBarStyle(view: View) {
    // titleBarMarginTop(view) adds a top margin to the given view so that it sits below the status
    // bar instead of under it.
    ImmersionBar.with(this)
        .keyboardEnable(false)
        .titleBarMarginTop(view)
        .statusBarDarkFont(true, 0.2f)
        .navigationBarColor(R.color.white)
        .init()
}


fun Fragment.whiteStatusBarStyle(view: View) {
    ImmersionBar.with(this)
        .statusBarColor(R.color.white)
        .navigationBarColor(R.color.white)
        .statusBarDarkFont(true)
        .titleBarMarginTop(view)
        .init()
}

/**
 * Unlike the overload that takes a view, this one adds no title-bar margin and hides the
 * navigation bar.
 */
fun Fragment.whiteStatusBarStyle() {
    ImmersionBar.with(this)
        .statusBarColor(R.color.white)
        .statusBarDarkFont(true)
        .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR) //隐藏虚拟按键
        .init()
}

//跳转到抖音
fun Fragment.jumpToDouYin(userId: String) {
    val hasInstall = checkAppInstalled(
        requireContext(),
        "com.ss.android.ugc.aweme"
    )

    val intent = Intent()

    // FLAG_ACTIVITY_NEW_TASK is required when startActivity is called on a Context that is not an
    // Activity, as in the Context overload below.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

    if (hasInstall) {

        // userId is inserted into the URI as given, without any encoding.
        val url = "snssdk1128://user/profile/$userId"
        intent.data = Uri.parse(url)
        startActivity(intent)
    } else {
        Toaster.showLong("请先安装抖音软件")
    }
}

//跳转到抖音
fun Context.jumpToDouYin(userId: String) {
    // This has the same flow as the Fragment version, but uses the receiver Context directly
    // instead of requireContext().
    val hasInstall = checkAppInstalled(
        this,
        "com.ss.android.ugc.aweme"
    )

    val intent = Intent()

    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

    if (hasInstall == true) {

        val url = "snssdk1128://user/profile/$userId"
        intent.data = Uri.parse(url)
        startActivity(intent)
    } else {
        Toaster.showLong("请先安装抖音软件")
    }
}


/**
 * Scans the installed-package list for an exact package-name match. On Android 11 and later this
 * list only contains packages visible to the app under package-visibility rules, so an installed
 * app can be reported as missing.
 */
private fun checkAppInstalled(context: Context, pName: String?): Boolean {
    // A null or empty name is treated as not installed, without querying the package manager.
    if (pName == null || pName.isEmpty()) return false
    val packageInfos =
        context.packageManager.getInstalledPackages(0)
    if (packageInfos.isEmpty()) return false
    var i = 0
    val size = packageInfos.size
    while (i < size) {
        if (pName == packageInfos[i].packageName) return true
        i++
    }
    return false
}
