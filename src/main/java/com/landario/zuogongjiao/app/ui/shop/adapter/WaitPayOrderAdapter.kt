/*
 * Binds each pending-payment order to one row of the item_mine_order layout, with load-more
 * paging. convert loads the product image with rounded corners and fills the merchant and product
 * names. It builds a styled total from points and price, sets a product-type label and then styles
 * the state views. showPrice appends the money part of the total. getOrderState sets the state
 * label and the action button's look.
 */
package com.landario.zuogongjiao.app.ui.shop.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lihang.ShadowLayout
import com.landario.baselibrary.ext.view.visible
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ext.DslSpannableStringBuilder
import com.landario.zuogongjiao.app.ext.buildSpannableString
import com.landario.zuogongjiao.app.ext.load
import com.landario.zuogongjiao.app.ext.radius
import com.landario.zuogongjiao.app.ui.shop.model.OrderBeanRecord

/**
 *  desc   : 待支付订单列表适配器
 */
class WaitPayOrderAdapter : BaseQuickAdapter<OrderBeanRecord, BaseViewHolder>(R.layout.item_mine_order), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: OrderBeanRecord) {
        val ivOrder = holder.getView<ImageView>(R.id.iv_order)
        ivOrder.load(item.productPic, R.drawable.ic_product_replace1)
        ivOrder.radius(5)
        holder.setText(R.id.tv_name, item.merchantName)
        holder.setText(R.id.iv_shop_name, item.productName)

        val tvTotalMoney = holder.getView<TextView>(R.id.tv_total_money)
        tvTotalMoney.buildSpannableString {
            // Null points count as 0 and a null price as 0f, but only for choosing the branch
            // below.
            val money = item.integral ?: 0
            val price = item.price ?: 0f
            when {
                // With 100 points and price 2.5 the text is "100积分+2.5元" (or "100绿色积分+2.5元"). With
                // 0 points and price 2.5 it is "2.5元". When neither is positive it is "0元".
                money > 0 || price > 0 -> {
                    if (money > 0) {
                        // orderType "2" gives the "积分" label in red. Any other type, including
                        // null, gives "绿色积分" in green.
                        addText("${item.integral}${if (item.orderType == "2") "积分" else "绿色积分"}") {
                            setColor(if (item.orderType == "2") "#D90000" else "#2CB940")
                        }
                        // Place 1 makes showPrice prefix the price with "+", so it reads as an
                        // addition to the points.
                        showPrice(item, this, 1)
                    } else {
                        showPrice(item, this, 0)
                    }
                }
                else -> addText("0元") {
                    setColor("#555555")
                }
            }
        }

        // Only orderType "1" gets the "生活商品" label. Every other value, null included, gets "积分商品".
        holder.setText(R.id.iv_shop_type, if (item.orderType == "1") "生活商品" else "积分商品")
        getOrderState(item.stat, holder.getView(R.id.tv_state), holder.getView(R.id.tv_use_state), holder.getView(R.id.sl_state))

    }

    /**
     * Appends nothing when the price is null or not above zero. Place 0 adds no prefix, and any
     * other place adds "+".
     */
    private fun showPrice(record: OrderBeanRecord, span: DslSpannableStringBuilder, place: Int) {
        val price = record.price
        if (price != null) {
            if (price > 0)
                span.addText("${if (place == 0) "" else "+"}${price}元") {
                    setColor("#555555")
                }
        }
    }

    /**
     * Both text views are made visible first. The "1" branch and the else branch apply identical
     * text, colours, corner radius and backgrounds. So the rendered state is the same for every
     * stat value, including null.
     */
    private fun getOrderState(stat: String?, stateTv: TextView, clickStateTv: TextView, slState: ShadowLayout) {
        stateTv.visible()
        clickStateTv.visible()
        when (stat) {
            "1" -> {
                //待支付
                stateTv.text = "待支付"
                clickStateTv.text = "去支付"
                slState.setCornerRadius(3)
                slState.setLayoutBackground(Color.parseColor("#D8FFE2"))
                stateTv.setTextColor(Color.parseColor("#2AB650"))
                clickStateTv.setBackgroundResource(R.drawable.bus_line_tv_shape)
                clickStateTv.setTextColor(Color.parseColor("#0086FF"))
            }
            else -> {
                stateTv.text = "待支付"
                clickStateTv.text = "去支付"
                slState.setCornerRadius(3)
                slState.setLayoutBackground(Color.parseColor("#D8FFE2"))
                stateTv.setTextColor(Color.parseColor("#2AB650"))
                clickStateTv.setBackgroundResource(R.drawable.bus_line_tv_shape)
                clickStateTv.setTextColor(Color.parseColor("#0086FF"))
            }
        }
    }

}
