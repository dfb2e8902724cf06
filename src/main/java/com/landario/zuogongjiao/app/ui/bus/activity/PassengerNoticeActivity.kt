/*
 * Shows the rider notice as static HTML in a WebView, with a title bar whose back arrow closes the
 * page.
 */
package com.landario.zuogongjiao.app.ui.bus.activity

import android.os.Bundle
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityPassengerNoticeBinding
import com.landario.zuogongjiao.app.ext.init
import com.landario.zuogongjiao.app.ext.transparentStatusBarAndDarkFont

/**
 * 乘客须知: the custom-bus rules the rider accepts before paying (opened from WaitPayActivity).
 */
class PassengerNoticeActivity : BaseDbActivity<ActivityPassengerNoticeBinding>() {

    override fun layoutId(): Int = R.layout.activity_passenger_notice

    override fun initView(savedInstanceState: Bundle?) {
        transparentStatusBarAndDarkFont()
        mDatabind.top.tvTitle.text = getString(R.string.custbus_passenger_notice_title)
        mDatabind.top.ivBack.setOnClickListener { finish() }
        // The WebView goes through the app's init extension, given an empty string, before any
        // content is loaded.
        mDatabind.webView.init("")
        // The HTML comes from a string resource, so each locale's strings supply their own notice,
        // and no base URL is set.
        mDatabind.webView.loadDataWithBaseURL(
            null, getString(R.string.custbus_passenger_notice), "text/html", "utf-8", null
        )
    }

    /**
     * No observers, and empty loading hooks, because nothing is fetched from the network.
     */
    override fun createObserver() {
    }

    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }
}
