/*
 * Binds each order record to a row of item_mine_order in a list that can load more pages. convert
 * fills in the picture, the names and the type label, then builds the amount line from points and
 * cash. It then passes the order's stat code to getOrderState, which styles the status label, its
 * ShadowLayout background and the action button. Views are styled again on every bind because
 * RecyclerView reuses rows across items.
 */
package com.landario.zuogongjiao.app.ui.shop.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lihang.ShadowLayout
import com.landario.baselibrary.ext.view.gone
import com.landario.baselibrary.ext.view.visible
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ext.DslSpannableStringBuilder
import com.landario.zuogongjiao.app.ext.buildSpannableString
import com.landario.zuogongjiao.app.ext.load
import com.landario.zuogongjiao.app.ext.radius
import com.landario.zuogongjiao.app.ui.shop.model.OrderBeanRecord

/**
 * Each row is filled by convert, and LoadMoreModule lets the list append further pages of records.
 */
class MineOrderAdapter : BaseQuickAdapter<OrderBeanRecord, BaseViewHolder>(R.layout.item_mine_order), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: OrderBeanRecord) {
        holder.getView<ImageView>(R.id.iv_order).apply {
            load(item.productPic, R.drawable.ic_product_replace1)
            radius(5)
        }
        holder.setText(R.id.tv_name, item.merchantName)
        holder.setText(R.id.iv_shop_name, item.productName)
        val ivGreen = holder.getView<ImageView>(R.id.ivGreen)
        // A null integral or price counts as zero, so the comparisons that build the amount line
        // always have a value.
        val integral = item.integral ?: 0
        val price = item.price ?: 0f

        // Appends the cash part only when it is above zero. productType 1 adds a leading plus sign
        // so it joins a points amount before it: price 5.0 gives "+5.0元", because Float formatting
        // keeps the ".0".
        fun showPrice(price: Float, builder: DslSpannableStringBuilder, productType: Int) {
            val tag = if (productType == 1) "+" else ""
            if (price > 0f) {
                builder.addText("$tag${price}元") {
                    setColor("#555555")
                }
            }
        }

