/*
 * Searches for public-transit routes between two stations with RouteSearchV2 and lists only the
 * routes whose every line appears in the shared busLineData list. Stations come either through the
 * constructor or later through getStationData, which stores them, builds the coordinates and
 * starts the asynchronous query; the answer arrives in onBusRouteSearched. That callback fills
 * routeList with the full filtered result. refTime then copies routeList into refTimeRouteList and
 * drops routes by their lines' first and last bus times. Tapping a row opens the planning details
 * screen with one of the two lists, the tapped position and the known stations.
 */
package com.landario.zuogongjiao.app.ui.line.fragment

import android.content.Intent
import android.os.Bundle
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.BusPathV2
import com.amap.api.services.route.BusRouteResultV2
import com.amap.api.services.route.DriveRouteResultV2
import com.amap.api.services.route.RideRouteResultV2
import com.amap.api.services.route.RouteSearchV2
import com.amap.api.services.route.WalkRouteResultV2
import com.landario.baselibrary.base.fragment.BaseDbFragment
import com.landario.baselibrary.util.putExtras
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.base.appViewModel
import com.landario.zuogongjiao.app.databinding.ItemLineEmptyBinding
import com.landario.zuogongjiao.app.databinding.LineRecommendationFragmentBinding
import com.landario.zuogongjiao.app.ui.line.LineRecommendationType
import com.landario.zuogongjiao.app.ui.line.activity.GaoLinePlanningDetailsActivity
import com.landario.zuogongjiao.app.ui.line.adapter.LineRecommendationAdapter
import com.landario.zuogongjiao.app.ui.line.model.GaoLineFiltrationBean
import com.landario.zuogongjiao.app.ui.line.model.StationParam
import com.landario.zuogongjiao.app.util.DateUtils
import com.landario.zuogongjiao.app.util.MMKVUtil
import com.landario.zuogongjiao.app.util.TimeUtils

