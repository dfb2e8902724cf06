/*
 * Shows a centered popup with a single confirm button that invokes an optional listener and then
 * dismisses. No cancel view is wired here, so confirm is the only button handled in this code.
 */
package com.landario.zuogongjiao.app.ui.card.dialog

import android.content.Context
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.widget.RoundTextView
import com.lxj.xpopup.core.CenterPopupView

/**
 * 说明：刷卡挂失
 */
class LossCardCheckDialog(context: Context):CenterPopupView(context) {
    /**
     * Null until the setter is called. A later call replaces the earlier listener, because it is
     * read only at tap time.
     */
    private var mOnConfirmClickListener: (() -> Unit)? = null

    fun setOnConfirmClickListener(l: () -> Unit) {
        mOnConfirmClickListener = l
    }

    //实现类 返回你的布局文件
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_loss_card_check
    }

    //回调方法，在dialog创建后执行
    override fun onCreate() {
        super.onCreate()
        findViewById<RoundTextView>(R.id.tvConfirm).setOnClickListener {
            // The safe call skips the listener when it is null, but dismiss still runs.
            mOnConfirmClickListener?.invoke()
            dismiss()
        }
    }
}
