/*
 * Handles the outcome of a location permission request made from HomeFragment. On full grant it
 * starts LocationService; otherwise it shows a toast. Both outcomes dismiss the fragment's
 * locationDialog and store true under the same MMKV key, whether or not permission was granted.
 */
package com.landario.zuogongjiao.app.ui.home

import android.content.Intent
import android.os.Build
import com.hjq.permissions.OnPermissionCallback
import com.hjq.toast.Toaster
import com.landario.zuogongjiao.app.service.LocationService
import com.landario.zuogongjiao.app.util.MMKVUtil

class LocationPermissionCallback(val homeFragment: HomeFragment) : OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        MMKVUtil.encode(" Permission_ACCESS_FINE_LOCATION", true)
        homeFragment.locationDialog?.dismiss()
        // allGranted is false when only some of the requested permissions were granted, so the
        // service is not started.
        if (!allGranted) {
            Toaster.show("定位未授权,请手动设置授权")
            return
        }
        // From API 26 (Android 8.0), a service started this way must be launched with
        // startForegroundService, and the service must then promptly call startForeground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            homeFragment.requireContext()
                .startForegroundService(
                    Intent(
                        homeFragment.requireContext(),
                        LocationService::class.java
                    )
                )
        } else {
            homeFragment.requireContext()
                .startService(
                    Intent(
                        homeFragment.requireContext(),
                        LocationService::class.java
                    )
                )
        }
    }

    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        homeFragment.locationDialog?.dismiss()
        Toaster.show("定位未授权,请手动设置授权")
        MMKVUtil.encode(" Permission_ACCESS_FINE_LOCATION", true)
    }
}
