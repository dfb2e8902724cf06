package com.landario.zuogongjiao.app.ui.shop.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebViewClient
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityLinkBinding
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle

/**
 * A column's or an ad's web page: the intent's "url" under the title "title".
 */
class LinkActivity : BaseDbActivity<ActivityLinkBinding>() {

    override fun layoutId(): Int = R.layout.activity_link

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.activity = this
        whiteStatusBarStyle()
        mDatabind.root.tvTitle.text = intent.getStringExtra("title").orEmpty()
        mDatabind.root.ivBack.setOnClickListener { finish() }
        mDatabind.webView.settings.javaScriptEnabled = true
        mDatabind.webView.webViewClient = WebViewClient()
        val url = intent.getStringExtra("url").orEmpty()
        if (url.isNotEmpty()) {
            mDatabind.webView.loadUrl(url)
        }
    }

    override fun onBackPressed() {
        if (mDatabind.webView.canGoBack()) mDatabind.webView.goBack() else super.onBackPressed()
    }

    override fun createObserver() {
    }

    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }
}
