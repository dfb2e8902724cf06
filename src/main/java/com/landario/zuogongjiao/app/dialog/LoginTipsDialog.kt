/*
 * Centered popup with one confirm view. A tap, delivered through setOnSingleClickListener, runs
 * the confirm callback first and then dismisses the dialog.
 */
package com.landario.zuogongjiao.app.dialog

import android.content.Context
import android.view.View
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ext.setOnSingleClickListener
import com.lxj.xpopup.core.CenterPopupView

class LoginTipsDialog(
    context: Context,
    private val confirm: () -> Unit,
) : CenterPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.view_confirm).setOnSingleClickListener {
            confirm()
            dismiss()

        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_login_tips
    }
}
