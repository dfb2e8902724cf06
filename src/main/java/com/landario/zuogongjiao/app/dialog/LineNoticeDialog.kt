/*
 * Centred popup that shows a line notice title with cancel and confirm buttons; only confirm
 * reports back, through the confirm callback.
 */
package com.landario.zuogongjiao.app.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView

import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ext.setOnSingleClickListener
import com.lxj.xpopup.core.CenterPopupView

/**
 * 线路须知弹窗
 */
@SuppressLint("ViewConstructor")
class LineNoticeDialog(
    context: Context,
    val title: String,
    val confirm:() -> Unit
) :
    CenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<View>(R.id.view_cancel).setOnSingleClickListener {
            dismiss()
        }
        findViewById<View>(R.id.view_confirm).setOnSingleClickListener {
            // The callback runs before dismiss, so it sees the popup still shown; cancel only
            // dismisses.
            confirm.invoke()
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_line_notice
    }
}
