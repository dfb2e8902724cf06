/*
 * Binds each points-shop product to a row of item_shop_points in a paged list. convert sets the
 * picture, the name, a sold-out marker and a type label, then builds the points-and-price line.
 * Whether points are positive, zero or null decides whether the points icon is shown and how the
 * price part is prefixed and coloured.
 */
package com.landario.zuogongjiao.app.ui.shop.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.baselibrary.ext.view.gone
import com.landario.baselibrary.ext.view.ifNull
import com.landario.baselibrary.ext.view.visible
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ext.DslSpannableStringBuilder
import com.landario.zuogongjiao.app.ext.buildSpannableString
import com.landario.zuogongjiao.app.ext.load
import com.landario.zuogongjiao.app.ext.setVisibleOrGone
import com.landario.zuogongjiao.app.ui.shop.model.ShopPointsBeanItem

class ShopPointsAdapter : BaseQuickAdapter<ShopPointsBeanItem, BaseViewHolder>(R.layout.item_shop_points), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ShopPointsBeanItem) {
        holder.getView<ImageView>(R.id.iv_shop).apply {
            load(item.productPic, R.drawable.ic_product_replace)
        }
        holder.setText(R.id.tv_shop_name, item.productName)
        val ivGreen = holder.getView<ImageView>(R.id.ivGreen)
        // The sold-out marker shows only when productStat is 1. Any other value hides it.
        holder.getView<View>(R.id.ivSellOut).setVisibleOrGone(item.productStat == 1)
        // The type label is set only when getType is not null. Codes other than "0", "1" and "2"
        // look up to null.
        item.getType?.let {
            holder.setText(
                R.id.tv_shop_type,
                mapOf("0" to "生活商品", "1" to "坐公交积分商品", "2" to "绿色积分商品")[it]
            )
        }
        // priceBg 0 gives the first colour and a plus sign so the price follows a points amount.
        // Any other value gives the second colour with no sign. A space is added first, and
        // nothing is written when price is null or not above zero.
        fun showPrice(bean: ShopPointsBeanItem, dsl: DslSpannableStringBuilder, priceBg: Int) {
            val color = if (priceBg == 0) "#555555" else "#D90000"
            val tag = if (priceBg == 0) "+" else ""
            bean.price?.let { price ->
                if (price > 0) {
                    dsl.addText(" ")
                    dsl.addText("${tag}${price}元") {
                        setColor(color)
                    }
                }
            }
        }

        fun showPointIcon(view: ImageView, bean: ShopPointsBeanItem) {
            view.visible()
            bean.getType.ifNull({
                if (bean.getType == "1") {
                    view.load(R.mipmap.ic_point_yellow)
                } else view.load(R.mipmap.ic_green_001)
            }, {
                view.gone()
            })
        }
        // Example: points 200, getType "1" and price 3.5 give "200积分 +3.5元" with the icon shown.
        // Points 0 and price 3.5 give " 3.5元" with the icon hidden.
        holder.getView<TextView>(R.id.tv_points_num).buildSpannableString {
            (item.points)?.let { pt ->
                if (pt > 0) {
                    showPointIcon(ivGreen, item)
                    addText("${pt}${if (item.getType == "1") "积分" else "绿色积分"}") {
                        setColor(if (item.getType == "1") "#D90000" else "#2CB940")
                    }
                    showPrice(item, this, 0)
                } else {
                    ivGreen.gone()
                    showPrice(item, this, 1)
                }
            } ?: run {
                ivGreen.gone()
                // Null points get the same price styling as zero points, because both 2 and 1 fall
                // outside the priceBg 0 case.
                showPrice(item, this, 2)
            }
        }
    }
}