//线路推荐
class LineRecommendationFragment(
    startStation: StationParam?,
    endStation: StationParam?,
    type: LineRecommendationType
) : BaseDbFragment<LineRecommendationFragmentBinding>(), RouteSearchV2.OnRouteSearchListener {

    // For the system, when it makes the page again after a restore: without stations it shows
    // the empty view until the screen asks it to search.
    constructor() : this(null, null, LineRecommendationType.SYNTHESIZE())

    private val adapter = LineRecommendationAdapter()
    /**
     * Search mode, sent as type.type in the bus query; init replaces it with the constructor
     * argument.
     */
    private var type: LineRecommendationType = LineRecommendationType.SYNTHESIZE()
    /**
     * Full result of the last successful search after line filtering; every search callback
     * empties it first.
     */
    private val routeList = mutableListOf<BusPathV2>()
    /**
     * Copy of routeList without the routes refTime rejected; it stays empty until refTime runs on
     * a non-empty routeList.
     */
    private val refTimeRouteList = mutableListOf<BusPathV2>()

    /**
     * Coordinates built from the stations, set both in init and in getStationData, and sent as the
     * query's from and to points.
     */
    var start: LatLonPoint? = null
    var end: LatLonPoint? = null
    private var endStation: StationParam? = endStation
    private var startStation: StationParam? = startStation

    /**
     * Builds points only for stations given to the constructor; with the no-argument constructor
     * both stay null.
     */
    init {
        this.type = type
        endStation?.let {
            this.end =
                LatLonPoint(
                    endStation.lat,
                    endStation.lng
                )
        }
        startStation?.let {
            this.start =
                LatLonPoint(
                    startStation.lat,
                    startStation.lng
                )
        }
    }

    override fun layoutId(): Int {
        return R.layout.line_recommendation_fragment
    }

    override fun initView(savedInstanceState: Bundle?) {
        val emptyView =
            ItemLineEmptyBinding.inflate(layoutInflater, mDatabind.recyclerView, false)
        adapter.setEmptyView(emptyView.root)
        mDatabind.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            if (this.startStation != null && this.endStation != null) {
                // Sends the time-filtered list only when refTime kept some routes but not all.
                // With 5 routes and 3 kept, it sends those 3; with 0 or 5 kept, it sends
                // routeList, which in the 5 case holds the same routes.
                var needRefTime = refTimeRouteList.size > 0 && (refTimeRouteList.size < routeList.size)
                val list = if (needRefTime) {
                    refTimeRouteList
                } else {
                    routeList
                }
                activity?.startActivity(
                    Intent(
                        context,
                        GaoLinePlanningDetailsActivity::class.java
                    ).putExtras(
                        "routes" to list,
                        "position" to position,
                        "end" to endStation!!,
                        "start" to startStation!!
                    )
                )
            }else{
                // With only one station known, only that one goes into the extras; with neither, a
                // tap does nothing.
                endStation?.let {
                    var needRefTime = refTimeRouteList.size > 0 && (refTimeRouteList.size < routeList.size)
                    val list = if (needRefTime) {
                        refTimeRouteList
                    } else {
                        routeList
                    }
                    activity?.startActivity(
                        Intent(
                            context,
                            GaoLinePlanningDetailsActivity::class.java
                        ).putExtras(
                            "routes" to list,
                            "position" to position,
                            "end" to endStation!!
                        )
                    )
                }
                startStation?.let {
                    var needRefTime = refTimeRouteList.size > 0 && (refTimeRouteList.size < routeList.size)
                    val list = if (needRefTime) {
                        refTimeRouteList
                    } else {
                        routeList
                    }
                    activity?.startActivity(
                        Intent(
                            context,
                            GaoLinePlanningDetailsActivity::class.java
                        ).putExtras(
                            "routes" to list,
                            "position" to position,
                            "start" to startStation!!
                        )
                    )
                }
            }
        }
        // Searches at once when both stations came through the constructor; otherwise this call
        // only clears the list.
        getStationData(startStation, endStation)
    }

    override fun lazyLoadData() {
    }

    fun getStationData(startStation: StationParam?, endStation: StationParam?) {
        // If either station is missing, the list is cleared and the stored stations and points are
        // left unchanged.
        if (endStation == null || startStation == null) {
            adapter.setList(null)
            return
        }
        this.startStation = startStation
        this.endStation = endStation
        this.start =
            LatLonPoint(
                startStation.lat,
                startStation.lng
            )
        this.end =
            LatLonPoint(
                endStation.lat,
                endStation.lng
            )
        // Each call makes a new RouteSearchV2 with this fragment as its listener, so every result
        // comes back through onBusRouteSearched.
        val routeSearch = RouteSearchV2(requireContext())
        routeSearch.setRouteSearchListener(this)
        val fromAndTo = RouteSearchV2.FromAndTo(
            start, end
        )
        // Uses the saved selected city's code, then the saved location city's code, then an empty
        // string.
        val cityCode = (MMKVUtil.decodeSelectCity("SELECT_CITY")?.cityCode
            ?: MMKVUtil.decodeLocationCity("LOCATION_CITY")?.cityCode) ?: ""
        val query = RouteSearchV2.BusRouteQuery(
            fromAndTo,
            type.type,
            cityCode,
            0
        )
        query.setShowFields(-1)
        // The call is asynchronous, so routeList changes only when the callback runs.
        routeSearch.calculateBusRouteAsyn(query);
    }

    fun refTime(time: String) {
        // Before any search has produced routes this does nothing, and the adapter keeps its
        // current list.
        if (routeList.isNotEmpty()) {
            refTimeRouteList.clear()
            refTimeRouteList.addAll(routeList)
            val remove = mutableListOf<BusPathV2>()
            // A route is marked once for each line that fails a test: isTimeBefore(time, first) is
            // true, or isTimeBefore(time, last) is false. A line with a null time skips that test.
            refTimeRouteList.forEach { route ->
                route.steps.forEachIndexed { _, busStepV2 ->
                    busStepV2.busLines.forEachIndexed { _, busLineItemV2 ->
                        if (busLineItemV2.firstBusTime != null) {
                            val firstBusTime = DateUtils.formatDate6(busLineItemV2.firstBusTime)
                            if (TimeUtils.isTimeBefore(time, firstBusTime)) {
                                remove.add(route)
                            }
                        }
                        if (busLineItemV2.lastBusTime != null) {
                            val lastBusTime =
                                DateUtils.formatDate6(busLineItemV2.lastBusTime)
                            if (!TimeUtils.isTimeBefore(time, lastBusTime)) {
                                remove.add(route)
                            }
                        }
                    }
                }
            }
            // A route marked more than once is removed on the first call; the later calls find no
            // match.
            remove.forEach {
                refTimeRouteList.remove(it)
            }
            // The adapter now shows the filtered list, while routeList keeps every route for the
            // next refTime call.
            adapter.setList(refTimeRouteList)
        }
    }

    override fun onBusRouteSearched(restult: BusRouteResultV2?, code: Int) {
        // Clears both lists first, so a time filter from an earlier search no longer affects which
        // list a tap sends.
        routeList.clear()
        refTimeRouteList.clear()
        if (code == AMapException.CODE_AMAP_SUCCESS) {
            if (restult != null && restult.paths.isNotEmpty()) {
                // Shared filtration data; each bean's gdLineCode is compared with the busLineId of
                // every line in the results.
                val busInLine: java.util.ArrayList<GaoLineFiltrationBean>? =
                    appViewModel.busLineData.value
                if (busInLine != null) {
                    val remove = mutableListOf<BusPathV2>()
                    restult.paths.forEach { paths ->
                        paths.steps.forEach { step ->
                            step.busLines.forEach { busLine ->
                                val find = busInLine.any { bus ->
                                    busLine.busLineId == bus.gdLineCode
                                }
                                // paths using a line missing from the filtration list are dropped
                                if (!find) {
                                    remove.add(paths)
                                }
                            }
                        }
                    }
                    // Removes from the result's own paths list, so both the adapter and routeList
                    // get only paths whose every line matched.
                    remove.forEach { path ->
                        restult.paths.remove(path)
                    }
                    adapter.setList(restult.paths)
                    routeList.clear()
                    routeList.addAll(restult.paths)
                } else {
                    // Without filtration data nothing is shown and routeList stays empty.
                    adapter.setList(null)
                }
            } else {
                adapter.setList(null)
            }
        } else {
            // A failed search code also leaves the adapter with no routes.
            adapter.setList(null)
        }
    }

    override fun onDriveRouteSearched(result: DriveRouteResultV2?, code: Int) {
    }

    override fun onRideRouteSearched(result: RideRouteResultV2?, code: Int) {
    }

    override fun onWalkRouteSearched(result: WalkRouteResultV2?, code: Int) {
    }

    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }

    override fun createObserver() {
    }

}
