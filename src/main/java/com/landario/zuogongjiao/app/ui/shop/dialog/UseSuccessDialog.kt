/*
 * Shows a centered popup from the dialog_use_success layout, and both the close icon and the
 * submit button close it and then run the cancel callback.
 */
package com.landario.zuogongjiao.app.ui.shop.dialog

import android.content.Context
import android.view.View
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ext.setOnSingleClickListener
import com.lxj.xpopup.core.CenterPopupView

/**
 *  描述：使用成功提示弹窗，关闭或确认后回调 cancel
 */
class UseSuccessDialog(context: Context, val cancel: () -> Unit) : CenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        // Both handlers call dismiss before cancel, so the callback runs after the popup has been
        // asked to close.
        findViewById<View>(R.id.iv_close).setOnSingleClickListener {
            dismiss()
            cancel.invoke()
        }
        findViewById<View>(R.id.tv_submit).setOnSingleClickListener {
            dismiss()
            cancel.invoke()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_use_success
    }
}
