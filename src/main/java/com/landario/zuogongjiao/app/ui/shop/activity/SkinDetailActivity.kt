/*
 * Sets up the "my skin" screen: the layout is bound to this activity, the status bar is styled, a
 * fixed title is set and the back button closes the screen. Nothing is observed, and the loading
 * hooks do nothing.
 */
package com.landario.zuogongjiao.app.ui.shop.activity

import android.os.Bundle
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivitySkinDetailBinding
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle

class SkinDetailActivity : BaseDbActivity<ActivitySkinDetailBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        // Binding the activity lets the layout refer to it.
        mDatabind.setActivity(this)
        whiteStatusBarStyle()
        mDatabind.root.tvTitle.text = "我的皮肤"
        mDatabind.root.ivBack.setOnClickListener { finish() }
    }

    override fun createObserver() {
    }

    override fun showLoading(message: String) {

    }

    override fun dismissLoading() {

    }

    override fun layoutId(): Int = R.layout.activity_skin_detail
}
