/*
 * Binds fare records to travel-history rows, with load-more paging from LoadMoreModule. Each row
 * shows the line number, the struck-through original price, the paid amount, and the boarding and
 * payment times. It also shows a payment-method label derived from comparing the paid and reduced
 * amounts.
 */
package com.landario.zuogongjiao.app.ui.code.adapter

import android.graphics.Paint
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ext.toFloatOrZero
import com.landario.zuogongjiao.app.ui.code.model.sanlian.SanLianRecord

class TravelRecordAdapter : BaseQuickAdapter<SanLianRecord, BaseViewHolder>(R.layout.item_travel_record), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: SanLianRecord) {
        holder.setText(R.id.tv_bus_num, item.lineNo)
        holder.getView<TextView>(R.id.tv_pay_money).apply {
            text = "原${item.tranPrice}"
            // Assigning flags replaces every paint flag, anti-aliasing included, so the next line
            // has to turn anti-aliasing back on.
            paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            paint.isAntiAlias = true
        }
        holder.setText(R.id.tv_discount, "折${item.payAmount}")
        holder.setText(R.id.tv_travel_record_time, item.getOnTime ?: "")
        holder.setText(R.id.tv_pay_time, item.payTime ?: "")
        holder.getView<TextView>(R.id.tv_pay_method).apply {
            val yEShiYongJinE = item.payAmount?.toFloatOrZero() ?: 0f
            val youHuiShiYongJinE = item.reduceAmount.toFloatOrZero()
            // Both amounts above zero give the combined label (say 2.0 paid and 1.0 reduced). A
            // paid amount with zero reduction gives the balance label. A zero paid amount falls to
            // the coupon label, even when the reduction is also zero.
            text = when {
                yEShiYongJinE > 0 && youHuiShiYongJinE > 0 -> "组合扣款"
                yEShiYongJinE > 0 && youHuiShiYongJinE == 0f -> "余额"
                else -> "优惠券"
            }
        }
    }
}
