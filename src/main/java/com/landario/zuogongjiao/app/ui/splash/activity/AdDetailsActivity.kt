package com.landario.zuogongjiao.app.ui.splash.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebViewClient
import androidx.activity.viewModels
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityAdDetailsBinding
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.landario.zuogongjiao.app.ui.splash.viewmodel.AdDetailsViewModel

/**
 * Shows an ad's page: the intent's "url" in the WebView under the title "title". An ad with an
 * "id" reports the click once.
 */
class AdDetailsActivity : BaseDbActivity<ActivityAdDetailsBinding>() {
    val viewModel: AdDetailsViewModel by viewModels()

    override fun layoutId(): Int = R.layout.activity_ad_details

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.activity = this
        whiteStatusBarStyle()
        mDatabind.root.tvTitle.text = intent.getStringExtra("title").orEmpty()
        mDatabind.root.ivBack.setOnClickListener {
            finish()
        }
        mDatabind.webView.settings.javaScriptEnabled = true
        mDatabind.webView.webViewClient = WebViewClient()
        val url = intent.getStringExtra("url").orEmpty()
        if (url.isNotEmpty()) {
            mDatabind.webView.loadUrl(url)
        }
        val id = intent.getStringExtra("id").orEmpty()
        if (id.isNotEmpty()) {
            viewModel.pushReport(id)
        }
    }

    override fun createObserver() {
    }

    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }
}
