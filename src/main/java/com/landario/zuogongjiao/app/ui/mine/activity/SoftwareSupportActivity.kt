/*
 * About screen that only applies the white status bar style, sets its title from a string resource
 * and closes on the back icon.
 */
package com.landario.zuogongjiao.app.ui.mine.activity

import android.os.Bundle
import com.landario.baselibrary.base.activity.BaseVbActivity
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivitySoftwareSupportBinding
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle

/**
 * 关于我们页面
 */
class SoftwareSupportActivity :
    BaseVbActivity<ActivitySoftwareSupportBinding>() {

    override fun layoutId() = R.layout.activity_software_support

    override fun initView(savedInstanceState: Bundle?) {
        whiteStatusBarStyle()
        // The title and back views are reached through the binding's root, not directly on
        // `mViewBind`.
        mViewBind.root.tvTitle.text = resources.getString(R.string.tv_about)
        mViewBind.root.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun createObserver() {

    }

    override fun dismissLoading() {}

    override fun showLoading(message: String) {}

}
