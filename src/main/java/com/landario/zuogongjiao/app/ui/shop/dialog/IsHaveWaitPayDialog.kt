/*
 * Centered popup with one confirm button; tapping it dismisses the popup first and then runs the
 * supplied callback.
 */
package com.landario.zuogongjiao.app.ui.shop.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.landario.zuogongjiao.app.R
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class IsHaveWaitPayDialog(context: Context, val confirm: () -> Unit) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_is_have_wait_pay

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            dismiss()
            confirm()
        }
    }
}
