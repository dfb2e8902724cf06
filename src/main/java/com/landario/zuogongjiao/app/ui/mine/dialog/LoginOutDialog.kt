/*
 * Shows a centred confirmation popup from the dialog_login_out layout: the cancel view only closes
 * it, while the confirm view runs the caller's confirm callback first and closes the popup
 * afterwards.
 */
package com.landario.zuogongjiao.app.ui.mine.dialog

import android.content.Context
import android.view.View
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ext.setOnSingleClickListener
import com.lxj.xpopup.core.CenterPopupView

class LoginOutDialog(context: Context, val confirm: () -> Unit) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_login_out
    }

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
