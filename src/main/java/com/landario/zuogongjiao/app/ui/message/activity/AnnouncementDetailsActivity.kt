package com.landario.zuogongjiao.app.ui.message.activity

import android.os.Bundle
import android.webkit.WebViewClient
import androidx.activity.viewModels
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityAnnouncementDetailsBinding
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.landario.zuogongjiao.app.ui.message.viewmodel.AnnouncementDetailsViewModel

/**
 * One notice: with a "url" extra the page itself, otherwise the notice "id" read from the server — a city announcement
 * ("type" 1) or one of the user's own notices (other types) — with its title, time and content.
 */
class AnnouncementDetailsActivity : BaseDbActivity<ActivityAnnouncementDetailsBinding>() {
    val viewModel: AnnouncementDetailsViewModel by viewModels()

    override fun layoutId(): Int = R.layout.activity_announcement_details

    override fun initView(savedInstanceState: Bundle?) {
        whiteStatusBarStyle()
        mDatabind.top.tvTitle.text = "公告详情"
        mDatabind.top.ivBack.setOnClickListener { finish() }
        mDatabind.webView.webViewClient = WebViewClient()
        val url = intent.getStringExtra("url").orEmpty()
        val id = intent.getStringExtra("id").orEmpty()
        if (url.isNotEmpty()) {
            mDatabind.webView.loadUrl(url)
        } else if (id.isNotEmpty()) {
            if (intent.getStringExtra("type") == "1") {
                viewModel.getNoticeDetail(id)
            } else {
                viewModel.userNoticeDetail(id)
            }
        }
    }

    override fun createObserver() {
        viewModel.message.observe(this) {
            mDatabind.tvTitle.text = it.title.orEmpty()
            mDatabind.tvTime.text = (it.createTime ?: it.create_time).orEmpty()
            mDatabind.webView.loadDataWithBaseURL(null, it.content.orEmpty(), "text/html", "utf-8", null)
        }
    }

    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }
}
