/*
 * Shows a centered refund confirmation popup. Confirm invokes an optional listener and closes.
 * Cancel just closes. The listener comes through a setter rather than the constructor, so if none
 * is set, confirm only dismisses.
 */
package com.landario.zuogongjiao.app.ui.card.dialog

import android.content.Context
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.widget.RoundTextView
import com.lxj.xpopup.core.CenterPopupView

/**
 * 说明：ic卡退款确认
 */
class CardRechargeRefundDialog(context: Context):CenterPopupView(context) {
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
        return R.layout.dialog_card_recharge_refund
    }

    //回调方法，在dialog创建后执行
    override fun onCreate() {
        super.onCreate()
        findViewById<RoundTextView>(R.id.tvConfirm).setOnClickListener {
            // The safe call skips the listener when it is null, but dismiss still runs.
            mOnConfirmClickListener?.invoke()
            dismiss()
        }
        findViewById<RoundTextView>(R.id.tvCancel).setOnClickListener { dismiss() }
    }
}
