/*
 * Centered confirmation popup that shows the given text. Tapping confirm runs the listener, if one
 * is set, and then dismisses the popup.
 */
package com.landario.zuogongjiao.app.ui.bus.dialog

import android.content.Context
import android.widget.TextView
import com.landario.zuogongjiao.app.R
import com.lxj.xpopup.core.CenterPopupView

class CancelScheduleDialog(context: Context, var content: String) : CenterPopupView(context) {
    private var mOnConfirmListener: (() -> Unit)? = null

    fun setOnConfirmListener(l: () -> Unit) {
        // Set this before the user can tap. If it is null, confirm only dismisses.
        mOnConfirmListener = l
    }


    override fun onCreate() {
        super.onCreate()

        findViewById<TextView>(R.id.tv_content).text = content

        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            mOnConfirmListener?.invoke()
            dismiss()
        }
    }

    override fun getImplLayoutId() = R.layout.dialog_cancel_schedule
}
