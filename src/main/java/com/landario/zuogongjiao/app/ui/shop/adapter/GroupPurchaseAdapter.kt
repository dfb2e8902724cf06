/*
 * Binds ProductDetails into group-purchase product cards. For each row, convert loads the rounded
 * product image and name, styles the state button and the image fade from productStat, and labels
 * the product kind from getType. It then shows a struck-through original price and builds a
 * coloured points/price line. Each call fills one row from its item alone, and the adapter keeps
 * no state of its own.
 */
package com.landario.zuogongjiao.app.ui.shop.adapter

import android.graphics.Color
import android.graphics.Paint
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.baselibrary.ext.view.invisible
import com.landario.baselibrary.ext.view.visible
import com.landario.baselibrary.ext.view.visibleOrGone
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ext.buildSpannableString
import com.landario.zuogongjiao.app.ext.load
import com.landario.zuogongjiao.app.ext.radius
import com.landario.zuogongjiao.app.ui.shop.model.ProductDetails
import com.landario.zuogongjiao.app.widget.RoundTextView

class GroupPurchaseAdapter : BaseQuickAdapter<ProductDetails, BaseViewHolder>(
    R.layout.item_shop_group_purchase
) {
    override fun convert(holder: BaseViewHolder, item: ProductDetails) {
        holder.getView<ImageView>(R.id.iv_order).load(item.productPic)
        holder.setText(R.id.iv_shop_name, item.productName)
        val tv_use_state = holder.getView<RoundTextView>(R.id.tv_use_state)
        val ivSellOut = holder.getView<ImageView>(R.id.ivSellOut)
        val iv_shop = holder.getView<ImageView>(R.id.iv_order)
        iv_shop.radius(5)
        // 0 可抢购，其它为售罄
        if (item.productStat == 0) {
            tv_use_state.setBorderColor(Color.parseColor("#0086FF"))
            tv_use_state.setTextColor(Color.parseColor("#0086FF"))
            tv_use_state.text = "抢购"
            ivSellOut.invisible()
            // Alpha is set in both branches, so a recycled holder does not keep the faded look of
            // a sold-out item.
            iv_shop.alpha = 1f
        } else {
            tv_use_state.setBorderWidth(0)
            tv_use_state.setBackgroundColor(Color.parseColor("#EEEEEE"))
            tv_use_state.setTextColor(Color.parseColor("#8D8D8D"))
            tv_use_state.text = "售罄"
            ivSellOut.visible()
            iv_shop.alpha = 0.5f
        }
        item.getType?.let {
            // "0" gives 生活商品 and any other non-null value, such as "1", gives 积分商品; a null getType
            // leaves the text untouched.
            holder.setText(R.id.iv_shop_type, if (it == "0") "生活商品" else "积分商品")
        }
        item.originPrice?.let {
            holder.getView<TextView>(R.id.tv_money_tip).apply {
                text = "￥$it"
                this.setTextColor(Color.parseColor("#999999"))
                paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            }
        } ?: holder.setText(R.id.tv_money_tip, "")

        holder.getView<TextView>(R.id.tv_total_money).let {
            // The line is gone unless points or price is positive; for example, points = 0 with
            // price = null gives GONE.
            it.visibleOrGone((item.points ?: 0) > 0 || (item.price ?: 0.0) > 0.0)
            it.buildSpannableString {
                when {
                    // Points take priority. For example, points = 100, price = 9.9 and getType =
                    // "1" build a red "100积分", a space and a grey "+9.9元", while points = 0 with
                    // price = 5.0 falls to the red "￥5.0元" branch. If no branch matches, nothing
                    // is appended.
                    item.points != null -> {
                        when {
                            item.points!! > 0 -> {
                                var colorPoin = "#2CB940"
                                addText(item.points.toString() + (if (item.getType == "1") "积分" else "绿色积分")) {
                                    // colorPoin starts green and is picked again here: red for
                                    // getType "1", otherwise green.
                                    colorPoin = if (item.getType == "1") "#D90000" else "#2CB940"
                                    setColor(colorPoin)
                                }
                                if ((item.price ?: 0.0) > 0) {
                                    addText(" ")
                                    addText("+${item.price}元") {
                                        setColor("#555555")
                                    }
                                }
                            }
                            (item.price ?: 0.0) > 0.0 -> {
                                addText("￥${item.price}元") {
                                    setColor("#D90000")
                                }
                            }
                        }
                    }
                    (item.price ?: 0.0) > 0.0 -> {
                        addText("￥${item.price}元") {
                            setColor("#D90000")
                        }
                    }
                }

            }
        }
    }
}
