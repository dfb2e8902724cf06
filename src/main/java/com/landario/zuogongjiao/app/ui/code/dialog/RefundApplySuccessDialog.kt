/*
 * Centered popup on the dialog_refund_apply_success layout. Its only wired control, the close
 * icon, dismisses the popup and then runs the cancel callback.
 */
package com.landario.zuogongjiao.app.ui.code.dialog

import android.content.Context
import android.view.View

import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ext.setOnSingleClickListener
import com.lxj.xpopup.core.CenterPopupView

class RefundApplySuccessDialog(context: Context,val cancel: () -> Unit) : CenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.iv_close).setOnSingleClickListener {
            dismiss()
            cancel()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_refund_apply_success

}
