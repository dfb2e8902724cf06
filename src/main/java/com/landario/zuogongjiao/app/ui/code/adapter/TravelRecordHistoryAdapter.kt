/*
 * Binds a second record model to the same item layout as the travel-record list, with load-more
 * paging. It shows the route name, the struck-through ticket price and the paid amount, and
 * formats the boarding and creation times through DateUtils.formatDate3.
 */
package com.landario.zuogongjiao.app.ui.code.adapter

import android.graphics.Paint
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ui.code.model.Record
import com.landario.zuogongjiao.app.util.DateUtils

class TravelRecordHistoryAdapter : BaseQuickAdapter<Record, BaseViewHolder>(R.layout.item_travel_record),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: Record) {
        holder.setText(R.id.tv_bus_num, item.routeName)
        holder.getView<TextView>(R.id.tv_pay_money).apply {
            text = "原${item.ticketPrice}"
            // Setting flags drops anti-aliasing along with every other flag, so anti-aliasing is
            // re-enabled right after.
            paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            paint.isAntiAlias = true
        }
        holder.setText(R.id.tv_discount, "折${item.amount}")
        holder.setText(R.id.tv_travel_record_time, DateUtils.formatDate3(item.upSwipeTime))
        holder.setText(R.id.tv_pay_time, DateUtils.formatDate3(item.gmtCreate))
    }

}
