/*
 * Centred popup that renders the HTML content of a NotifyBean and closes from its close icon.
 */
package com.landario.zuogongjiao.app.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView

import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ext.setOnSingleClickListener
import com.landario.zuogongjiao.app.ui.line.model.NotifyBean
import com.lxj.xpopup.core.CenterPopupView

/**
 * 线路通知弹窗
 */
@SuppressLint("ViewConstructor")
class LineNotifyDialog(context: Context,private val notifyBean: NotifyBean) : CenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.iv_close).setOnSingleClickListener {
            dismiss()
        }
        // The safe call skips filling the text if the layout has no tv_content view.
        findViewById<TextView>(R.id.tv_content)?.run {
            // The content is parsed as HTML into styled text, and LinkMovementMethod makes the
            // links in it respond to taps.
            text = Html.fromHtml(notifyBean.content)
            movementMethod = LinkMovementMethod.getInstance();
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_line_notify
    }
}
