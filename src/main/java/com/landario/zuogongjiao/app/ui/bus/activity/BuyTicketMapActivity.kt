/*
 * Shows a bus route on an AMap view and lets the user pick a departure time, a boarding stop and
 * an alighting stop, then opens BuyTicketActivity with those choices. The route arrives as the
 * "detail" extra, and its routeManageId drives two view-model requests: one draws the route line,
 * the other fills two StationAdapter instances that take turns in a single RecyclerView and start
 * out on the first and last stops. Every selection change clears the map markers and redraws them
 * through the draw helpers. A zoom listener adds markers for the other stops at level 14 or above
 * and removes them below that level. The screen finishes itself when a payment-success or
 * order-cancel event arrives.
 */
package com.landario.zuogongjiao.app.ui.bus.activity

import android.content.Intent
import android.os.Bundle
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.services.core.LatLonPoint
import com.blankj.utilcode.util.LogUtils
import com.hjq.toast.Toaster
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.baselibrary.util.putExtras
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityBuyTicketMapBinding
import com.landario.zuogongjiao.app.ext.load
import com.landario.zuogongjiao.app.ext.removeDotAndZero
import com.landario.zuogongjiao.app.ext.setDeleteLine
import com.landario.zuogongjiao.app.ext.transparentStatusBarAndDarkFont
import com.landario.zuogongjiao.app.ui.bus.adapter.StationAdapter
import com.landario.zuogongjiao.app.ui.bus.model.CustomerBusBean
import com.landario.zuogongjiao.app.ui.bus.model.StationBean
import com.landario.zuogongjiao.app.ui.bus.viewmodel.BuyTicketMapViewModel
import com.landario.zuogongjiao.app.util.GPSUtils
import com.landario.zuogongjiao.app.util.GaoLineMapUtils

/**
 * Both adapters and the station list are property initializers, so they exist before initView
 * runs, even though they are declared further down.
 */
class BuyTicketMapActivity : BaseDbActivity<ActivityBuyTicketMapBinding>() {

    //上车站点
    private var mUpStation: StationBean? = null

    //下车站点
    private var mDownStation: StationBean? = null

    //起点站
    private var mStartStation: StationBean? = null

    //终点站
    private var mEndStation: StationBean? = null

