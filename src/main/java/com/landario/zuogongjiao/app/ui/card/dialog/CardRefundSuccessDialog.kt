/*
 * Shows a centered success popup that displays the price string passed at construction. It has a
 * single confirm button, which reports choice code 0 to an optional listener and then dismisses.
 */
package com.landario.zuogongjiao.app.ui.card.dialog

import android.content.Context
import android.widget.TextView
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.widget.RoundTextView
import com.lxj.xpopup.core.CenterPopupView

/**
 * 说明：ic卡充值/退款申请成功
 */
class CardRefundSuccessDialog(context: Context,var price:String):CenterPopupView(context) {
    /**
     * Only ever invoked with 0, since this layout wires just one button. Null means the tap only
     * dismisses.
     */
    private var mOnChoiceClickListener: ((Int) -> Unit)? = null

    fun setOnChoiceClickListener(l: (Int) -> Unit) {
        mOnChoiceClickListener = l
    }

    //实现类 返回你的布局文件
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_card_refund_success
    }

    //回调方法，在dialog创建后执行
    override fun onCreate() {
        super.onCreate()
        // Price is read once here, so reassigning price after the popup is created does not update
        // the text.
        findViewById<TextView>(R.id.tvPrice).setText(price)
        findViewById<RoundTextView>(R.id.tvConfirm).setOnClickListener {
            mOnChoiceClickListener?.invoke(0)
            dismiss()
        }
    }
}
