/*
 * Binds nearby routes into rows showing route name, destination and an arrival line chosen by
 * statusName. Code "1" shows real-time stations left with distance and estimated time, "2" the
 * next departure time and "4" an out-of-service notice. Code "3" and any other value show dashes.
 */
package com.landario.zuogongjiao.app.ui.line.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.baselibrary.BaseApplication
import com.landario.baselibrary.ext.view.gone
import com.landario.baselibrary.ext.view.visible
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ui.search.model.RouteListBean
import com.landario.zuogongjiao.app.util.StringUtils
import com.landario.zuogongjiao.app.util.TimeUtils

/**
 * 附近路线
 */
class StationLinePlanningAdapter :
    BaseQuickAdapter<RouteListBean, BaseViewHolder>(R.layout.home_rv_item_near_by_line) {
    override fun convert(holder: BaseViewHolder, item: RouteListBean) {
        val position = getItemPosition(item)
        // The last row hides its bottom divider, and every other row shows it again because
        // holders are reused.
        if (position == itemCount - 1) {
            holder.getView<View>(R.id.view_bottom_line).gone()
        } else {
            holder.getView<View>(R.id.view_bottom_line).visible()
        }
        holder.setText(R.id.tv_bus_num, item.routeName)
        // Removing "开往" from the title leaves only the destination name.
        holder.setText(R.id.tv_end_station, item.title.replace("开往", ""))
        // Tip colour and time visibility are reset on every bind because a zero-stations row
        // changes both, and a recycled holder would otherwise keep them.
        holder.setTextColor(
            R.id.tv_station_tip,
            BaseApplication.getInstance().getColor(R.color.tv_black_00041D)
        )
        holder.setVisible(R.id.tv_time, true)
        when (item.statusName) {
            "1" -> {
                val leftStationStr = item.leftStation
                val leftStation = if (leftStationStr == null) {
                    "--"
                } else {
                    // A leftStation value of 0 turns the tip blue and hides the distance and time
                    // line.
                    val leftStationFloat = leftStationStr.toFloat()
                    if (leftStationFloat == 0f) {
                        holder.setTextColor(
                            R.id.tv_station_tip,
                            BaseApplication.getInstance().getColor(R.color.tv_bottom_home_0086FF)
                        )
                        holder.setVisible(R.id.tv_time, false)
                    }
                    StringUtils.getCarState(leftStationFloat) ?: "--"
                }
                holder.setText(R.id.tv_station_tip, leftStation)
                // A missing distance or duration, or a formatter returning null, shows "--". For
                // example, a null distance gives "--/预计" followed by the time.
                val distance = if (item.distance == null) {
                    "--"
                } else {
                    StringUtils.formatDistanceOne(item.distance!!) ?: "--"
                }
                val time = if (item.duration == null) {
                    "--"
                } else {
                    TimeUtils.formatTimeS(item.duration!!) ?: "--"
                }
                holder.setText(R.id.tv_time, "$distance/预计${time}")
            }

            "2" -> {
                //"待发车"
                holder.setText(R.id.tv_station_tip, "待发车")
                holder.setText(R.id.tv_time, "预计${item.nextTime}发车")
            }

            "3" -> {
                holder.setText(R.id.tv_station_tip, "--")
                holder.setText(R.id.tv_time, "--")
            }
            "4" -> {
                holder.setText(R.id.tv_station_tip, "不在运营时间")
                // The time line stays visible but is cleared with an empty string.
                holder.setText(R.id.tv_time, "")
            }

            else -> {
                holder.setText(R.id.tv_station_tip, "--")
                holder.setText(R.id.tv_time, "--")
            }
        }


    }
}
