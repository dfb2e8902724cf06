/*
 * Binds each CustomerBusBean to a route row showing its stations, route name, original and
 * discount prices, a status badge, and a nested list of departure times. Each convert call gives
 * the row's inner RecyclerView a new ChildAdapter, which renders one time chip per TimeArrDTO.
 */
package com.landario.zuogongjiao.app.ui.bus.adapter

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ext.removeDotAndZero
import com.landario.zuogongjiao.app.ext.setDeleteLine
import com.landario.zuogongjiao.app.ui.bus.model.CustomerBusBean
import com.landario.zuogongjiao.app.widget.RoundTextView
import android.widget.TextView

class BusAdapter : BaseQuickAdapter<CustomerBusBean, BaseViewHolder>(R.layout.item_appoint_bus) {
    override fun convert(holder: BaseViewHolder, item: CustomerBusBean) {

        holder.setText(R.id.tv_start, item.startStationName)
        holder.setText(R.id.tv_end, item.endStationName)
        holder.setText(R.id.tv_name, item.routeName)

        // Both prices pass through removeDotAndZero before the ￥ prefix is added.
        val originPrice = item.originPrice.removeDotAndZero()
        val discountPrice = item.discountPrice.removeDotAndZero()
        holder.setText(R.id.tv_price, "￥$originPrice")
        holder.getView<TextView>(R.id.tv_discount).text = "￥$discountPrice"
        holder.setText(R.id.tv_discount, "￥$discountPrice")

        // Only the original price gets setDeleteLine; the discount price keeps plain text.
        holder.getView<TextView>(R.id.tv_price).apply {
            setDeleteLine()
        }
        val rv = holder.getView<RecyclerView>(R.id.rv)
        // Because every bind makes a new adapter, a recycled row never keeps the times of the item
        // it showed before. Skipping setNewInstance for an empty list therefore leaves the list
        // empty.
        val childAdapter = ChildAdapter()
        rv.adapter = childAdapter
        // A null time list is treated the same as an empty one.
        val timeArr = item.timeArr ?: listOf()
        if (timeArr.isNotEmpty()) {
            childAdapter.setNewInstance(timeArr.toMutableList())
        }

        holder.getView<RoundTextView>(R.id.ivRouteStatus).apply {
            // Only routeStat 1 gives the orange "预售" badge. Any other value, including 0, shows
            // the blue "开通" badge.
            if (item.routeStat == 1) {
                text = "预售"
                setBackgroundColor("#F47600")
            } else {
                text = "开通"
                setBackgroundColor("#0086FF")
            }
        }

    }

    /**
     * Renders one departure time inside a route row.
     */
    class ChildAdapter :
        BaseQuickAdapter<CustomerBusBean.TimeArrDTO, BaseViewHolder>(R.layout.item_appoint_bus_child) {
        override fun convert(holder: BaseViewHolder, item: CustomerBusBean.TimeArrDTO) {
            val tv = holder.getView<RoundTextView>(R.id.tv)
            tv.apply {
                // For example, stat 1 with startTime "07:30" shows "预 07:30"; any other stat shows
                // "07:30" alone.
                val start = if (item.stat == 1) "预 ${item.startTime}" else item.startTime
                text = start
                // Enabled times use dark text and disabled ones grey; the text is not hidden.
                setTextColor(Color.parseColor(if (item.enabled) "#00041D" else "#999999"))
            }
        }
    }

}
