/*
 * Centered popup asking the user to confirm a refund request: the cancel view only dismisses it,
 * while the confirm view runs the supplied confirm callback first and then dismisses.
 */
package com.landario.zuogongjiao.app.ui.shop.dialog

import android.content.Context
import android.view.View
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ext.setOnSingleClickListener
import com.lxj.xpopup.core.CenterPopupView

class ApplyRefundDialog(
    context: Context,
    val confirm: () -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_apply_refund

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.view_cancel).setOnSingleClickListener {
            dismiss()
        }
        findViewById<View>(R.id.view_confirm).setOnSingleClickListener {
            confirm()
            dismiss()
        }
    }
}
