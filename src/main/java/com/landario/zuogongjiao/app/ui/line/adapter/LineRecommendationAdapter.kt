/*
 * Binds each bus route plan into a list row showing duration, walking distance, a horizontal strip
 * of bus line labels and a summary of stops, fare, bus type and boarding station. Each step's
 * lines are joined into one label that keys a per-row map back to those lines. Tapping a label
 * looks its first line up in the shared bus line data and opens the line screen.
 */
package com.landario.zuogongjiao.app.ui.line.adapter

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.services.route.BusPathV2
import com.amap.api.services.route.RouteBusLineItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.baselibrary.util.putExtras
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.base.getAppViewModel
import com.landario.zuogongjiao.app.ui.line.activity.LineActivity
import com.landario.zuogongjiao.app.ui.line.model.LineParam
import com.landario.zuogongjiao.app.util.StringUtils
import com.landario.zuogongjiao.app.util.TimeUtils

class LineRecommendationAdapter :
    BaseQuickAdapter<BusPathV2, BaseViewHolder>(R.layout.line_recommendation_item_view) {

    override fun convert(holder: BaseViewHolder, item: BusPathV2) {
        // getItemPosition searches the data list, so only the plan at index 0 shows the tag, and
        // the else branch hides it again on recycled holders.
        if (getItemPosition(item) == 0) {
            holder.setVisible(R.id.tv_tag, true)
        } else {
            holder.setVisible(R.id.tv_tag, false)
        }
        // Keys are joined line labels; mutableMapOf keeps insertion order, so labels follow step
        // order, and two steps with the same label keep only the later list.
        val map = mutableMapOf<String, List<RouteBusLineItem>>()
        val time = item.duration
        val walkDistance = item.walkDistance
        val cost = item.cost
        holder.setText(R.id.tv_time, TimeUtils.formatTimeS(time))
        holder.setText(R.id.tv_walk_distance, StringUtils.formatDistance(walkDistance.toDouble()))

        val rvBusLine = holder.getView<RecyclerView>(R.id.line_recycle)
        rvBusLine.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val busLineTvAdapter = BusLineTvAdapter()
        rvBusLine.adapter = busLineTvAdapter
        // The map is read at tap time, after the loop below has filled it; nothing opens if the
        // line has no id or no busLineData entry matches its gdLineCode.
        busLineTvAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as String
            val busItemList = map[item]
            busItemList?.let {
                it.first()?.let {
                    val codeId = it.busLineId
                    codeId?.let {
                        val liveLineList = getAppViewModel().busLineData.value
                        liveLineList?.let {
                            liveLineList.find { entity->
                                entity.gdLineCode==codeId
                            }?.let {
                                val param=LineParam()
                                param.direction=it.direction
                                param.routeId=it.lineCode
                                context.startActivity(
                                    Intent(context, LineActivity::class.java).putExtras("route" to param)
                                )
                            }
                        }
                    }
                }
            }
        }

        item.steps.forEach { step ->
            var buslineStr: String = ""
            // Lines A and B in one step become getBusName(A)/getBusName(B), with no slash after
            // the last.
            step.busLines.forEachIndexed { index, busLineItem ->
                buslineStr = buslineStr + if (index != step.busLines.size - 1) {
                    StringUtils.getBusName(busLineItem.busLineName) + "/"
                } else StringUtils.getBusName(busLineItem.busLineName)
            }
            map.put(buslineStr, step.busLines)
            // A step with no bus lines yields an empty label, so removing it keeps that step out
            // of the strip and the summary.
            map.remove("")
        }
        var startStationName = ""
        var busType = ""
        var stationNum = 0
        // Bus type and boarding station come from the first label's first line. Each leg adds its
        // passed stations plus one, so legs passing 3 and 5 stations give 4 + 6 = 10.
        for ((key, value) in map) {
            if (startStationName.isEmpty()) {
                startStationName = value[0].getDepartureBusStation().busStationName
            }
            if (busType.isEmpty()) {
                busType = value[0].busLineType
            }
            stationNum += (value[0].passStationNum + 1)
        }
        busLineTvAdapter.setNewInstance(map.keys.toMutableList())
        holder.setText(
            R.id.tv_detail,
            "${stationNum}站" + "/${cost}元" + "/${busType}-${startStationName}上车"
        )
    }
}
