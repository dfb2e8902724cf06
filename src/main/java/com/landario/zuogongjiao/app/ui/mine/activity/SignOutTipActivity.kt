/*
 * Notice screen shown before account deletion. The back icon closes it, and the button opens
 * `SignOutActivity` with the intent passed through `putExtras()`.
 */
package com.landario.zuogongjiao.app.ui.mine.activity

import android.content.Intent
import android.os.Bundle
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.baselibrary.util.putExtras
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivitySignOutTipBinding
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle

/**
 * 注销提示页面
 */
class SignOutTipActivity :
    BaseDbActivity<ActivitySignOutTipBinding>() {

    override fun layoutId() = R.layout.activity_sign_out_tip

    override fun initView(savedInstanceState: Bundle?) {
        whiteStatusBarStyle(mDatabind.ivBack)

        mDatabind.ivBack.setOnClickListener {
            finish()
        }
        mDatabind.tvLocation.setOnClickListener {
            startActivity(Intent(this, SignOutActivity::class.java).putExtras())
        }
    }

    /**
     * This screen loads no data, so there is nothing to observe.
     */
    override fun createObserver() {

    }

    override fun dismissLoading() {}

    override fun showLoading(message: String) {}
}
