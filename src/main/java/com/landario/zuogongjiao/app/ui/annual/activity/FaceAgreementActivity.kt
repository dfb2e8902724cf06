/*
 * Shows the face check service agreement full screen. The HTML is read from a raw resource into a
 * WebView, and a back button closes the page.
 */
package com.landario.zuogongjiao.app.ui.annual.activity

import android.os.Bundle
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityFaceAgreementBinding
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle

/**
 * 人脸识别服务协议页面: the agreement that the face check dialogs link to, shown from the raw
 * resource face_agreement.
 */
class FaceAgreementActivity : BaseDbActivity<ActivityFaceAgreementBinding>() {
    override fun layoutId(): Int {
        return R.layout.activity_face_agreement
    }

    override fun initView(savedInstanceState: Bundle?) {
        whiteStatusBarStyle()
        mDatabind.top.tvTitle.text = getString(R.string.tv_face_agreement)
        mDatabind.top.ivBack.setOnClickListener {
            finish()
        }
        // The whole resource is read as text through a UTF-8 reader, and use closes the stream
        // even if reading throws.
        val html = resources.openRawResource(R.raw.face_agreement).bufferedReader().use { it.readText() }
        // With a null base URL, relative links in the HTML have no page to resolve against.
        mDatabind.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
    }

    /**
     * No observers, and the loading hooks do nothing, because the page makes no request.
     */
    override fun createObserver() {
    }

    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }
}
