/*
 * Bottom sheet that offers Amap, Baidu and Tencent map apps for navigating to the given
 * destination. Each option first checks that the app's package is installed, and if not, it shows
 * a toast and returns. Otherwise it builds that app's URI scheme Intent, pins it to the package,
 * starts it and dismisses the popup. Only the Baidu path converts the coordinates, from GCJ-02 to
 * BD-09.
 */
package com.landario.zuogongjiao.app.dialog

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.TextView

import com.hjq.toast.Toaster
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.util.GPSChange
import com.landario.zuogongjiao.app.util.MMKVUtil
import com.lxj.xpopup.core.BottomPopupView

/**
 * 选取地图弹窗
 * */
class SelectMapDialog(
    context: Context,
    val lat: Double,
    private val lon: Double,
    private val endName: String
) :
    BottomPopupView(context) {

    /**
     * Each package name is used both for the install check and for setPackage, which limits the
     * Intent to that app.
     */
    private val GAO_DE = "com.autonavi.minimap"
    private val TEN_XUN = "com.tencent.map"
    private val BAI_DU = "com.baidu.BaiduMap"

    override fun onCreate() {
        findViewById<TextView>(R.id.tvAmap).setOnClickListener {
            naviAMap(lat, lon, endName)
        }
        findViewById<TextView>(R.id.tvBaidu).setOnClickListener { naviToBaidu() }
        findViewById<TextView>(R.id.tvTencent).setOnClickListener {
            naviToTencent()
        }
    }

    private fun isInstalled(pkgName: String): Boolean {
        var packageInfo: PackageInfo? = null
        val packageManager = context.packageManager
        // getPackageInfo throws NameNotFoundException for a package it cannot find. That exception
        // is caught, so the method returns false instead of crashing.
        try {
            packageInfo = packageManager.getPackageInfo(pkgName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return packageInfo != null
    }

    //高德地图  dev	0	起点是否为GPS真实经纬度 1-是,0-否
    private fun naviAMap(endLat: Double, endLon: Double, endName: String) {
        if (!isInstalled(GAO_DE)) {
            Toaster.show("请先安装高德地图!")
            return
        }
        // The route starts at the location stored under SELECT_CITY. If none is stored, nothing is
        // launched and the popup stays open with no message.
        val selectCity =
            MMKVUtil.decodeLocationCity("SELECT_CITY")
        selectCity?.let {
            val uri =
                Uri.parse("amapuri://route/plan/?sid=&slat=${it.latitude}&slon=${it.longitude}&sname=我的位置&did=&dlat=${endLat}&dlon=${endLon}&dname=${endName}&dev=0&t=0")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.setPackage(GAO_DE)
            context.startActivity(intent)
            dismiss()
        }
    }

    //百度地图
    private fun naviToBaidu() {
        if (!isInstalled(BAI_DU)) {
            Toaster.show("请安装百度地图!")
            return
        }
        //转换经纬度
        val doubles = GPSChange.gcj02_To_Bd09(lat, lon)
        val parse =
            Uri.parse("baidumap://map/marker?location=${doubles[0]},${doubles[1]}&title=${endName}&content=${endName}&traffic=on&src=andr.baidu.openAPIdemo")
        val intent = Intent(Intent.ACTION_VIEW, parse)
        intent.setPackage(BAI_DU)
        context.startActivity(intent)
        dismiss()
    }

    //腾讯地图
    private fun naviToTencent() {
        if (!isInstalled(TEN_XUN)) {
            Toaster.show("请安装腾讯地图!")
            return
        }
        // lat and lon are passed unconverted as the marker coordinate, with endName as its title.
        val parse =
            Uri.parse("qqmap://map/marker?marker=coord:${lat},${lon};title:${endName};addr: &referer=myapp")
        val intent = Intent(Intent.ACTION_VIEW, parse)
        intent.setPackage(TEN_XUN)
        context.startActivity(intent)
        dismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_map
    }
}
