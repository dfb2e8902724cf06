/*
 * Shows the details of transit plans passed in the intent, as one swipeable page per route plus a
 * step list and a map drawing of the selected route. initView reads the start and end stations and
 * the BusPathV2 list, builds one fragment per route, then sets up the map, the pager and the list.
 * Each page change stores the index in viewModel.position and calls updateSelectBusPath; the
 * selectBusPath observer rebuilds the step list and redraws markers and polylines. The field
 * second keeps the first boarding station and serves as a fallback map centre.
 */
package com.landario.zuogongjiao.app.ui.line.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.BusPathV2
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.baselibrary.ext.lifecycle.KtxActivityManger
import com.landario.baselibrary.util.putExtras
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityGaoLinePlanDetailsBinding
import com.landario.zuogongjiao.app.ext.mapStatusBarStyle
import com.landario.zuogongjiao.app.ext.onPageSelected
import com.landario.zuogongjiao.app.ext.setOnSingleClickListener
import com.landario.zuogongjiao.app.ui.line.adapter.GaoLineDetailAdapter
import com.landario.zuogongjiao.app.ui.line.adapter.GaoLinePlanningDetailsAdapter
import com.landario.zuogongjiao.app.ui.line.fragment.GaoPlanDetailFragment
import com.landario.zuogongjiao.app.ui.line.model.GaoLineDetailBean
import com.landario.zuogongjiao.app.ui.line.model.StationParam
import com.landario.zuogongjiao.app.ui.line.viewmodel.GaoLinePlanViewModel
import com.landario.zuogongjiao.app.ui.login.activity.LoginActivity
import com.landario.zuogongjiao.app.ui.main.MainActivity
import com.landario.zuogongjiao.app.util.DateUtils
import com.landario.zuogongjiao.app.util.GaoLineMapUtils
import com.landario.zuogongjiao.app.util.MMKVUtil
import com.landario.zuogongjiao.app.util.StringUtils
import com.landario.zuogongjiao.app.widget.home.HomeBottomTabView

