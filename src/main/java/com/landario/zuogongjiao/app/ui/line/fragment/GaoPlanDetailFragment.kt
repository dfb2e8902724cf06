/*
 * Shows one transit plan taken from the fragment arguments: each ride step's line names go into a
 * horizontal list, and two text views show the walk distance, station count and fare, and the
 * total time. All work runs once, from initView through initRv; the other overrides are empty.
 */
package com.landario.zuogongjiao.app.ui.line.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.services.route.BusPathV2
import com.amap.api.services.route.RouteBusLineItem
import com.landario.baselibrary.base.fragment.BaseDbFragment
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.FragmentGaoLineDetailBinding
import com.landario.zuogongjiao.app.ui.line.adapter.GaoLineTvAdapter
import com.landario.zuogongjiao.app.util.StringUtils
import com.landario.zuogongjiao.app.util.TimeUtils

class GaoPlanDetailFragment() :
    BaseDbFragment<FragmentGaoLineDetailBinding>() {
    // Kept in the arguments, so a fragment the system makes again after a restore has its plan.
    constructor(busPath: BusPathV2) : this() {
        arguments = Bundle().apply { putParcelable("busPath", busPath) }
    }

    /**
     * Read from the arguments on every access; the !! throws if there is no "busPath" entry, so
     * the fragment must be made through the BusPathV2 constructor.
     */
    private val busPath: BusPathV2 get() = requireArguments().getParcelable("busPath")!!

    override fun layoutId(): Int = R.layout.fragment_gao_line_detail

    override fun initView(savedInstanceState: Bundle?) {


        initRv()
    }

    private fun initRv() {
        mDatabind.rv.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val adapter = GaoLineTvAdapter()
        mDatabind.rv.adapter = adapter
        //换乘线路名称 -> 线路
        val res = mutableMapOf<String, List<RouteBusLineItem>>()
        //首个上车站名
        var walkDistance = ""
        //线路类型
        var lineStation = ""
        busPath.steps.forEach { step ->
            var stairName = ""
            // Joins the step's line names with "/" and no trailing slash, so lines A and B give
            // "A/B"; a step with no bus lines gives an empty name.
            step.busLines.forEachIndexed { index, busLine ->
                stairName +=
                    if (index != step.busLines.size - 1) StringUtils.getBusName(busLine.busLineName) + "/"
                    else StringUtils.getBusName(busLine.busLineName)
            }
            // Entries stay in the order they were first inserted, so the list follows the ride
            // order; a later step with the same joined name replaces the earlier value and is
            // counted once.
            res[stairName] = step.busLines
            // Drops any step whose name came out empty, so every remaining value has at least one
            // line for value[0] below.
            res.remove("")
        }
        adapter.setNewInstance(res.keys.toMutableList())
        var index = 0
        res.forEach {
            val busLineItemV2 = it.value[0]
            if (walkDistance.isEmpty()) {
                walkDistance = busLineItemV2.departureBusStation.busStationName
            }
            if (lineStation.isEmpty()) {
                lineStation = busLineItemV2.busLineType
            }
            // Adds one station for boarding plus the stations the step's first line passes, so
            // steps passing 3 and 5 stations give 4 + 6 = 10.
            index += busLineItemV2.passStationNum + 1
        }
        mDatabind.tvDetail.text = "步行${
            StringUtils.formatDistance(
                busPath.walkDistance.toDouble()
            )
        }/$index" + "站/${busPath.cost}元"
        mDatabind.tvTime.text = "全程${TimeUtils.formatTimeS(busPath.duration)}"
    }

    override fun lazyLoadData() {
    }

    override fun showLoading(message: String) {

    }

    override fun dismissLoading() {
    }

    override fun createObserver() {
    }
}
