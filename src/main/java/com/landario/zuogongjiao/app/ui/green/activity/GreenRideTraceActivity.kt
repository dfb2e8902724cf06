/*
 * Plays back one day's cycling trips on a map. initView reads the "date" extra and asks the view
 * model for that day's traces. It keeps trips over 100 meters that have a track, lists them in a
 * RecyclerView and draws the first one. Tapping a row calls showRideTrace, which clears the
 * previous line and markers, draws the new track and fits the camera to it. A one-shot location
 * request adds the user's marker to the same map, and the location client is released in
 * onDestroy.
 */
package com.landario.zuogongjiao.app.ui.green.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityGreenRideTraceBinding
import com.landario.zuogongjiao.app.ext.addMarker
import com.landario.zuogongjiao.app.ext.addUserMarker
import com.landario.zuogongjiao.app.ext.mapStatusBarStyle
import com.landario.zuogongjiao.app.ext.toKiloMeter
import com.landario.zuogongjiao.app.ui.green.bean.RiddingTrace
import com.landario.zuogongjiao.app.ui.green.viewmodel.GreenRideTraceViewModel
import com.landario.zuogongjiao.app.ui.line.model.Path
import com.landario.zuogongjiao.app.util.MapUtils
import com.landario.zuogongjiao.app.util.TimeUtils

/**
 * 绿色出行骑行轨迹回放
 */

class GreenRideTraceActivity : BaseDbActivity<ActivityGreenRideTraceBinding>() {
    private val mViewModel: GreenRideTraceViewModel by viewModels()
    private val TAG ="GreenRideTraceActivity"
    /**
     * Created with the activity; its data is replaced wholesale by setNewInstance each time traces
     * arrive.
     */
    private val mAdapter = TraceAdapter()

    private var mapUtils: MapUtils? = null
    /**
     * Start and end markers are kept so the next showRideTrace can remove them before adding new
     * ones.
     */
    private var mStartMarker:Marker? =  null
    private var mEndMarker:Marker? = null
    private var mUserMarker:Marker? = null
    /**
     * Kept so onDestroy can stop and release the client started in getOnceLocation.
     */
    private var mLocationClient: AMapLocationClient? = null



    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setActivity(this)
        mapStatusBarStyle(mDatabind.viewBack)
        mDatabind.setActivity(this)
        // initMap runs before the trace and location callbacks are set up, since both read
        // mapUtils and skip drawing while it is null.
        initMap(savedInstanceState)

        mDatabind.viewBack.setOnClickListener {
            finish()
        }
        mDatabind.rv.layoutManager = LinearLayoutManager(this)
        mDatabind.rv.adapter = mAdapter

