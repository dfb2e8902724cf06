/*
 * Shows one announcement in a WebView, either by loading a page address straight away or by
 * fetching the notice through the view model and rendering its HTML body. initView picks the
 * source from the intent extras, and createObserver fills the title, time and body each time the
 * view model's message emits, so on the fetch path the screen stays empty until that happens.
 */
package com.landario.zuogongjiao.app.ui.message.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebViewClient
import androidx.activity.viewModels
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityAnnouncementDetailsBinding
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.landario.zuogongjiao.app.ui.message.viewmodel.AnnouncementDetailsViewModel

/**
 * One announcement or message: the intent's "url" as a page, or the notice "id" of message
 * type "type" ("1" = a city announcement, others = the user's own messages), whose opening
 * marks it read on the server.
 */
class AnnouncementDetailsActivity : BaseDbActivity<ActivityAnnouncementDetailsBinding>() {
    private val viewModel: AnnouncementDetailsViewModel by viewModels()

    override fun layoutId(): Int = R.layout.activity_announcement_details

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView(savedInstanceState: Bundle?) {
        whiteStatusBarStyle()
        mDatabind.top.tvTitle.text = "公告详情"
        mDatabind.top.ivBack.setOnClickListener { finish() }
        mDatabind.webView.settings.javaScriptEnabled = true
        mDatabind.webView.webViewClient = WebViewClient()
        val url = intent.getStringExtra("url").orEmpty()
        // A non-empty url wins and returns early, so the id and type extras are then ignored.
        if (url.isNotEmpty()) {
            mDatabind.webView.loadUrl(url)
            return
        }
        val id = intent.getStringExtra("id").orEmpty()
        // With neither url nor id, no request is made and the page stays blank.
        if (id.isEmpty()) return
        if (intent.getStringExtra("type") == "1") viewModel.getNoticeDetail(id) else viewModel.userNoticeDetail(id)
    }

    override fun createObserver() {
        viewModel.message.observe(this) {
            mDatabind.tvTitle.text = it?.title.orEmpty()
            // createTime is preferred; create_time is used only when createTime is null, and an
            // empty string when both are missing.
            mDatabind.tvTime.text = it?.createTime ?: it?.create_time.orEmpty()
            mDatabind.webView.loadDataWithBaseURL(null, it?.content.orEmpty(), "text/html", "utf-8", null)
        }
    }

    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }
}
