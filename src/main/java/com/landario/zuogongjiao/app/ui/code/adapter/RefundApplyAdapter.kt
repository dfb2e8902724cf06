/*
 * Binds recharge records to refund-application rows, showing time, recharge amount and current
 * balance, with the refundable amount rendered in red through Html.fromHtml.
 */
package com.landario.zuogongjiao.app.ui.code.adapter

import android.text.Html

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ui.code.model.RechargeRecordBeanSanLian

class RefundApplyAdapter : BaseQuickAdapter<RechargeRecordBeanSanLian, BaseViewHolder>(R.layout.refund_apply_item_line) {
    override fun convert(holder: BaseViewHolder, item: RechargeRecordBeanSanLian) {
        // The position comes from looking the item up in the adapter data. With 3 items, index 2
        // is the last row, so it shows view_line_two and every other row shows view_line_one.
        val position = getItemPosition(item)
        holder.setVisible(R.id.view_line_one, position != itemCount - 1)
        holder.setVisible(R.id.view_line_two, position == itemCount - 1)
        holder.setText(R.id.tv_time, item.rechargeTime)
        holder.setText(R.id.tv_money, Html.fromHtml("可退<font color = #D90000>${item.canRefundAmount}</font>"))
        holder.setText(R.id.tv_top_up_money, item.rechargeAmount)
        holder.setText(R.id.tv_balance_money, item.currentBalance)
    }
}
