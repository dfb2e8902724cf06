/*
 * Handles the camera permission result for HomeFragment's scan entry. Both outcomes dismiss
 * locationDialog and store true under an MMKV key. On full grant, ScanActivity is launched through
 * a headless GhostFragment, and ScanQrResultHandler passes the returned "data" string to onScan.
 */
package com.landario.zuogongjiao.app.ui.home

import android.content.Intent
import com.hjq.permissions.OnPermissionCallback
import com.hjq.toast.Toaster
import com.landario.baselibrary.util.ActivityMessenger
import com.landario.baselibrary.util.GhostFragment
import com.landario.baselibrary.util.putExtras
import com.landario.zuogongjiao.app.ui.mine.activity.ScanActivity
import com.landario.zuogongjiao.app.util.MMKVUtil

class TopViewPermissionCallback(
    private val homeFragment: HomeFragment,
    private val onScan: (String) -> Unit
) : OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        homeFragment.locationDialog?.dismiss()
        MMKVUtil.encode(" Permission_ACCESS_FINE_CAMERA", true)
        // A partial grant only shows the toast and does not open the scanner.
        if (!allGranted) {
            Toaster.show("相机权限未授权,请手动设置授权")
            return
        }
        // With no host activity, for example after the fragment is detached, nothing is launched.
        homeFragment.activity?.let { activity ->
            val intent = Intent(activity, ScanActivity::class.java).putExtras()
            val fm = activity.supportFragmentManager
            // A headless fragment receives the scan result and removes itself afterwards
            val ghostFragment = GhostFragment()
            // The shared counter in ActivityMessenger is incremented first, so each launch hands
            // init a new request code.
            ActivityMessenger.sRequestCode = ActivityMessenger.sRequestCode + 1
            ghostFragment.init(
                ActivityMessenger.sRequestCode,
                intent,
                ScanQrResultHandler(fm, ghostFragment, onScan)
            )
            // ScanQrResultHandler removes this fragment once a result arrives.
            // commitAllowingStateLoss avoids throwing after the state is saved.
            fm.beginTransaction().add(ghostFragment, "GhostFragment").commitAllowingStateLoss()
        }
    }

    /**
     * A denial leaves the same flag and dismisses the same dialog as a grant, but shows only the
     * toast.
     */
    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        MMKVUtil.encode(" Permission_ACCESS_FINE_CAMERA", true)
        homeFragment.locationDialog?.dismiss()
        Toaster.show("相机权限未授权,请手动设置授权")
    }
}
