/*
 * Centered popup on the dialog_has_refund_apply layout. The close icon only dismisses it, while
 * the confirm button dismisses it and then runs the ok callback.
 */
package com.landario.zuogongjiao.app.ui.code.dialog

import android.content.Context
import android.view.View

import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ext.setOnSingleClickListener
import com.lxj.xpopup.core.CenterPopupView

class HasRefundApplyDialog(context: Context,val ok: () -> Unit) : CenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.iv_close).setOnSingleClickListener {
            dismiss()
        }
        // Dismissal comes first, so the popup is already closing when ok runs.
        findViewById<View>(R.id.tv_ok).setOnSingleClickListener {
            dismiss()
            ok.invoke()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_has_refund_apply

}
