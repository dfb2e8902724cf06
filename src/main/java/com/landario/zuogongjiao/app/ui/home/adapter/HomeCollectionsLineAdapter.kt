/*
 * Binds one favourite bus line row: the route, waiting station and terminus text, the reminder
 * icon, and a status tip with a time line chosen by statusName. Rows are recycled, so convert
 * resets the tip colour and the time line's visibility before the status branch may change them
 * again. Each status branch returns early, so the trailing "--" defaults apply only when
 * statusName is null.
 */
package com.landario.zuogongjiao.app.ui.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.baselibrary.BaseApplication
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ext.setStyleTextSize
import com.landario.zuogongjiao.app.ext.setViewStyleHeightAndWidth
import com.landario.zuogongjiao.app.ui.home.model.UserCollectionsBean
import com.landario.zuogongjiao.app.util.DimenUtils
import com.landario.zuogongjiao.app.util.StringUtils
import com.landario.zuogongjiao.app.util.TimeUtils

class HomeCollectionsLineAdapter :
    BaseQuickAdapter<UserCollectionsBean, BaseViewHolder>(R.layout.home_rv_item_collections_by_line) {
    override fun convert(holder: BaseViewHolder, item: UserCollectionsBean) {

        //公交车消息推送
        item.busRemind?.let {
            holder.setImageResource(
                R.id.iv_notice,
                if (it) R.mipmap.ic_notice_line_open else R.mipmap.ic_notice_line_close
            )
        }
        //判断是不是最后的底部，移除底部的view

        if (getItemPosition(item) == itemCount - 1) {
            holder.getView<View>(R.id.view_bottom_line).visibility = View.GONE
        } else {
            holder.getView<View>(R.id.view_bottom_line).visibility = View.VISIBLE
        }
        holder.getView<ImageView>(R.id.iv_bus).apply {

            // Both pairs of sizes are converted from dp to px here. Which pair applies is decided
            // inside setViewStyleHeightAndWidth, and setStyleTextSize below works the same way.
            setViewStyleHeightAndWidth(
                this,
                DimenUtils.dp2px(context, 13f),
                DimenUtils.dp2px(context, 13f),
                DimenUtils.dp2px(context, 16f),
                DimenUtils.dp2px(context, 16f)
            )

        }

        holder.getView<TextView>(R.id.tv_bus_num).apply {
            text = item.routeName
            setStyleTextSize(
                this,
                DimenUtils.dp2px(context, 14f),
                DimenUtils.dp2px(context, 17f)
            )
        }
        holder.getView<TextView>(R.id.tv_go_to).apply {

            setStyleTextSize(
                this,
                DimenUtils.dp2px(context, 12f),
                DimenUtils.dp2px(context, 15f)
            )

        }
        holder.getView<TextView>(R.id.tv_wait_station).apply {

            setStyleTextSize(
                this,
                DimenUtils.dp2px(context, 12f),
                DimenUtils.dp2px(context, 15f)
            )

        }
        holder.getView<TextView>(R.id.tv_wait_station_name).apply {
            text = item.stationName
            setStyleTextSize(
                this,
                DimenUtils.dp2px(context, 12f),
                DimenUtils.dp2px(context, 15f)
            )
        }
        holder.getView<TextView>(R.id.tv_end_station).apply {
            text = item.boundStation
            setStyleTextSize(
                this,
                DimenUtils.dp2px(context, 12f),
                DimenUtils.dp2px(context, 15f)
            )
        }
        //默认设置为黑色
        holder.setTextColor(R.id.tv_station_tip, BaseApplication.instance.getColor(R.color.tv_black_00041D))
        // The time line is made visible on every bind because the arrived case below can hide it,
        // and a recycled row would otherwise stay hidden.
        holder.setVisible(R.id.tv_time, true)
        //小喇叭的显示
        holder.setVisible(R.id.iv_notice, item.showIcon ?: false)

        holder.getView<TextView>(R.id.tv_station_tip).apply {
            setStyleTextSize(
                this,
                DimenUtils.dp2px(context, 15f),
                DimenUtils.dp2px(context, 17f)
            )
        }
        holder.getView<TextView>(R.id.tv_time).apply {

            setStyleTextSize(
                this,
                DimenUtils.dp2px(context, 12f),
                DimenUtils.dp2px(context, 15f)
            )

        }
        // Status values arrive as strings. An unknown value falls to the else branch and shows
        // "--" in both fields.
        item.statusName?.let {
            //线路状态（1-到站（还差xx站）2-待发车 3-无到站 4-不在运营时间）
            when (it) {
                "1" -> {

                    // When leftStation is exactly 0, the tip turns blue and the time line is
                    // hidden. Any non-null value, zero included, is still turned into text by
                    // StringUtils.getCarState, while null shows "--".
                    val carState = item.leftStation?.let {
                        if (it == 0f) {
                            holder.setTextColor(
                                R.id.tv_station_tip,
                                BaseApplication.instance.getColor(R.color.tv_bottom_home_0086FF)
                            )
                            holder.setVisible(R.id.tv_time, false)
                        }
                        StringUtils.getCarState(it)
                    }
                        ?: "--"
                    holder.getView<TextView>(R.id.tv_station_tip).text =
                        carState

                    val distance = item.distance?.let { StringUtils.formatDistanceOne(it) } ?: "--"
                    val duration = item.duration?.let {
                        TimeUtils.formatTimeS(it)
                    } ?: "--"
                    // If both distance and duration are null, this gives "--/预计--". Otherwise each
                    // formatted value is used as returned.
                    val s = "$distance/预计$duration"
                    holder.getView<TextView>(R.id.tv_time).text =
                        s
                    return
                }

                "2" -> {
                    holder.getView<TextView>(R.id.tv_station_tip).text =
                        "待发车"

                    // nextTime is inserted directly into the template, so a null value is printed
                    // as the text "null" inside the message.
                    holder.getView<TextView>(R.id.tv_time).text =
                        "预计${item.nextTime}发车"
                    return
                }

                "3" -> {
                    holder.getView<TextView>(R.id.tv_station_tip).text =
                        "--"

                    holder.getView<TextView>(R.id.tv_time).text =
                        "--"
                    return
                }

                "4" -> {
                    holder.getView<TextView>(R.id.tv_station_tip).text =
                        "不在运营时间"

                    // Outside operating hours, the time line is cleared to empty text but stays
                    // visible.
                    holder.getView<TextView>(R.id.tv_time).text =
                        ""

                    return
                }

                else -> {
                    holder.getView<TextView>(R.id.tv_station_tip).text =
                        "--"

                    holder.getView<TextView>(R.id.tv_time).text =
                        "--"
                    return
                }

            }
        }
        // This is reached only when statusName is null.
        holder.getView<TextView>(R.id.tv_station_tip).text =
            "--"

        holder.getView<TextView>(R.id.tv_time).text =
            "--"

    }
}
