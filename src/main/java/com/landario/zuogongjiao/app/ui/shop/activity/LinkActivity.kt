package com.landario.zuogongjiao.app.ui.shop.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebViewClient
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityLinkBinding
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle

/**
 * The page of a "link|url" column or ad: the intent's "url" in the WebView under "title".
 */
class LinkActivity : BaseDbActivity<ActivityLinkBinding>() {

    override fun layoutId(): Int = R.layout.activity_link

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.activity = this
        whiteStatusBarStyle()
        mDatabind.root.tvTitle.text = intent.getStringExtra("title").orEmpty()
        mDatabind.root.ivBack.setOnClickListener {
            if (mDatabind.webView.canGoBack()) mDatabind.webView.goBack() else finish()
        }
        mDatabind.webView.settings.javaScriptEnabled = true
        mDatabind.webView.settings.domStorageEnabled = true
        mDatabind.webView.webViewClient = WebViewClient()
        val url = intent.getStringExtra("url").orEmpty()
        if (url.isNotEmpty()) {
            mDatabind.webView.loadUrl(url)
        }
    }

    override fun createObserver() {
    }

    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }
}
