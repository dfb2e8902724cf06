package com.landario.zuogongjiao.app.ui.splash.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.landario.baselibrary.base.activity.BaseActivity
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle

/**
 * The privacy policy text, the counterpart of ServeClauseActivity's service terms.
 */
class PrivacyPolicyActivity : BaseActivity() {
    override fun layoutId(): Int = R.layout.activity_privacy_policy

    override fun initView(savedInstanceState: Bundle?) {
        whiteStatusBarStyle()
        findViewById<TextView>(R.id.tv_title).text = resources.getString(R.string.privacy_policy_tv)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
    }

    override fun createObserver() {

    }

    override fun showLoading(message: String) {

    }

    override fun dismissLoading() {

    }
}
