/*
 * Shows the service terms screen: it applies the white status bar, sets the header title to
 * serve_clauser_tv and closes when the back icon is tapped. It finds views with findViewById
 * instead of data binding, and its observer and loading hooks are empty.
 */
package com.landario.zuogongjiao.app.ui.splash.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.landario.baselibrary.base.activity.BaseActivity
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle

class ServeClauseActivity : BaseActivity() {
    override fun layoutId(): Int = R.layout.activity_serve_clause

    override fun initView(savedInstanceState: Bundle?) {
        whiteStatusBarStyle()
        findViewById<TextView>(R.id.tv_title).text = resources.getString(R.string.serve_clauser_tv)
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
