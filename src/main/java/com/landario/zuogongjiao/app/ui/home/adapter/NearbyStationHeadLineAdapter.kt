/*
 * Renders each RouteListBean as a bus-line row with the route name, the destination, and a status
 * tip plus a time line chosen by statusName. Each bind first resets the tip colour and the
 * visibility of tv_time, because the "1" branch can change both on a holder that is reused later.
 * The dashed separator is hidden only on the row whose position equals itemCount - 1. Icon and
 * text sizes go through setViewStyleHeightAndWidth and setStyleTextSize, each given two dp-based
 * candidates.
 */
package com.landario.zuogongjiao.app.ui.home.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.baselibrary.BaseApplication
import com.landario.baselibrary.ext.view.gone
import com.landario.baselibrary.ext.view.visible
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ext.setStyleTextSize
import com.landario.zuogongjiao.app.ext.setViewStyleHeightAndWidth
import com.landario.zuogongjiao.app.ui.search.model.RouteListBean
import com.landario.zuogongjiao.app.util.DimenUtils.dp2px
import com.landario.zuogongjiao.app.util.StringUtils
import com.landario.zuogongjiao.app.util.TimeUtils

class NearbyStationHeadLineAdapter() :
    BaseQuickAdapter<RouteListBean, BaseViewHolder>(R.layout.home_rv_item_near_by_line) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: RouteListBean) {
        //如果不是最后一条，显示分割虚线。
        val itemPosition = getItemPosition(item)
        // Example: with 5 routes, only the row at index 4 hides the line; every other row shows
        // it.
        if (itemPosition == itemCount - 1) {
            holder.getView<View>(R.id.view_bottom_line).gone()
        } else {
            holder.getView<View>(R.id.view_bottom_line).visible()
        }
        holder.getView<ImageView>(R.id.iv_bus).apply {
            setViewStyleHeightAndWidth(
                this,
                dp2px(context, 13f),
                dp2px(context, 13f),
                dp2px(context, 16f),
                dp2px(context, 16f),
            )
        }
        holder.getView<TextView>(R.id.tv_go_to).apply {
            setStyleTextSize(this, dp2px(context, 12f), dp2px(context, 15f))
        }
        holder.getView<TextView>(R.id.tv_bus_num).apply {
            text = item.routeName
            setStyleTextSize(this, dp2px(context, 14f), dp2px(context, 17f))
        }
        holder.getView<TextView>(R.id.tv_end_station).apply {
            // Every occurrence of "开往" is removed, so "开往X站" becomes "X站".
            text = item.title.replace("开往", "")
            setStyleTextSize(this, dp2px(context, 12f), dp2px(context, 15f))
        }
        // This reset to black, together with showing tv_time just below, undoes the blue tip and
        // hidden time that the "1" branch sets when leftStation is 0. Without it, a recycled row
        // would keep that look under a different status.
        holder.setTextColor(
            R.id.tv_station_tip,
            BaseApplication.instance.getColor(R.color.tv_black_00041D)
        )
        holder.setVisible(R.id.tv_time, true)
        holder.getView<TextView>(R.id.tv_station_tip).apply {
            setStyleTextSize(this, dp2px(context, 15f), dp2px(context, 17f))
        }
        holder.getView<TextView>(R.id.tv_time).apply {
            setStyleTextSize(this, dp2px(context, 12f), dp2px(context, 15f))
        }
        when (item.statusName) {
            "1" -> {
                // A null leftStation shows "--". When it is exactly 0f, the tip turns blue and the
                // time line is hidden, and the text then comes from getCarState(0f).
                holder.setText(
                    R.id.tv_station_tip, item.leftStation?.let {
                        if (it == 0f) {
                            holder.setTextColor(
                                R.id.tv_station_tip,
                                BaseApplication.instance.getColor(R.color.tv_bottom_home_0086FF)
                            )
                            holder.setVisible(R.id.tv_time, false)
                        }
                        StringUtils.getCarState(it)
                    } ?: "--")
                // Distance and duration fall back to "--" separately, so the line can read
                // "--/预计--" when both are null, or show just one real value.
                val distance = item.distance?.let {
                    StringUtils.formatDistanceOne(it)
                }?: "--"
                val duration = item.duration?.let {
                    TimeUtils.formatTimeS(it)
                }?: "--"
                holder.setText(
                    R.id.tv_time,
                   distance+"/预计"+duration
                )
            }

            "2" -> {
                // The departure time is placed into the text exactly as nextTime holds it.
                holder.setText(R.id.tv_station_tip, "待发车")
                holder.setText(R.id.tv_time, "预计${item.nextTime}发车")
            }

            "3" -> {
                holder.setText(R.id.tv_station_tip, "--")
                holder.setText(R.id.tv_time, "--")
            }

            "4" -> {
                // An empty string clears the time line while leaving it visible.
                holder.setText(R.id.tv_station_tip, "不在运营时间")
                holder.setText(R.id.tv_time, "")
            }
            else -> {
                // Any other statusName shows dashes, the same as "3".
                holder.setText(R.id.tv_station_tip, "--")
                holder.setText(R.id.tv_time, "--")
            }
        }
    }
}
