/*
 * Centered popup whose one wired button runs the optional confirm callback and then dismisses.
 * With no listener set, the button just closes the dialog; the content comes from
 * dialog_upload_check_info.
 */
package com.landario.zuogongjiao.app.ui.buycard.dialog

import android.content.Context

import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.widget.RoundTextView
import com.lxj.xpopup.core.CenterPopupView

class UploadCheckInfoDialog(context: Context) : CenterPopupView(context) {

    private var mOnConfirmListener: (() -> Unit)? = null

    fun setOnConfirmListener(l: () -> Unit) {
        mOnConfirmListener = l
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<RoundTextView>(R.id.tvConfirm).setOnClickListener {
            mOnConfirmListener?.invoke()
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_upload_check_info
    }
}
