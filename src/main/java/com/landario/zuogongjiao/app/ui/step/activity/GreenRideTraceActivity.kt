/*
 * Shows the rides recorded on one day, as a list plus a map that draws the chosen ride's track.
 * initView sets up the map, then reads the "date" intent extra and asks the view model for that
 * day's traces. The result arrives through a callback, which filters the traces, fills the adapter
 * and draws the first one. Tapping a row draws that ride instead. MapUtils wraps the MapView and
 * is registered as a lifecycle observer of this activity.
 */
package com.landario.zuogongjiao.app.ui.step.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MyLocationStyle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityGreenRideTraceBinding
import com.landario.zuogongjiao.app.ext.mapStatusBarStyle
import com.landario.zuogongjiao.app.ext.moveTo
import com.landario.zuogongjiao.app.ext.addMarker
import com.landario.zuogongjiao.app.ext.toKiloMeter
import com.landario.zuogongjiao.app.ui.line.model.Path
import com.landario.zuogongjiao.app.ui.green.bean.RiddingTrace
import com.landario.zuogongjiao.app.ui.green.viewmodel.GreenRideTraceViewModel
import com.landario.zuogongjiao.app.util.MapUtils
import com.landario.zuogongjiao.app.util.TimeUtils

class GreenRideTraceActivity : BaseDbActivity<ActivityGreenRideTraceBinding>() {
    private val TAG = "GreenRideTraceActivity"
    private var mapUtils: MapUtils? = null

    private var mUserMarker: Marker? = null

    /**
     * These hold the markers of the ride currently drawn, so that the next showRideTrace call can
     * remove them before it adds new ones.
     */
    private var mStartMarker: Marker? = null
    private var mEndMarker: Marker? = null
    private val mViewModel by viewModels<GreenRideTraceViewModel>()
    private val mAdapter = TraceAdapter()
    override fun layoutId(): Int {
        return R.layout.activity_green_ride_trace
    }

    override fun initView(savedInstanceState: Bundle?) {
        mapStatusBarStyle(mDatabind.viewBack)
        initMap(savedInstanceState)
        mDatabind.viewBack.setOnClickListener {
            finish()
        }
       mDatabind. rv.layoutManager = LinearLayoutManager(this)
        mDatabind. rv.adapter = mAdapter
       // Without a "date" extra no request is made, so the list stays empty and no track is drawn.
       val  date= intent.getStringExtra("date")
        date?.let {
            mDatabind.tvCurrentDay.text = "骑行日期:" + TimeUtils.formatDateCN(date)
            mViewModel.getRiddingTraceByDate(date) {
                // keep only rides longer than 99 meters that have a track
                val data = it.filter { it.meter != null && it.meter!! > 99 && it.track != null }
                mAdapter.setNewInstance(data.toMutableList())
                // When the filter leaves nothing, the map keeps whatever it showed before and the
                // list is empty.
                if (data.isNotEmpty()) {
                    showRideTrace(data.first())
                }
            }
        }
        // The position indexes adapter.data, which holds the filtered list, so each row draws the
        // same ride it displays.
        mAdapter.setOnItemClickListener { _, _, position ->
            showRideTrace(mAdapter.data[position])
        }
    }

    private class TraceAdapter : BaseQuickAdapter<RiddingTrace, BaseViewHolder>(R.layout.rv_item_ride_trace_record) {
        override fun convert(holder: BaseViewHolder, item: RiddingTrace) {
            // The start and end times are cut to their first five characters, so a value such as
            // "08:15:30" is shown as "08:15". A null or empty time shows as empty text after its
            // label.
            holder.setText(
                R.id.tvTime,
                "开始时间:" + (if (item.startTime.isNullOrEmpty()) "" else item.startTime!!.substring(0, 5)) + "\u0020" + "结束时间:" + if (item.endTime.isNullOrEmpty()) "" else item.endTime!!.substring(
                    0,
                    5
                )
            )
            // A ride with no meter value shows "0" instead of a converted distance.
            holder.setText(
                R.id.tvMile,
                item.meter?.toKiloMeter() ?: "0"
            )
        }

    }

    //自己的位置
    private fun showMyLocation() {
        val aMap = mapUtils?.getAMap()
        val myLocationStyle = MyLocationStyle()
        myLocationStyle.interval(2000L) //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        aMap?.myLocationStyle = myLocationStyle
        aMap?.isMyLocationEnabled = true
    }


    /**
     * Earlier lines and markers are cleared first, so only one ride is on the map at a time. An
     * empty or null track still reaches drawLine, as an empty list, but adds no markers and does
     * not move the camera.
     */
    private fun showRideTrace(item: RiddingTrace) {
        val latitudeList = item.track?.map { Path(it.latitude, it.longitude) }
            ?: emptyList()
        mapUtils?.clearMarkerAndLine()
        if (mStartMarker != null) mStartMarker?.remove()
        if (mEndMarker != null) mEndMarker?.remove()
        mapUtils?.drawLine(latitudeList)
        if (latitudeList.isNotEmpty()) {
            val path0 = latitudeList.first()
            val pathEnd = latitudeList.last()
            val allLatitudeList = item.track?.map { LatLng(it.latitude, it.longitude) }
                ?: emptyList()
            // The camera gets every track point as a LatLng, so the move can take the whole ride
            // into account, not just its ends.
            mapUtils?.getAMap()?.moveTo(allLatitudeList,15f)
            mStartMarker = mapUtils?.getAMap()?.addMarker(path0.latitude, path0.longitude, R.mipmap.iv_map_up)
            mEndMarker = mapUtils?.getAMap()?.addMarker(pathEnd.latitude, pathEnd.longitude, R.mipmap.iv_map_mark_end)
        }
    }


    private fun initMap(savedInstanceState: Bundle?) {
        // The saved state goes to MapView.onCreate before MapUtils wraps the view.
        mDatabind.mapView.onCreate(savedInstanceState)
        mapUtils = MapUtils(this, mDatabind.mapView)
        lifecycle.addObserver(mapUtils!!)
        // The custom scale bar is redrawn on each scroll callback that has a map; a null map is
        // skipped.
        mapUtils?.addOnScrollListener { aMap ->
            aMap?.let {
                mDatabind.customScaleBarView.refreshScaleView(it)
            }
        }
        mapUtils?.initAMap()
    }
    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Trace results come back through the view model callback in initView, so there is nothing to
     * observe here. The loading hooks below are also empty.
     */
    override fun createObserver() {

    }

    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }
}
