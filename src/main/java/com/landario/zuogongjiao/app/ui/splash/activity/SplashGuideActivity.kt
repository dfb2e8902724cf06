/*
 * Shows a three-image onboarding pager whose last page, when tapped, records the APP_GUIDE flag
 * through MMKVUtil, opens PermissionApplyActivity and closes the guide. initView sets the status
 * bar style, then wires the ViewPager2 adapter. The click check and the adapter both use the same
 * list, so the last-page test follows whatever images it holds.
 */
package com.landario.zuogongjiao.app.ui.splash.activity

import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.landario.baselibrary.base.activity.BaseVbActivity
import com.landario.baselibrary.util.putExtras
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivitySplashGuideBinding
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.landario.zuogongjiao.app.ui.splash.GuideAdapter
import com.landario.zuogongjiao.app.util.MMKVUtil
import android.content.Intent

/**
 * 引导页
 */
class SplashGuideActivity : BaseVbActivity<ActivitySplashGuideBinding>() {
    private val adapter = GuideAdapter()
    private val list = mutableListOf(
        R.mipmap.ic_guide_one,
        R.mipmap.ic_guide_two,
        R.mipmap.ic_guide_three
    )

    override fun layoutId(): Int = R.layout.activity_splash_guide

    override fun initView(savedInstanceState: Bundle?) {
        whiteStatusBarStyle()
        initVp()
    }

    private fun initVp() {
        mViewBind.vp.adapter = adapter
        mViewBind.vp.registerOnPageChangeCallback(object :ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

            }
        })
        // Only the last page reacts to taps. With three images that is position 2, and taps on
        // other pages are ignored.
        adapter.setOnItemClickListener { _, _, position ->
            if (position == list.size - 1) {//跳权限申请页
                MMKVUtil.encode("APP_GUIDE", true)
                startActivity(Intent(this, PermissionApplyActivity::class.java).putExtras())
                // finish() takes the guide off the back stack, so pressing Back on the permission
                // page does not return here.
                finish()
            }
        }
        adapter.setList(list)
    }

    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }

    override fun createObserver() {
    }
}
