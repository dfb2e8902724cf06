/*
 * Lists the stations of one travel direction with numbered badges, and highlights the one selected
 * station. Setting mSelectIndex redraws every row, so convert recomputes the selected or
 * unselected style from each row's position.
 */
package com.landario.zuogongjiao.app.ui.bus.adapter

import android.graphics.Color
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ext.setVisibleOrGone
import com.landario.zuogongjiao.app.ui.bus.model.StationBean
import com.landario.zuogongjiao.app.widget.RoundTextView

class StationAdapter(var direction: Int) :
    BaseQuickAdapter<StationBean, BaseViewHolder>(R.layout.item_buy_ticket_map_station) {
    /**
     * -1 selects nothing, since adapter positions start at 0.
     */
    var mSelectIndex = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: StationBean) {
        // The label and the selection both follow the row's position in the adapter, not any field
        // of the StationBean.
        val currentIndex = holder.absoluteAdapterPosition
        val round = holder.getView<RoundTextView>(R.id.tv_index)
        // 小标题
        holder.setText(R.id.tv_index, "${if (direction == 0) "上" else "下"}${currentIndex + 1}")
        // 站名
        holder.setText(R.id.tv_name, item.name)
        // 选择图标
        holder.getView<ImageView>(R.id.iv_select).setVisibleOrGone(currentIndex == mSelectIndex)
        // 编号
        if (currentIndex == mSelectIndex) {
            // Each branch sets background, border and text colour, so a recycled view never keeps
            // the other state's styling.
            round.apply {
                setBackgroundColor("#0086FF")
                setBorderWidth(0)
                setTextColor(Color.parseColor("#ffffff"))
            }

        } else {
            round.apply {
                setBackgroundColor("#ffffff")
                setBorderWidth(1)
                setBorderColor("#0086FF")
                setTextColor(Color.parseColor("#0086FF"))
            }

        }
    }
}
