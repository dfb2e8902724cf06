/*
 * Shows a centered success popup with two buttons that report the user's choice as an integer to
 * one optional listener and then dismiss. The caller branches on the code: 0 for tvRecord, 1 for
 * tvBack.
 */
package com.landario.zuogongjiao.app.ui.card.dialog

import android.content.Context
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.widget.RoundTextView
import com.lxj.xpopup.core.CenterPopupView

/**
 * 说明：ic卡充值/退款申请成功
 */
class CardRechargeSuccessDialog(context: Context):CenterPopupView(context) {
    /**
     * Receives 0 from tvRecord and 1 from tvBack. While it is null, either tap only dismisses.
     */
    private var mOnChoiceClickListener: ((Int) -> Unit)? = null

    fun setOnChoiceClickListener(l: (Int) -> Unit) {
        mOnChoiceClickListener = l
    }

    //实现类 返回你的布局文件
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_card_recharge_success
    }

    //回调方法，在dialog创建后执行
    override fun onCreate() {
        super.onCreate()
        findViewById<RoundTextView>(R.id.tvRecord).setOnClickListener {
            // The code is passed before dismiss, so the listener runs while the popup is still
            // attached.
            mOnChoiceClickListener?.invoke(0)
            dismiss()
        }
        findViewById<RoundTextView>(R.id.tvBack).setOnClickListener {
            mOnChoiceClickListener?.invoke(1)
            dismiss()
        }
    }
}