    private var mMapUtils: GaoLineMapUtils? = null
    private val viewModel = BuyTicketMapViewModel()
    private val TAG = "BuyTicketMapActivity"

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.activity = this
        transparentStatusBarAndDarkFont()
        // The map must be created before the requests below start, because their callbacks draw
        // through mMapUtils and every call through the null-safe operator would be skipped while
        // it is still null.
        intMap(savedInstanceState)
        // The starting Intent must carry a CustomerBusBean under "detail"; the cast has no
        // fallback.
        val bean = intent.getSerializableExtra("detail") as CustomerBusBean
        initViews(mDatabind, bean)
        getCustomRoute(bean.routeManageId)
        getStationList(bean.routeManageId)
        mDatabind.viewBack.setOnClickListener {
            finish()
        }
        // The start and end tabs swap which adapter the one RecyclerView shows, so each adapter
        // keeps its own mSelectIndex across switches.
        mDatabind.llStart.setOnClickListener {
            mDatabind.llStart.setBackgroundResource(R.mipmap.ic_station_selected_01)
            mDatabind.llEnd.setBackgroundResource(R.mipmap.ic_station_selected)
            mDatabind.rvStation.adapter = mStartStationAdapter
            val mSelectIndex = mStartStationAdapter.mSelectIndex
            if (mSelectIndex >= 0) {
                mDatabind.rvStation.scrollToPosition(mSelectIndex)
            }
            mDatabind.ivStart.load(R.mipmap.ic_start_blue)
            mDatabind.ivEnd.load(R.mipmap.ic_end_gray)
        }
        mDatabind.llEnd.setOnClickListener {
            mDatabind.llStart.setBackgroundResource(R.mipmap.ic_station_selected)
            mDatabind.llEnd.setBackgroundResource(R.mipmap.ic_station_selected_01)
            mDatabind.rvStation.adapter = mEndStationAdapter
            val mSelectIndex = mEndStationAdapter.mSelectIndex
            if (mSelectIndex >= 0) {
                mDatabind.rvStation.scrollToPosition(mSelectIndex)
            } else {
                val mSelectIndex = mStartStationAdapter.mSelectIndex
                if (mSelectIndex >= 0) {
                    mDatabind.rvStation.scrollToPosition(mSelectIndex)
                }
            }
            mDatabind.ivStart.load(R.mipmap.ic_start_gray)
            mDatabind.ivEnd.load(R.mipmap.ic_end_blue)
        }
        mDatabind.tvBuyTicket.setOnClickListener {
            val startIndex = mStartStationAdapter.mSelectIndex
            val endIndex = mEndStationAdapter.mSelectIndex
            // The checks run in a fixed order: departure time first, then boarding stop, then
            // alighting stop, and only the first failure is shown.
            if (mDatabind.labelListTime.getSelectIndex() < 0) {
                Toaster.show("请选择发车时间!")
                return@setOnClickListener
            }
            if (startIndex < 0) {
                Toaster.show("请选择上车站点!")
                return@setOnClickListener
            }
            if (endIndex < 0) {
                Toaster.show("请选择下车站点!")
                return@setOnClickListener
            }
            val startStation = mStartStationAdapter.getItem(startIndex)
            val endStation = mEndStationAdapter.getItem(endIndex)
            val index = mDatabind.labelListTime.getSelectIndex()
            startActivity(
                Intent(
                    this,
                    BuyTicketActivity::class.java
                ).putExtras(
                    "startStation" to startStation,
                    "endStation" to endStation,
                    "price" to it,
                    "startTimeIndex" to index,
                    "customerBus" to bean,
                    "stations" to mAllStations,
                    "startStationIndex" to mStartStationAdapter.mSelectIndex,
                    "endStationIndex" to mEndStationAdapter.mSelectIndex

                )
            )

        }
    }

    /**
     * 给界面赋值
     */
    private fun initViews(
        bind: ActivityBuyTicketMapBinding,
        customerBus: CustomerBusBean
    ) {
        bind.tvStartStationName.text = customerBus.startStationName
        bind.tvEndStationName.text = customerBus.endStationName
        bind.tvDiscountPrice.text = "￥${customerBus.discountPrice.removeDotAndZero()}"
        bind.tvPrice.text = "￥${customerBus.originPrice.removeDotAndZero()}"
        bind.tvPrice.setDeleteLine()
        bind.labelListTime.setLabels((customerBus.timeArr ?: emptyList()).toMutableList())
        bind.rvStation.adapter = mStartStationAdapter
        // Choosing a new boarding stop sets the alighting selection back to -1, so a stop chosen
        // earlier cannot come before the new boarding stop. Markers are redrawn without the
        // alighting one.
        mStartStationAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mStartStationAdapter.getItem(position)
            mStartStationAdapter.mSelectIndex = position
            mDatabind.tvStartName.text = item.name
            mUpStation = item
            mDatabind.tvEndName.text = ""
            mEndStationAdapter.mSelectIndex = -1
            mMapUtils?.clearMarkers()
            drawStartStation()
            drawEndStation()
            drawUpStation()
        }
        mEndStationAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mEndStationAdapter.getItem(position)
            if (mStartStationAdapter.mSelectIndex < 0) {
                Toaster.show("请选择上车站点!")
                return@setOnItemClickListener
            }
            // Only stops strictly after the boarding stop are accepted: with boarding at index 2,
            // tapping index 2 is rejected and index 3 is taken.
            if (position <= mStartStationAdapter.mSelectIndex) {
                Toaster.show("下车站点应该大于上车站点!")
                return@setOnItemClickListener
            }
            // The down marker is drawn from the new item before mSelectIndex is updated, and the
            // label is set last.
            mDownStation = item
            mMapUtils?.clearMarkers()
            drawStartStation()
            drawEndStation()
            drawUpStation()
            drawDownStation()
            mEndStationAdapter.mSelectIndex = position
            mDatabind.tvEndName.text = item.name
        }
    }

    fun close() = finish()
    private var mStartStationAdapter = StationAdapter(0)
    private var mEndStationAdapter = StationAdapter(1)
    private val mAllStations = ArrayList<StationBean>()

    //换乘站标记点集合
    private var mTransferMarkers = mutableListOf<Marker>()

    /**
     * 在地图上标记换乘站点
     */
    private fun drawTransferStations() {
        // The guard stops repeated zoom events at level 14 or above from adding a second set of
        // markers. The list is refilled only after clearTransferMarkers empties it.
        if (mTransferMarkers.isEmpty()) {
            mAllStations.forEach { station ->
                if (station !in listOf(
                        mStartStation,
                        mEndStation,
                        mUpStation,
                        mDownStation
                    )
                ) {
                    // Each stop is passed through gps84ToGcj02 first, and its two returned values
                    // are used as latitude and longitude, as in every draw helper.
                    val ds = GPSUtils.gps84ToGcj02(station.latitude, station.longitude)
                    // The first argument tells the marker kinds apart: 0 start, 1 end, 2 boarding,
                    // 3 alighting, 4 the other stops.
                    val marker = mMapUtils?.drawPointMark(4, ds[0], ds[1], station.name)
                    marker?.let { it1 -> mTransferMarkers.add(it1) }
                }
            }
        }
    }

    /**
     * 标记起点站
     */
    private fun drawStartStation() {
        mStartStation?.let {
            val latlng = GPSUtils.gps84ToGcj02(it.latitude, it.longitude)
            mMapUtils?.drawPointMark(
                0, latlng[0], latlng[1],
                it.name
            )
        }
    }

    /**
     * 标记终点站
     */
    private fun drawEndStation() {
        mEndStation?.let {
            val latlng = GPSUtils.gps84ToGcj02(it.latitude, it.longitude)
            mMapUtils?.drawPointMark(
                1, latlng[0], latlng[1],
                it.name
            )
        }
    }

    /**
     * 标记上车站点
     */
    private fun drawUpStation() {
        mUpStation?.let {
            val latlng = GPSUtils.gps84ToGcj02(it.latitude, it.longitude)
            mMapUtils?.drawPointMark(
                2, latlng[0], latlng[1],
                it.name
            )
        }
    }

    /**
     * 标记下车站点
     */
    private fun drawDownStation() {
        mDownStation?.let {
            val latlng = GPSUtils.gps84ToGcj02(it.latitude, it.longitude)
            mMapUtils?.drawPointMark(
                3, latlng[0], latlng[1],
                it.name
            )
        }
    }


    //初始化地图
    private fun intMap(savedInstanceState: Bundle?) {
        // The MapView receives the saved state before the map utility is built around it.
        mDatabind.mapView.onCreate(savedInstanceState)
        mMapUtils = GaoLineMapUtils(this, mDatabind.mapView).also { it ->
            lifecycle.addObserver(it)
            it.initAMap()

            it.setOnZoomChangeListener {
                // At zoom 14 or above the other stops are added. Below 14 they are removed and the
                // four main markers are drawn again.
                if (it>=14f){
                    drawTransferStations()
                }else{
                    clearTransferMarkers()
                    drawStartStation()
                    drawEndStation()
                    drawUpStation()
                    drawDownStation()
                }
                LogUtils.dTag(TAG, "zoom:$it")
            }
        }
    }

    /**
     * 清空换乘站标记
     */
    private fun clearTransferMarkers() {
        LogUtils.dTag(TAG, "clearTransferMarkers:${mTransferMarkers.size}")
        // Each marker is removed from the map before the list is emptied, which lets
        // drawTransferStations draw again on the next zoom-in.
        mTransferMarkers.forEach {
            it.remove()
        }
        mTransferMarkers.clear()
    }

    /**
     * 获取个性化路线
     */
    private fun getCustomRoute(routeManageId: String) {
        viewModel.getCustomRoute(routeManageId, {
            // A null pathList becomes an empty list, and no line is drawn for it.
            val list = it.pathList?.map {
                val ds = GPSUtils.gps84ToGcj02(it.latitude, it.longitude)
                LatLonPoint(ds[0], ds[1])
            } ?: emptyList()
            if (list.isNotEmpty()) {
                mMapUtils?.drawLineOrWalk(
                    list.toMutableList(),
                    false
                )
            }
        }, {
            Toaster.show("获取线路失败!")
        })
    }

    /**
     * 获取站点
     */
    private fun getStationList(routeManageId: String) {
        viewModel.getStationList(routeManageId, {
            // The list is replaced rather than appended, and each adapter gets its own copy, so
            // the two adapters never share a backing list.
            mAllStations.clear()
            mAllStations.addAll(it.toMutableList())
            mStartStationAdapter.setNewInstance(it.toMutableList())
            mEndStationAdapter.setNewInstance(it.toMutableList())
            // For a non-empty result the route ends become the start and end stations. The
            // boarding default is index 0 and the alighting default is size - 1, so with 5 stops
            // the defaults are 0 and 4.
            if (it.isNotEmpty()) {
                mStartStation = it.first()
                mEndStation = it.last()
                drawStartStation()
                drawEndStation()
                // Called after mAllStations is filled, because zoomToSpan returns early on an
                // empty list.
                zoomToSpan()
                mStartStationAdapter.mSelectIndex = 0
                mEndStationAdapter.mSelectIndex = it.size - 1
                mDatabind.tvStartName.text = it.first().name
                mDatabind.tvEndName.text = it.last().name
            }
        }, {

        })
    }


    override fun layoutId(): Int = R.layout.activity_buy_ticket_map

    override fun createObserver() {
        // Both observers are bound to this activity's lifecycle and finish it only for a true
        // value.
        LiveEventBus.get<Boolean>("PAY_SUCCESS").observe(this) {
            if (it) {
                finish()
            }
        }
        LiveEventBus.get<Boolean>("CANCEL_ORDER").observe(this) {
            if (it) {
                finish()
            }
        }
    }

    /**
     * Both overrides are empty, so the base class's loading calls show nothing on this screen.
     */
    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }

    /**
     * 根据自定义内容获取缩放bounds
     */
    private fun getLatLngBounds(pointList: MutableList<LatLng>): LatLngBounds {
        val b: LatLngBounds.Builder = LatLngBounds.builder()
        // Every point widens the builder's bounds. Callers must pass at least one point, which
        // zoomToSpan checks first.
        for (i in 0 until pointList.size) {
            //把所有点都include进去（LatLng类型）
            b.include(pointList.get(i))
        }
        return b.build()
    }

    /**
     * 根据指定的起终点经纬度，站点经纬度进行缩放地图
     */
    private fun zoomToSpan() {
        if (mAllStations.isEmpty()) return

        val amap = mMapUtils?.aMap ?: return
        val points = ArrayList<LatLng>()
        // Bounds are built from each station's latitude and longitude without the gps84ToGcj02
        // step used for markers.
        mAllStations.forEach {
            points.add(LatLng(it.latitude, it.longitude))
        }
        val bounds = getLatLngBounds(points)
        // The value 50 is the padding kept between the bounds and the map edges when the camera
        // moves.
        mMapUtils?.aMap
            ?.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50))
    }
}
