/*
 * Shows a centered XPopup that lists CouponAlertMsgBean entries, with each row drawn by an inner
 * adapter from the nested couponConfigMsg. onCreate fills the list, makes the close icon dismiss
 * the popup, and forwards row clicks to the callback given through setItemClick. A row click here
 * does not dismiss the popup, unlike in CouponScanDialog. The adapter is an inner class so it can
 * read data to find the last row.
 */
package com.landario.zuogongjiao.app.ui.home.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.baselibrary.ext.view.gone
import com.landario.baselibrary.ext.view.visible
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ext.removeZeroAndDot
import com.landario.zuogongjiao.app.ext.setVisibleOrGone
import com.landario.zuogongjiao.app.ext.toIntOrZero
import com.landario.zuogongjiao.app.ui.home.model.CouponAlertMsgBean
import com.lxj.xpopup.core.CenterPopupView

import me.grantland.widget.AutofitTextView

class CouponAlertDialog(context: Context, var data: List<CouponAlertMsgBean>) :
    CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.dialog_coupon

    /**
     * Stays null until setItemClick is called, and a row click then does nothing. The field is
     * read at click time, so the callback can be set before or after the popup is shown.
     */
    private var mOnItemClick: (() -> Unit)? = null
    fun setItemClick(l: () -> Unit) {
        this.mOnItemClick = l
    }

    override fun onCreate() {
        super.onCreate()

        val rv = findViewById<RecyclerView>(R.id.rv)

        val adapter = ItemAdapter()
        rv.adapter = adapter
        // toMutableList hands the adapter a new list, so changes the adapter makes do not touch
        // data.
        adapter.setNewInstance(data.toMutableList())

        findViewById<ImageView>(R.id.ivClose).setOnClickListener { dismiss() }

        adapter.setOnItemClickListener { _, _, _ ->
            mOnItemClick?.invoke()
        }
    }

    private inner class ItemAdapter :
        BaseQuickAdapter<CouponAlertMsgBean, BaseViewHolder>(R.layout.rv_item_coupon_alert_scan_dialog_list_item) {
        override fun convert(holder: BaseViewHolder, item: CouponAlertMsgBean) {
            // The holder position is compared with data.size - 1 to hide the separator on the last
            // row. With 3 coupons, only position 2 hides it.
            val pos = holder.absoluteAdapterPosition

            val tvName = holder.getView<TextView>(R.id.tvName)
            val tvDescription = holder.getView<TextView>(R.id.tvDescription)
            val tvDiscount = holder.getView<AutofitTextView>(R.id.tvDiscount)
            val tvCount = holder.getView<TextView>(R.id.tvCount)
            val tvFullReduce = holder.getView<AutofitTextView>(R.id.tvFullReduce)
            val sep = holder.getView<View>(R.id.view_sep)

            val lastIndex = data.size - 1
            sep.setVisibleOrGone(pos != lastIndex)

            tvName.text = item.sendCouponName
            tvDescription.text = item.couponConfigMsg?.instructions
            val frequency = item.couponConfigMsg?.frequency
            // The count is shown only when frequency is "无限" or toIntOrZero gives more than 1. For
            // example, "1" hides it and "3" shows "3次".
            tvCount.text = "${frequency}次"
            tvCount.setVisibleOrGone(frequency != null && (frequency == "无限" || frequency.toIntOrZero() > 1))

            //mold 优惠券模板类型：1 打折券 2 固额券 3 套票券 4 满减券
            item.couponConfigMsg?.apply {
                // mold 1 is a discount coupon, 2 a fixed amount, 3 a package ticket, and 4 a
                // spend-threshold coupon. Any other mold, or a null couponConfigMsg, leaves
                // tvDiscount and tvFullReduce as the holder last had them.
                when (mold) {
                    1 -> {
                        tvDiscount.text = "${discount?.removeZeroAndDot()}折"
                        tvFullReduce.gone()
                    }
                    2 -> {
                        tvDiscount.text = "${reduceAmount?.removeZeroAndDot()}元"
                        tvFullReduce.gone()
                    }
                    3 -> {
                        tvDiscount.text = "1张"
                        tvFullReduce.gone()
                    }
                    4 -> {
                        tvDiscount.text = "${reduceAmount?.removeZeroAndDot()}元"
                        tvFullReduce.visible()
                        // Only mold 4 shows the threshold line, for example "满10可用" next to the
                        // reduced amount. Every other handled mold hides it.
                        tvFullReduce.text = "满${fullPrice.removeZeroAndDot()}可用"
                    }
                }
            }

        }

    }
}
