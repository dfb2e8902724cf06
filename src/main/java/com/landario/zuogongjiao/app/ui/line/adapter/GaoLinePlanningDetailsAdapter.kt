/*
 * Renders the steps of a planned route as a mixed list, choosing each row's layout from the bean's
 * type field. The delegate set up in init maps each type to a layout, and convert then fills that
 * layout. Types 1 and 4 share one walking layout. Type 2 shows a bus ride with its stations, line,
 * hours and stop count. Type 3 shows one station name. Type 0 is inflated but nothing is bound to
 * it.
 */
package com.landario.zuogongjiao.app.ui.line.adapter

import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ui.line.model.GaoLineDetailBean
import com.landario.zuogongjiao.app.util.StringUtils
import com.landario.zuogongjiao.app.util.TimeUtils

class GaoLinePlanningDetailsAdapter :
    BaseDelegateMultiAdapter<GaoLineDetailBean, BaseViewHolder>() {
    /**
     * The delegate must be set before addItemType, because getMultiTypeDelegate returns the one
     * registered here.
     */
    init {

        setMultiTypeDelegate(object : BaseMultiTypeDelegate<GaoLineDetailBean>() {
            override fun getItemType(data: List<GaoLineDetailBean>, position: Int): Int {
                // The value returned must be one of the keys registered below, 0 to 4.
                return data[position].type
            }

        })
        getMultiTypeDelegate()
            ?.addItemType(0, R.layout.item_gao_line_type_one)
            ?.addItemType(1, R.layout.item_gao_line_type_two)
            ?.addItemType(2, R.layout.item_gao_line_type_three)
            ?.addItemType(3, R.layout.item_gao_line_type_four)
            ?.addItemType(4, R.layout.item_gao_line_type_two)
    }


    override fun convert(holder: BaseViewHolder, item: GaoLineDetailBean) {
        when (holder.itemViewType) {
            1, 4 -> {
                // A distance of zero or less means there is no walk, so the row shows 同车换乘
                // (transfer on the same vehicle) instead.
                if (item.distance <= 0) {
                    holder.setText(R.id.tv, "同车换乘")
                } else {
                    // Otherwise the distance and duration are formatted by StringUtils and
                    // TimeUtils into 步行<distance>(<time>).
                    holder.setText(
                        R.id.tv,
                        "步行${StringUtils.formatDistance(item.distance.toDouble())}(${TimeUtils.formatTimeS(
                            item.duration
                        )})"
                    )
                }
            }
            2 -> {
                holder.setText(
                    R.id.tv_start_name, item.departureBusStation
                )
                holder.setText(
                    R.id.tv_end_name, item.arrivalBusStation
                )
                holder.setText(
                    R.id.tv_line_name, item.routeName
                )
                holder.setText(
                    R.id.tv_route_operation_time, item.routeOperationTime
                )
                holder.setText(
                    R.id.tv_end_station_name, "${item.endStation}方向"
                )
                // The stop count is shown plus one, so passStationNum 3 reads 乘坐4站 followed by the
                // formatted duration.
                holder.setText(
                    R.id.tv_station_num, "乘坐${(item.passStationNum + 1)}站(${TimeUtils.formatTimeS(
                        item.duration
                    )})"
                )
            }
            3 -> {
                // Type 3 rows show only the endStation text in their single view.
                holder.setText(R.id.tv, item.endStation)
            }
            else -> {
            }
        }
    }

}
