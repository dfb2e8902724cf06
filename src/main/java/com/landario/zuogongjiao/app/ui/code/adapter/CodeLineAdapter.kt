/*
 * Binds one bus route row on the code page from a RouteListBean: route number, destination, a
 * status line and a time line. The station name is not taken from the item; it comes from one
 * adapter-wide value set by setStationName and is shown in every row. Each icon and text view gets
 * two size pairs, which are passed to layout extension functions, so the row can fit the whole
 * page. statusName chooses what the status and time lines show, and a zero-stations-away bus
 * switches the tip to a highlight colour.
 */
package com.landario.zuogongjiao.app.ui.code.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.baselibrary.BaseApplication
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ext.setStyleTextSize
import com.landario.zuogongjiao.app.ext.setViewStyleHeightAndWidth
import com.landario.zuogongjiao.app.ext.setVisibleOrGone
import com.landario.zuogongjiao.app.ui.search.model.RouteListBean
import com.landario.zuogongjiao.app.util.DimenUtils
import com.landario.zuogongjiao.app.util.StringUtils
import com.landario.zuogongjiao.app.util.TimeUtils

/**
 * 该Adapter用于二维码页面中车辆显示
 */
class CodeLineAdapter : BaseQuickAdapter<RouteListBean, BaseViewHolder>(R.layout.code_vp_item_line) {


    /// 车站名称
    private var stationName = ""


    /**
     * Rows are recycled, so every view is set again on each bind, including the ones that only
     * some statuses change.
     */
    override fun convert(holder: BaseViewHolder, item: RouteListBean) {

        val headStation = holder.getView<View>(R.id.viewHeadStation)
        // The head-station marker and the special icon both depend on special being exactly 1.
        headStation.setVisibleOrGone(item.special == 1)
        val special = holder.getView<View>(R.id.ivSpecial)
        special.setVisibleOrGone(item.special == 1)


        /// 自适应整个页面
        val bus = holder.getView<ImageView>(R.id.iv_bus)
        bus.setViewStyleHeightAndWidth(
            DimenUtils.dp2px(bus.context, 13f),
            DimenUtils.dp2px(bus.context, 13f),
            DimenUtils.dp2px(bus.context, 16f),
            DimenUtils.dp2px(bus.context, 16f)
        )
        val station = holder.getView<ImageView>(R.id.iv_station)
        station.setViewStyleHeightAndWidth(
            DimenUtils.dp2px(station.context, 14f),
            DimenUtils.dp2px(station.context, 15f),
            DimenUtils.dp2px(station.context, 16f),
            DimenUtils.dp2px(station.context, 18f)
        )
        val tvStation = holder.getView<TextView>(R.id.tv_station_name)
        // All rows show the same field, so it should be set before the data is bound.
        tvStation.text = stationName
        tvStation.setStyleTextSize(
            DimenUtils.dp2px(tvStation.context, 15f).toFloat(),
            DimenUtils.dp2px(tvStation.context, 17f).toFloat()
        )
        val goTo = holder.getView<TextView>(R.id.tv_go_to)
        goTo.setStyleTextSize(
            DimenUtils.dp2px(goTo.context, 12f).toFloat(),
            DimenUtils.dp2px(goTo.context, 15f).toFloat()
        )
        val busNumber = holder.getView<TextView>(R.id.tv_bus_num)
        busNumber.text = item.routeName
        busNumber.setStyleTextSize(
            DimenUtils.dp2px(busNumber.context, 14f).toFloat(),
            DimenUtils.dp2px(busNumber.context, 17f).toFloat()
        )
        val stationEnd = holder.getView<TextView>(R.id.tv_end_station)
        // Every "开往" is removed from the title, so a title "开往X" shows as "X".
        stationEnd.text = item.title.replace("开往", "")
        stationEnd.setStyleTextSize(
            DimenUtils.dp2px(stationEnd.context, 12f).toFloat(),
            DimenUtils.dp2px(stationEnd.context, 15f).toFloat()
        )
        // These two lines reset the tip colour and make the time line visible on every bind.
        // Without them, a recycled row that last showed a bus zero stations away would stay blue
        // with its time hidden.
        holder.setTextColor(
            R.id.tv_station_tip,
            BaseApplication.instance.getColor(R.color.tv_black_00041D)
        )
        holder.setVisible(R.id.tv_time, true)
        val tvStationTip = holder.getView<TextView>(R.id.tv_station_tip)
        tvStationTip.setStyleTextSize(
            DimenUtils.dp2px(tvStationTip.context, 15f).toFloat(),
            DimenUtils.dp2px(tvStationTip.context, 17f).toFloat()
        )
        val tvTime = holder.getView<TextView>(R.id.tv_time)
        tvTime.setStyleTextSize(
            DimenUtils.dp2px(tvTime.context, 12f).toFloat(),
            DimenUtils.dp2px(tvTime.context, 15f).toFloat()
        )
        // "2" shows waiting to depart with nextTime, and "4" shows not in operating hours with an
        // empty time line. "3", any other value and null all show "--" on both lines.
        when (item.statusName) {
            "1" -> {
                //进站中  距本站0站   预计00:00
                //距本站1站   预计00:33
                val stationName = item.leftStation?.run {
                    // A null leftStation gives "--". A count of exactly 0 turns the tip blue and
                    // hides the time line, and any count whose getCarState result is null also
                    // falls back to "--".
                    toFloat().let { stationCount ->
                        if (stationCount == 0F) {
                            holder.setTextColor(
                                R.id.tv_station_tip, BaseApplication.instance.getColor(
                                    R.color.tv_bottom_home_0086FF
                                )
                            )
                            holder.setVisible(R.id.tv_time, false)
                        }
                        StringUtils.getCarState(stationCount) ?: "--"
                    }
                } ?: "--"
                var distanceDisplayText = "--"
                val distance = item.distance
                if (null != distance) {
                    distanceDisplayText = StringUtils.formatDistanceOne(distance) ?: "--"
                }
                var timeDisplayText = "--"
                val estimate = item.duration
                if (null != estimate) {
                    timeDisplayText = estimate?.let { TimeUtils.formatTimeS(it) } ?: "--"
                }
                // This stationName is the local status text from above, not the adapter field.
                tvStationTip.text = "${stationName}"
                // Shows distance and estimate separated by a slash. If both are null, the time
                // line reads "--/预计--".
                tvTime.text = "${distanceDisplayText}/预计${timeDisplayText}"
            }
            "2" -> {
                tvStationTip.text = "待发车"
                tvTime.text = "预计${item.nextTime}发车"
            }
            "3" -> {
                tvStationTip.text = "--"
                tvTime.text = "--"
            }
            "4" -> {
                tvStationTip.text = "不在运营时间"
                tvTime.text = ""
            }
            else -> {
                tvStationTip.text = "--"
                tvTime.text = "--"
            }

        }
    }

    /**
     * Only stores the value, so rows that are already bound change only when they are bound again.
     */
    fun setStationName(stationName:String){
        this.stationName = stationName
    }


}
