/*
 * Centred popup that asks the user to confirm deleting history; only the confirm button calls
 * back.
 */
package com.landario.zuogongjiao.app.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View

import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ext.setOnSingleClickListener
import com.lxj.xpopup.core.CenterPopupView

/**
 * 历史记录删除弹窗
 */
@SuppressLint("ViewConstructor")
class HistoryDeleteDialog(context: Context,  private val confirm: () -> Unit) :
    CenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.view_cancel).setOnSingleClickListener {
            dismiss()
        }
        findViewById<View>(R.id.view_confirm).setOnSingleClickListener {
            // Unlike the cancel button, confirm runs the callback before dismissing, so the popup
            // is still showing while the callback runs.
            confirm.invoke()
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_history_delete
    }
}
