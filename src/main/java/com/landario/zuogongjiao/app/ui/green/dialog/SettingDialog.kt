/*
 * Attached popup with two entries that each report their choice to one callback and then close.
 */
package com.landario.zuogongjiao.app.ui.green.dialog

import android.content.Context
import android.widget.TextView
import com.landario.zuogongjiao.app.R
import com.lxj.xpopup.core.AttachPopupView

class SettingDialog(context: Context) : AttachPopupView(context) {

    private var mOnConfirmClickListener: ((index: Int) -> Unit)? = null

    fun setOnConfirmClickListener(l: (index: Int) -> Unit) {
        mOnConfirmClickListener = l
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_setting
    }

    override fun onCreate() {
        super.onCreate()
        val tvSetting = findViewById<TextView>(R.id.tvSetting)
        tvSetting.setOnClickListener {
            // Index 0 means the setting entry and 1 the history entry; with no listener set, a
            // click only dismisses the popup.
            mOnConfirmClickListener?.invoke(0)
            dismiss()
        }
        val tvHistory = findViewById<TextView>(R.id.tvHistory)
        tvHistory.setOnClickListener {
            mOnConfirmClickListener?.invoke(1)
            dismiss()
        }
    }
}
