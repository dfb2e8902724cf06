/*
 * Top-level permission checks run against the application context through EasyPermissions. The
 * activity-recognition check reports granted below Android 10 (API 29), where that runtime
 * permission does not exist. The location check reads the permission array held by
 * GreenRideActivity.
 */
package com.landario.zuogongjiao.app.ext

import android.Manifest
import android.os.Build
import com.landario.zuogongjiao.app.base.MyApplication
import com.landario.zuogongjiao.app.ui.green.activity.GreenRideActivity
import pub.devrel.easypermissions.EasyPermissions

//app需要申请的权限
val mPermissions: Array<out String> = arrayOf(
    Manifest.permission.ACCESS_FINE_LOCATION,
    Manifest.permission.ACCESS_COARSE_LOCATION
)


fun isHasHealthPermission(): Boolean {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        EasyPermissions.hasPermissions(
            MyApplication.mContext, Manifest.permission.ACTIVITY_RECOGNITION
        )
    } else {
        true
    }
}

/**
 * 判断是否有位置权限
 */
fun isHasLocationPermission(): Boolean {
    return EasyPermissions.hasPermissions(MyApplication.mContext, *GreenRideActivity.mPermissions)
}
