/*
 * Hosts the online service page in a WebView; the address is read once in initView and nothing
 * else updates it.
 */
package com.landario.zuogongjiao.app.ui.mine.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebViewClient
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityOnlineServiceBinding
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.landario.zuogongjiao.app.util.MMKVUtil

/**
 * Online customer service: the service's H5 page, whose address the splash screen stored as
 * "SERVER_URL".
 */
class OnlineServiceActivity : BaseDbActivity<ActivityOnlineServiceBinding>() {

    override fun layoutId(): Int = R.layout.activity_online_service

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.activity = this
        whiteStatusBarStyle()
        mDatabind.ivBack.setOnClickListener {
            // Back steps through the WebView's history first, so the screen closes only when there
            // is no earlier page.
            if (mDatabind.wbContent.canGoBack()) mDatabind.wbContent.goBack() else finish()
        }
        mDatabind.wbContent.settings.javaScriptEnabled = true
        // Turns on the page's localStorage and sessionStorage, which a WebView leaves off by
        // default.
        mDatabind.wbContent.settings.domStorageEnabled = true
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        mDatabind.wbContent.webViewClient = WebViewClient()
        val url = MMKVUtil.decodeString("SERVER_URL").orEmpty()
        if (url.isNotEmpty()) {
            mDatabind.wbContent.loadUrl(url)
        }
    }

    override fun createObserver() {
    }

    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }
}
