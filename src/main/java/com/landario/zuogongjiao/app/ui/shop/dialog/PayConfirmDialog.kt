/*
 * Centered popup summarising an order before payment: name, remark, quantity, creation time and a
 * styled total. The total is shown in points, in money, or as points plus money, each multiplied
 * by buyNum with BigDecimal, and showPrice appends the money part. Confirming dismisses the popup
 * and reports a pay type derived from the price.
 */
package com.landario.zuogongjiao.app.ui.shop.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ext.DslSpannableStringBuilder
import com.landario.zuogongjiao.app.ext.buildSpannableString
import com.landario.zuogongjiao.app.ext.setVisibleOrGone
import com.landario.zuogongjiao.app.ui.shop.model.CreateOrderBean
import com.lxj.xpopup.core.CenterPopupView
import java.math.BigDecimal

class PayConfirmDialog(
    context: Context, val order: CreateOrderBean,
    val confirm: (Int) -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_pay_confirm

    override fun onCreate() {
        super.onCreate()

        val tvName = findViewById<TextView>(R.id.tvName)
        val tvCount = findViewById<TextView>(R.id.tvCount)
        val tvDate = findViewById<TextView>(R.id.tvDate)
        val tvRemark = findViewById<TextView>(R.id.tvRemark)
        val tvPrice = findViewById<TextView>(R.id.tvPrice)
        val ivSelect = findViewById<ImageView>(R.id.ivSelect)
        ivSelect.isSelected = true

        val llPayMethod = findViewById<LinearLayout>(R.id.llPayMethod)

        tvName.text = order.productName
        tvRemark.text = order.remark
        tvCount.text = order.buyNum.toString()
        tvDate.text = order.createTime

        // price is a float only for the > 0 checks. Null or unparsable prices count as 0, so
        // BigDecimal(mPrice) is built only when the string parsed as a positive number.
        val price = order.price?.toFloatOrNull() ?: 0f
        val mPrice = order.price ?: "0"
        llPayMethod.setVisibleOrGone(price > 0)
        tvPrice.buildSpannableString {
            val points = order.points
            if (points != null) {
                if (points.toFloat() > 0f) {//按积分计算
                    //第一步: 如果 point 存在, 需要在最前面添加 point 总价显示
                    val totalPoints = (BigDecimal(order.points) * BigDecimal(order.buyNum.toString())).toString()
                    addText("${totalPoints}${if (order.getType == "1") "积分" else "绿色积分"}") {
                        setColor(if (order.getType == "1") "#D90000" else "#2CB940")
                    }
                    //第二步: 如果同时存在 price， 用 + 号连接
                    showPrice(price, this, mPrice, this@PayConfirmDialog, 0)
                } else {
                    // Points of zero or less fall back to a money-only total, e.g. price "5" and
                    // buyNum 3 give " 15元" with a leading space.
                    showPrice(price, this, mPrice, this@PayConfirmDialog, 1)
                }
            } else {//按金额计算
                if (price > 0) {
                    val totalPrice = (BigDecimal(mPrice) * BigDecimal(order.buyNum.toString())).toString()
                    addText("￥${totalPrice}") {
                        setColor("#D90000")
                    }
                }
            }
        }

        findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            dismiss()
            // 2 when a money total is shown, otherwise 0; the callback runs after dismiss().
            val payType = if (price > 0) 2 else 0
            confirm(payType)
        }
    }

    // payType 0: price follows the points total, grey with a "+" prefix; otherwise red without prefix
    private fun showPrice(
        price: Float, tvPrice: DslSpannableStringBuilder,
        mPrice: String, dialog: PayConfirmDialog, payType: Int
    ) {
        val sColor = if (payType == 0) "#555555" else "#D90000"
        val ps = if (payType == 0) "+" else ""
        if (price > 0) {
            tvPrice.addText(" ")
            // BigDecimal keeps the price's scale, so "5.50" times 2 renders as "11.00".
            val totalPrice = (BigDecimal(mPrice) * BigDecimal(dialog.order.buyNum.toString())).toString()
            tvPrice.addText("${ps}${totalPrice}元") {
                setColor(sColor)
            }
        }
    }

}
