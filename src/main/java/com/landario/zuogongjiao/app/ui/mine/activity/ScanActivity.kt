package com.landario.zuogongjiao.app.ui.mine.activity

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityScanBinding
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle

/**
 * The QR scanner's frame: the scan line moves over the viewfinder (fl) while the camera looks for
 * a code. Back (ivBack, bound in the layout) closes it without a result. The device's camera and
 * its decoder are not part of this build, so no code is read here and callers get no "data".
 */
class ScanActivity : BaseDbActivity<ActivityScanBinding>() {

    private var animator: ObjectAnimator? = null

    override fun layoutId(): Int = R.layout.activity_scan

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.activity = this
        whiteStatusBarStyle()
        mDatabind.tvTitle.text = "扫一扫"
        mDatabind.viewScan.post {
            animator = ObjectAnimator.ofFloat(mDatabind.viewLine, "translationY", 0f, mDatabind.viewScan.height.toFloat()).apply {
                duration = 2000
                repeatCount = ValueAnimator.INFINITE
                start()
            }
        }
    }

    fun back(view: View) {
        finish()
    }

    override fun onDestroy() {
        animator?.cancel()
        super.onDestroy()
    }

    override fun createObserver() {
    }

    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }
}
