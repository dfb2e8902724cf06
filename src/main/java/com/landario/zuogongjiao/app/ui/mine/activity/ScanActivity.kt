package com.landario.zuogongjiao.app.ui.mine.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import com.hjq.toast.Toaster
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityScanBinding
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.uuzuche.lib_zxing.activity.CaptureFragment
import com.uuzuche.lib_zxing.activity.CodeUtils

/**
 * The QR scanner: the camera view fills "fl"; a decoded code goes back to the caller as the "data" extra.
 */
class ScanActivity : BaseDbActivity<ActivityScanBinding>(), CodeUtils.AnalyzeCallback {

    override fun layoutId(): Int = R.layout.activity_scan

    override fun initView(savedInstanceState: Bundle?) {
        whiteStatusBarStyle()
        mDatabind.activity = this
        val captureFragment = CaptureFragment()
        captureFragment.setAnalyzeCallback(this)
        supportFragmentManager.beginTransaction().replace(R.id.fl, captureFragment).commit()
    }

    fun back() {
        finish()
    }

    override fun onAnalyzeSuccess(mBitmap: Bitmap?, result: String?) {
        setResult(Activity.RESULT_OK, Intent().putExtra("data", result))
        finish()
    }

    override fun onAnalyzeFailed() {
        Toaster.show("未识别到二维码")
    }

    override fun createObserver() {
    }

    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }
}