        // Without a date extra no traces are requested and the list stays empty.
        val date  = intent.getStringExtra("date")
        date?.let {
            mDatabind.tvCurrentDay.text =  "骑行日期:${TimeUtils.formatDateCN(date)}"
            mViewModel.getRiddingTraceByDate(date) {list ->
                val newLise = list.filter {
                    it.meter != null && it.meter!! > 100 && it.track != null
                }
                mAdapter.setNewInstance(newLise.toMutableList())
                // The first trip is drawn automatically only when something survives the filter.
                if (newLise.isNotEmpty()) {
                    showRideTrace(newLise.first())
                }
            }
        }
        mAdapter.setOnItemClickListener { adapter, view, i ->
            showRideTrace(mAdapter.data[i])
        }
        getOnceLocation()

    }
    /**
     * 展示用户信号
     */
    private fun getOnceLocation() {
        //定位客户端
        val mlocationClient = AMapLocationClient(this)
        mLocationClient = mlocationClient
        //初始化定位参数
        val mLocationOption = AMapLocationClientOption()
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        //单次定位
        mLocationOption.isOnceLocation = true
        //模拟位置
        mLocationOption.isMockEnable = false
        // With isOnceLocation true the client reports a single fix, so this interval does not
        // produce repeated updates.
        mLocationOption.interval = 10000
        mlocationClient.setLocationOption(mLocationOption)
        mlocationClient.setLocationListener { amapLocation ->
            val map = mapUtils?.getAMap()
            // The previous user marker is removed first, so only one stays on the map if the
            // listener fires again.
            mUserMarker?.remove()
            mUserMarker = map?.addUserMarker(
                amapLocation.latitude,
                amapLocation.longitude,
                R.mipmap.ic_user_location
            )

        }
        mlocationClient.startLocation()
    }

    /**
     * Every point is included in the builder, so the resulting bounds enclose the whole track.
     */
    private fun getLatLngBounds(pointList: List<LatLng>): LatLngBounds {
        var builder = LatLngBounds.builder()
        pointList.let {
            repeat(pointList.size) { i ->
                builder.include(
                    pointList[i]
                )
            }
        }
        return builder.build()
    }

    private fun zoomToSpan(latLngList: List<LatLng>) {

        // An empty list is skipped because the bounds need at least one point, and without a map
        // there is no camera to move.
        if (latLngList.isEmpty() || mapUtils?.getAMap() == null) {
            return
        }

        val bounds: LatLngBounds = latLngList.let { getLatLngBounds(it) }

        // The 200-pixel padding keeps the start and end markers away from the map edges.
        mapUtils?.getAMap()?.moveCamera(
            CameraUpdateFactory.newLatLngBounds(bounds, 200)
        )
    }


    /**
     * 展示单次骑行轨迹
     */
    private fun showRideTrace(item: RiddingTrace) {
        // Track points are turned into Path objects for drawLine; a null track gives an empty
        // list, so only the clearing steps take effect.
        val latLngs =  item.track?.map { Path(it.latitude,it.longitude) }.orEmpty()

        // The old line and markers are removed first, so switching rows never leaves the previous
        // trip on screen.
        mapUtils?.clearMarkerAndLine()
        mStartMarker?.remove()
        mEndMarker?.remove()

        mapUtils?.drawLine(latLngs)
        if (latLngs.isNotEmpty() ){
            val list = item.track?.map { LatLng(it.latitude,it.longitude) }
            val startPath =  latLngs.first()
            val endPath = latLngs.last()

            mStartMarker = mapUtils?.getAMap()?.addMarker(startPath.latitude,startPath.longitude,R.mipmap.iv_path_start) //通过图片
            mEndMarker =mapUtils?.getAMap()?.addMarker(endPath.latitude,endPath.longitude,R.mipmap.iv_map_mark_end)

            val latLngList = latLngs.map { LatLng(it.latitude,it.longitude) }
            zoomToSpan(latLngList)
        }

    }

    private fun initMap(savedInstanceState: Bundle?) {
        // The MapView gets onCreate with the saved state before the helper wraps it, and the
        // helper is registered as a lifecycle observer so it receives the activity's lifecycle
        // events.
        mDatabind.mapView.onCreate(savedInstanceState)

        val mapUtil = MapUtils(this, mDatabind.mapView)
        lifecycle.addObserver(mapUtil)
        this.mapUtils = mapUtil

        // Each scroll callback with a non-null value refreshes the custom scale bar.
        mapUtils?.addOnScrollListener {
            it?.let {
                mDatabind.customScaleBarView.refreshScaleView(it)
            }
        }
        mapUtils?.initAMap()

    }

    private class TraceAdapter():BaseQuickAdapter<RiddingTrace,BaseViewHolder>(R.layout.rv_item_ride_trace_record) {
        override fun convert(holder: BaseViewHolder, item: RiddingTrace) {
            // Times are cut to their first five characters, so "08:15:30" becomes "08:15"; a null
            // or empty value gives an empty string.
            val startTime = item.startTime?.let {  if (it.isEmpty()) "" else it.substring(0,5) } ?: ""
            val endTime = item.endTime?.let {  if (it.isEmpty()) "" else  it.substring(0,5) } ?: ""
            holder.setText(R.id.tvTime,"开始时间:${startTime} 结束时间:${endTime}")
            // The distance is shown via toKiloMeter, or "0" when meter is null.
            holder.setText(R.id.tvMile, "${item.meter?.toKiloMeter()?:"0"}")

        }

    }

    override fun layoutId(): Int  = R.layout.activity_green_ride_trace


    override fun onDestroy() {
        // The client is stopped and destroyed before super.onDestroy, and the field is nulled so
        // the released client is not used again.
        mLocationClient?.stopLocation()
        mLocationClient?.onDestroy()
        mLocationClient = null
        super.onDestroy()
    }

    override fun createObserver() {
    }

    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }
}
