/*
 * Pre-payment confirmation popup. The confirm action is required at construction. Cancel only
 * dismisses, while confirm runs the action and then dismisses.
 */
package com.landario.zuogongjiao.app.ui.bus.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ext.setOnSingleClickListener
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class PrePayDialogDialog(context: Context, private val confirm: () -> Unit) :
    CenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()

        findViewById<View>(R.id.tvCancel).setOnSingleClickListener {
           dismiss()
        }

        findViewById<View>(R.id.tvConfirm).setOnSingleClickListener {
            // confirm runs before dismiss, so the action starts while the popup is still showing.
            confirm()
            dismiss()
        }
    }

    override fun getImplLayoutId() = R.layout.dialog_pre_pay

}