        holder.getView<TextView>(R.id.tv_total_money).buildSpannableString {
            when {
                // If either part is positive, the amounts are shown. If both are zero or below,
                // the else branch writes "0元". Example: integral 100, price 5.0 and orderType "2"
                // give "100积分+5.0元".
                integral > 0f || price > 0f -> {
                    if (integral > 0) {
                        // orderType "2" picks the first label and colour. Any other type, null
                        // included, picks the second pair.
                        val title = if (item.orderType == "2")
                            "积分" else "绿色积分"
                        val color = if (item.orderType == "2")
                            "#D90000" else "#2CB940"
                        addText("${integral}$title") {
                            setColor(color)
                        }
                        showPrice(item.price ?: 0f, this, 1)
                    } else {
                        // This branch is reached only when price is above zero, so the line is
                        // never empty: 8.5 gives "8.5元" with no sign.
                        showPrice(item.price ?: 0f, this, 0)
                    }
                }

                else -> {
                    addText("0元") {
                        setColor("#555555")
                    }
                }
            }
        }
        // Only orderType "1" gets the first label. Every other value, null included, shows the
        // second.
        holder.setText(R.id.iv_shop_type, if (item.orderType == "1") "生活商品" else "积分商品")
        val state = holder.getView<TextView>(R.id.tv_state)
        val useState = holder.getView<TextView>(R.id.tv_use_state)
        // Styling depends only on stat. All three views are passed in so one helper sets them
        // together.
        getOrderState(
            item.stat,
            state,
            useState,
            holder.getView<ShadowLayout>(R.id.sl_state)
        )
    }

    // Shows the status label and its action button for the given order state code
    private fun getOrderState(
        stat: String?, stateTv: TextView, clickStateTv: TextView,
        slState: ShadowLayout
    ) {
        // Both views are made visible first because a reused row may still have them hidden from
        // state 7, state 8 or an unknown code.
        stateTv.visible()
        clickStateTv?.visible()
        // Codes 1 to 6 show a label and a button, 7 and 8 show only the label, and any other code,
        // null included, hides both.
        when (stat) {
            "1" -> {
                // States 1 and 2 use the same background and colours and differ only in their
                // texts.
                stateTv?.text = "待支付"
                clickStateTv?.text = "去支付"
                slState?.setCornerRadius(3)
                slState?.setLayoutBackground(Color.parseColor("#D8FFE2"))
                stateTv?.setTextColor(
                    Color.parseColor("#2AB650")
                )
                clickStateTv?.setBackgroundResource(R.drawable.bus_line_tv_shape)
                clickStateTv?.setTextColor(
                    Color.parseColor("#0086FF")
                )
            }

            "2" -> {
                stateTv?.text = "待使用"
                clickStateTv?.text = "去使用"
                slState?.setCornerRadius(3)
                slState?.setLayoutBackground(Color.parseColor("#D8FFE2"))
                stateTv?.setTextColor(
                    Color.parseColor("#2AB650")
                )
                clickStateTv?.setBackgroundResource(R.drawable.bus_line_tv_shape)
                clickStateTv?.setTextColor(
                    Color.parseColor("#0086FF")
                )
            }

            "3" -> {
                // State 3 uses its own background and gives the label the same colour as the
                // button text.
                stateTv?.text = "使用中"
                clickStateTv?.text = "去使用"
                slState?.setCornerRadius(3)
                slState?.setLayoutBackground(Color.parseColor("#E5F2FF"))
                stateTv?.setTextColor(
                    Color.parseColor("#0086FF")
                )
                clickStateTv?.setBackgroundResource(R.drawable.bus_line_tv_shape)
                clickStateTv?.setTextColor(
                    Color.parseColor("#0086FF")
                )
            }

            "4" -> {
                // States 4 to 8 share one background and label colour. Only their texts and
                // whether the button shows differ.
                stateTv?.text = "已核销"
                clickStateTv?.text = "去评价"
                slState?.setCornerRadius(3)
                slState?.setLayoutBackground(Color.parseColor("#F7F7F7"))
                stateTv?.setTextColor(
                    Color.parseColor("#999999")
                )
                clickStateTv?.setBackgroundResource(R.drawable.bus_line_tv_shape)
                clickStateTv?.setTextColor(
                    Color.parseColor("#0086FF")
                )

            }

            "5" -> {
                stateTv?.text = "已评价"
                clickStateTv?.text = "查看详情"
                slState?.setCornerRadius(3)
                slState?.setLayoutBackground(Color.parseColor("#F7F7F7"))
                stateTv?.setTextColor(
                    Color.parseColor("#999999")
                )
                clickStateTv?.setBackgroundResource(R.drawable.bus_line_tv_shape)
                clickStateTv?.setTextColor(
                    Color.parseColor("#0086FF")
                )


            }

            "6" -> {
                stateTv?.text = "已退款"
                clickStateTv?.text = "退款详情"
                slState?.setLayoutBackground(Color.parseColor("#F7F7F7"))
                stateTv?.setTextColor(
                    Color.parseColor("#999999")
                )
                clickStateTv?.setBackgroundResource(R.drawable.bus_line_tv_shape)
                clickStateTv?.setTextColor(
                    Color.parseColor("#0086FF")
                )

            }

            "7" -> {
                stateTv?.text = "已失效"
                slState?.setCornerRadius(3)
                slState?.setLayoutBackground(Color.parseColor("#F7F7F7"))
                stateTv?.setTextColor(
                    Color.parseColor("#999999")
                )
                // This state offers no action, so the button is hidden. Any text it kept from an
                // earlier bind is not shown.
                clickStateTv?.gone()

            }

            "8" -> {
                stateTv?.text = "已取消"
                slState?.setCornerRadius(3)
                slState?.setLayoutBackground(Color.parseColor("#F7F7F7"))
                stateTv?.setTextColor(
                    Color.parseColor("#999999")
                )
                clickStateTv?.gone()

            }

            else -> {
                // An unknown or null code leaves the row with neither a label nor a button.
                stateTv?.gone()
                clickStateTv?.gone()
            }
        }
    }
}
