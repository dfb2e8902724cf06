/*
 * Bottom sheet that lets the user pick WeChat or Alipay and confirm a payment of money. onCreate
 * sets which icon starts selected and wires each row so tapping it selects that icon and clears
 * the other. On confirm, it passes the amount and a pay type code to the pay callback.
 */
package com.landario.zuogongjiao.app.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.landario.baselibrary.ext.view.canSelect
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ext.setOnSingleClickListener
import com.landario.zuogongjiao.app.ext.setVisibleOrGone
import com.landario.zuogongjiao.app.util.StringUtils
import com.lxj.xpopup.core.BottomPopupView

/**
 *
 *支付选择弹窗
 * */
class PayTypeDialog(
    context: Context,
    private val money: Double,
    private val hideWxPay: Boolean = false,
    private val pay: (amount: Int, payType: Int) -> Unit
) :
    BottomPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        val view = findViewById<View>(R.id.groupWechat)
        view.setVisibleOrGone(!hideWxPay)
        val ivWeChatSelect = findViewById<ImageView>(R.id.iv_wechat_select)
        val ivAliPaySelect = findViewById<ImageView>(R.id.iv_alipay_select)
        // Alipay is preselected when the WeChat group is hidden; otherwise WeChat is.
        if (hideWxPay) {
            ivWeChatSelect.canSelect(false)
            ivAliPaySelect.canSelect(true)
        } else {
            ivWeChatSelect.canSelect(true)
            ivAliPaySelect.canSelect(false)
        }
        val viewWeChat = findViewById<View>(R.id.view_wechat)
        viewWeChat.setOnSingleClickListener {
            ivWeChatSelect.canSelect(true)
            ivAliPaySelect.canSelect(false)
        }
        val viewAliPay = findViewById<View>(R.id.view_alipay)
        viewAliPay.setOnSingleClickListener {
            ivWeChatSelect.canSelect(false)
            ivAliPaySelect.canSelect(true)
        }
        val ok = findViewById<TextView>(R.id.tv_ok)
        ok.setOnSingleClickListener {
            // The amount is money truncated by toInt, so 12.9 becomes 12. The type is 1 if the
            // WeChat icon is selected, otherwise 2.
            pay.invoke(
                money.toInt(),
                if (ivWeChatSelect.isSelected) 1 else 2
            )
        }
        // The label is 支付, then money's string after StringUtils.subZeroAndDot, then 元.
        ok.text = "支付${StringUtils.subZeroAndDot(money.toString()) + "元"}"
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_pay_type
    }
}
