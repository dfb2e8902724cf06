/*
 * Shows a bottom payment-confirmation popup that puts the amount on the confirm button and reports
 * a payment code when tapped.
 */
package com.landario.zuogongjiao.app.ui.shop.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ext.buildSpannableString
import com.landario.zuogongjiao.app.ext.setVisibleOrGone
import com.lxj.xpopup.core.BottomPopupView

/**
 * 支付询问弹窗
 */
class PayConfirmTwoDialog(
    context: Context,
    val priceText: String,//支付金额
    val confirm: (Int) -> Unit
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_pay_confirm_two

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.ivSelect).isSelected = true
        val tvConfirm = findViewById<TextView>(R.id.tvConfirm)
        // Strips ￥, so "￥12元" becomes "12元"; this string drives both visibility and the returned
        // code.
        val split = priceText.replace("￥", "")
        // The payment-method row shows only for a nonzero 元 amount: "5元" shows, "0元" or "12"
        // hides.
        findViewById<View>(R.id.llPayMethod).setVisibleOrGone(
            split.contains("元") && (split != "0元")
        )
        tvConfirm.buildSpannableString {
            addText("支付")
            addText(split)
        }
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            dismiss()
            // Passes 2 when the payment-method row was shown, otherwise 0.
            confirm.invoke(if (split.contains("元") && (split != "0元")) 2 else 0)
        }
    }

}
