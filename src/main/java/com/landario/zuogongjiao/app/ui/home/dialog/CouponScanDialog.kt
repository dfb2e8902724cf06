/*
 * Shows the same coupon popup layout as CouponAlertDialog, but fills it from qr.list, whose
 * ListBean entries carry their coupon fields directly. A row click first dismisses the popup and
 * then calls the callback set through setItemClick. The close icon only dismisses. Rows never show
 * the threshold line, and only molds 1 to 3 set a discount text.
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
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ext.removeZeroAndDot
import com.landario.zuogongjiao.app.ext.setVisibleOrGone
import com.landario.zuogongjiao.app.ext.toIntOrZero
import com.landario.zuogongjiao.app.ui.mine.model.ListBean
import com.landario.zuogongjiao.app.ui.mine.model.QrCodeBean
import com.lxj.xpopup.core.CenterPopupView

import me.grantland.widget.AutofitTextView

class CouponScanDialog(context: Context, var qr: QrCodeBean) :
    CenterPopupView(context) {
    override fun getImplLayoutId() = R.layout.dialog_coupon

    /**
     * Null until setItemClick is called; in that case a row click only dismisses the popup.
     */
    private var mOnItemClick: (() -> Unit)? = null
    fun setItemClick(l: () -> Unit) {
        this.mOnItemClick = l
    }

    override fun onCreate() {
        super.onCreate()

        val ivClose = findViewById<ImageView>(R.id.ivClose)
        val rv = findViewById<RecyclerView>(R.id.rv)

        val adapter = ItemAdapter()
        rv.adapter = adapter
        // The adapter gets a new mutable copy of qr.list rather than the list itself.
        adapter.setNewInstance(qr.list.toMutableList())

        ivClose.setOnClickListener { dismiss() }

        adapter.setOnItemClickListener { _, _, _ ->
            dismiss()
            // The callback runs after dismiss has been called, so it fires while the popup is
            // already closing.
            mOnItemClick?.invoke()
        }

    }


    /**
     * A nested class, not inner, since it needs no dialog state. It never changes view_sep, so the
     * separator keeps whatever visibility the row layout gives it.
     */
    private class ItemAdapter :
        BaseQuickAdapter<ListBean, BaseViewHolder>(R.layout.rv_item_coupon_alert_scan_dialog_list_item) {
        override fun convert(holder: BaseViewHolder, item: ListBean) {
            holder.setText(R.id.tvName, item.sendCouponName)
            holder.setText(R.id.tvDescription, item.instructions)
            val tvCount = holder.getView<TextView>(R.id.tvCount)
            val frequency = item.frequency
            // The count is visible only for "无限" or a toIntOrZero value above 1; the text is set
            // further down either way.
            tvCount.setVisibleOrGone(frequency != null && (frequency == "无限" || frequency.toIntOrZero() > 1))


            val tvDiscount = holder.getView<AutofitTextView>(R.id.tvDiscount)
            holder.getView<View>(R.id.tvFullReduce).gone()
            tvCount.text = "${frequency}次"

            // Any mold other than 1, 2 or 3 leaves tvDiscount as the recycled holder last showed
            // it.
            when (item.mold) {
                //  mold 优惠券模板类型 1 打折券 2 固额券 3 套票券
                1 -> {
                    // 打折券
                    tvDiscount.text = "${item.discount}折"
                }
                2 -> {
                    // reduceAmount is turned into a string before removeZeroAndDot trims it.
                    // Discount under mold 1 is shown as it is.
                    tvDiscount.text = "${item.reduceAmount.toString().removeZeroAndDot()}元"
                }
                3 -> {
                    tvDiscount.text = "1张"
                }
            }


        }

    }
}