class GaoLinePlanningDetailsActivity:
    BaseDbActivity<ActivityGaoLinePlanDetailsBinding>() {
    /**
     * Stays null until intMap runs, which only happens when the routes extra is present, so every
     * use goes through a safe call.
     */
    private var gaoLineMapUtils: GaoLineMapUtils? = null
    private val viewModel: GaoLinePlanViewModel by viewModels()
    private var adapter = GaoLinePlanningDetailsAdapter()
    private val listFragment = mutableListOf<Fragment>()
    /**
     * Written by drawUpOrDownStationMark with the first boarding station drawn; read as the map
     * centre when there is no start station parameter.
     */
    var second: LatLonPoint? = null

    override fun layoutId(): Int {
        return R.layout.activity_gao_line_plan_details
    }

    override fun initView(savedInstanceState: Bundle?) {
        mapStatusBarStyle(mDatabind.viewBack)
        mDatabind.activity = this
        // Index of the route to show first; 0 when the extra is absent.
        viewModel.position = intent.getIntExtra("position", 0)
        // API 33 and later use the typed overload; older versions cast with as?, so a value of
        // another type yields null and leaves the view model untouched.
        val end = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("end", StationParam::class.java)
        } else {
            intent.getSerializableExtra("end") as? StationParam
        }
        end?.let {
            viewModel.endStation = it.stationName
            viewModel.endStationParam = it
        }

        val start = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("start", StationParam::class.java)
        } else {
            intent.getSerializableExtra("start") as? StationParam
        }
        start?.let {
            viewModel.startStation = it.stationName
            viewModel.startStationParam = it
        }

        val routes = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra("routes", BusPathV2::class.java)
        } else {
            intent.getParcelableArrayListExtra<BusPathV2>("routes")
        }
        // Without a routes extra, no map, pager or list is set up, and every map call later in
        // this class does nothing.
        routes?.let {
            viewModel.busPath = it
            it.forEach { busPath ->
                listFragment.add(
                    GaoPlanDetailFragment(busPath)
                )
            }
            // The map helper is created before the pager, so it exists when initVp pushes the
            // first selection.
            intMap(savedInstanceState)
            initVp()
            initRv()
        }

        mDatabind.ivCode.setOnSingleClickListener {
            val userBean = MMKVUtil.decodeUser("user")
            // Stays false unless a user is stored and a live MainActivity was found and switched
            // to its scan tab.
            var handled = false
            if (userBean != null) {
                KtxActivityManger.getActivity(MainActivity::class.java)?.let {
                    (it as MainActivity).changeFragment(HomeBottomTabView.SCAN)
                    // Closes every other activity, including this one, leaving MainActivity in
                    // front.
                    KtxActivityManger.finishOtherAllActivity(MainActivity::class.java)
                    handled = true
                }
            }
            // 未登录或主页不存在时进入登录页
            if (!handled) {
                startActivity(
                    Intent(this@GaoLinePlanningDetailsActivity, LoginActivity::class.java).putExtras()
                )
            }
        }
    }

    private fun initRv() {
        mDatabind.rv.adapter = adapter
    }

    private fun initVp() {
        // Keeps every route page alive instead of recreating pages while swiping.
        mDatabind.viewPage.offscreenPageLimit = listFragment.size
        mDatabind.viewPage.adapter = GaoLineDetailAdapter(supportFragmentManager, listFragment)
        mDatabind.viewPage.setCurrentItem(viewModel.position, false)
        // Each swipe updates the indicator, stores the index and pushes the new route to the
        // observer.
        mDatabind.viewPage.onPageSelected {
            mDatabind.llIndicator.currentPosition = it
            viewModel.position = it
            viewModel.updateSelectBusPath()
        }
        mDatabind.llIndicator.setIndicatorData(listFragment.size)
        mDatabind.llIndicator.currentPosition = viewModel.position
        // Pushes the starting route explicitly, so the list and map show it before any swipe.
        viewModel.updateSelectBusPath()
    }

    private fun intMap(savedInstanceState: Bundle?) {
        // The MapView must receive onCreate with the saved state before the helper uses it.
        mDatabind.mapView.onCreate(savedInstanceState)
        gaoLineMapUtils = GaoLineMapUtils(this, mDatabind.mapView)
        lifecycle.addObserver(gaoLineMapUtils!!)
        gaoLineMapUtils?.initAMap()
    }

    override fun createObserver() {
        // Builds typed rows: 0 start, 1 walk, 2 bus, 3 end, 4 separator. For example, steps walk
        // then bus give rows 0, 1, 2, 3.
        viewModel.selectBusPath.observe(this) {
            // Clears the previous route's drawing, so switching pages does not stack routes on the
            // map.
            gaoLineMapUtils?.clearMarkerAndLine()
            val list = mutableListOf<GaoLineDetailBean>()
            // A null route leaves the list empty, so the adapter is given an empty list.
            it?.let { busRouteResult ->
                list.add(GaoLineDetailBean(0))
                viewModel.startStationParam?.let { param ->
                    gaoLineMapUtils?.drawPointMark(
                        0,
                        param.lat,
                        param.lng,
                        param.stationName,
                        ""
                    )
                }
                busRouteResult.steps?.forEach { busStep ->
                    busStep?.let { bean ->
                        // 步行
                        bean.walk?.let { walkUtil ->
                            val walkingDetailBean = GaoLineDetailBean(1)
                            walkingDetailBean.distance = walkUtil.distance // 距离
                            walkingDetailBean.duration = walkUtil.duration // 耗时
                            walkingDetailBean.originWalkPoint = walkUtil.origin//步行开始点
                            walkingDetailBean.destinationWalkPoint = walkUtil.destination//步行停靠点
                            walkingDetailBean.polylinePoint = walkUtil.polyline
                            list.add(walkingDetailBean)
                            gaoLineMapUtils?.drawLineOrWalk(
                                walkUtil.polyline,
                                true
                            )
                        }
                        // 公交
                        if (bean.busLines.isNotEmpty()) {
                            // Joins the alternative lines of one step with "/", for example three
                            // lines give "A/B/C" after getBusName on each name.
                            var name = ""
                            bean.busLines.forEachIndexed { index, bus ->
                                name += if (index == bean.busLines.size - 1) {
                                    StringUtils.getBusName(bus.busLineName)
                                } else {
                                    StringUtils.getBusName(bus.busLineName) + "/"
                                }
                            }
                            // Only the first line of the step supplies stations, times, stop count
                            // and the polyline.
                            bean.busLines?.first()?.let { bus ->
                                val busDetailBean = GaoLineDetailBean(2)
                                busDetailBean.departureBusStationPoint = bus.departureBusStation.latLonPoint
                                busDetailBean.departureBusStation = bus.departureBusStation.busStationName
                                busDetailBean.arrivalBusStation = bus.arrivalBusStation.busStationName
                                busDetailBean.arrivalBusStationPoint = bus.arrivalBusStation.latLonPoint
                                busDetailBean.routeName = name
                                // The operation time is set only when both first and last times
                                // exist; otherwise it keeps its default.
                                if (bus.firstBusTime != null && bus.lastBusTime != null) {
                                    val firstTime = DateUtils.formatDate6(bus.firstBusTime)
                                    val lastTime = DateUtils.formatDate6(bus.lastBusTime)
                                    busDetailBean.routeOperationTime =              // 运营时间
                                        "${firstTime}-${lastTime}"
                                }
                                // The direction text comes from the first line's name, not from
                                // the arrival station.
                                busDetailBean.endStation = StringUtils.getBusEndStationName(
                                    bus.busLineName
                                ) // 路公交路方向
                                busDetailBean.duration = bus.duration.toLong()  // 耗时
                                busDetailBean.passStationNum = bus.passStationNum // 经过站数
                                busDetailBean.passStations = bus.passStations
                                busDetailBean.polylinePoint = bus.polyline
                                list.add(busDetailBean)
                                gaoLineMapUtils?.drawLineOrWalk(
                                    bus.polyline,
                                    false
                                )
                            }
                        }
                    }
                }
                // The end row is always appended after the steps, even when the route has none.
                list.add(GaoLineDetailBean(3).apply {
                    endStation = viewModel.endStation
                })
                viewModel.endStationParam?.let { param ->
                    gaoLineMapUtils?.drawPointMark(
                        1,
                        param.lat,
                        param.lng,
                        param.stationName,
                        ""
                    )
                }
            }
            // 相邻同类型项之间插入类型 4 的分隔项

            val list2 = mutableListOf<Pair<Int, GaoLineDetailBean>>()
            // Marks a separator before the second of two adjacent rows of equal type. For example,
            // rows 0, 2, 2, 3 record (2, separator) and end as 0, 2, 4, 2, 3.
            list.zipWithNext { a, b ->
                if (a.type == b.type) {
                    val c = GaoLineDetailBean(4)
                    list2.add(list.indexOf(b) to c)
                }
            }
            // 从后往前插入,避免前面的插入使后面的下标偏移
            list2.asReversed().forEach { i ->
                list.add(i.first, i.second)
            }
            adapter.setNewInstance(list)
            // Any exception from marker drawing is dropped, so map centring below still runs.
            runCatching {
                drawUpOrDownStationMark(list)
            }
            // Centres on the start station when one was passed; otherwise on second. If neither is
            // set, the map is not moved.
            viewModel.startStationParam?.let { s->
                gaoLineMapUtils?.moveUserLocation(s.lat, s.lng)
            }?: run {
                second?.let { s->
                    gaoLineMapUtils?.moveUserLocation(s.latitude, s.longitude)
                }
            }
        }
    }

    /**
     * Draws stop markers from the bus rows only: kind 2 for the first boarding stop, kind 4 for
     * each transfer boarding stop labelled with its route name, and kind 3 for the last alighting
     * stop. For example, three bus rows give one kind 2 marker, two kind 4 markers and one kind 3
     * marker.
     */
    private fun drawUpOrDownStationMark(data: MutableList<GaoLineDetailBean>) {
        val filter = data.filter { it.type == 2}
        // Several bus legs: transfer markers come from the departure of every row after the first.
        if (filter.size > 1) {
                // 处理第一个
                val first = filter[0]
                first.departureBusStationPoint?.let { a ->
                    gaoLineMapUtils?.drawPointMark(2,
                        a.latitude, a.longitude,
                        first.departureBusStation, "")
                    second = LatLonPoint(a.latitude, a.longitude)
                }
                // 中间
                filter.forEachIndexed { index, v ->
                    if (index < filter.size -1) {
                        // Only the next leg's boarding stop is drawn; the current leg's arrival
                        // stop gets no marker.
                        val next = filter[index + 1]
                        // 换乘站:绘制下一段公交的上车站
                        next.departureBusStationPoint?.let {a->
                            gaoLineMapUtils?.drawPointMark(4,
                                a.latitude, a.longitude,
                                next.departureBusStation, next.routeName)
                        }
                    }
                }
                // 最后一个
                val last = filter[filter.size -1]
                last.arrivalBusStationPoint?.let { a ->
                    gaoLineMapUtils?.drawPointMark(3,
                        a.latitude, a.longitude,
                        last.arrivalBusStation, "")
                }
        } else if (filter.isNotEmpty() && filter.size == 1) {
            // 处理第一个
            val first = filter[0]
            first.departureBusStationPoint?.let { a ->
                gaoLineMapUtils?.drawPointMark(2,
                    a.latitude, a.longitude,
                    first.departureBusStation, "")
                second = LatLonPoint(a.latitude, a.longitude)
            }
            // 处理最后一个
            first.arrivalBusStationPoint?.let { a ->
                gaoLineMapUtils?.drawPointMark(3,
                    a.latitude, a.longitude,
                    first.arrivalBusStation, "")
            }
        }
    }

    /**
     * Ends only this activity; the rest of the back stack is left as it is.
     */
    fun back(view: View) {
        finish()
    }

    /**
     * The base class's loading callbacks are left empty, so this screen shows and hides nothing.
     */
    override fun showLoading(message: String) {

    }

    override fun dismissLoading() {
    }
}
