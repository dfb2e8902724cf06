/*
 * View-binding variant of BaseDbActivity: mViewBind is inflated and set as content before initView
 * runs.
 */
package com.landario.baselibrary.base.activity

import android.view.View
import androidx.viewbinding.ViewBinding
import com.landario.baselibrary.ext.inflateWithGeneric

abstract class BaseVbActivity<VB : ViewBinding> : BaseActivity() {
    lateinit var mViewBind: VB

    override fun initDataBind(): View? {
        mViewBind = inflateWithGeneric(this, layoutInflater)
        return mViewBind.root
    }
}
