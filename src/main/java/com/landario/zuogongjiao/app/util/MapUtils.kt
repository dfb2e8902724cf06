/*
 * Wraps an AMap MapView for a bus-line screen: it passes lifecycle events on to the view, draws
 * the route polyline and the start, end, station, selected-station and bus markers, and frames the
 * camera. initAMap must run first, because every drawing call goes through the nullable aMap and
 * does nothing while it is null. The route stations passed to addStationMarkersToMap are kept in
 * mFilterStations and reused. A zoom change rebuilds the station markers from that list, and
 * drawSelectMark and moveSelectMarker index into it. Polyline points and station positions collect
 * in two lists that allInclusive fits into view, and clearMarkerAndLine resets all of this shared
 * state.
 */
package com.landario.zuogongjiao.app.util

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.Polyline
import com.autonavi.amap.mapcore.DPoint
import com.autonavi.amap.mapcore.IPoint
import com.autonavi.amap.mapcore.VirtualEarthProjection
import com.blankj.utilcode.util.LogUtils
import com.landario.baselibrary.ext.view.visibleOrGone
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ext.addLines
import com.landario.zuogongjiao.app.ext.moveTo
import com.landario.zuogongjiao.app.ui.line.model.BusData
import com.landario.zuogongjiao.app.ui.line.model.Path
import com.landario.zuogongjiao.app.ui.line.model.RouteSegment
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

/**
 * As a DefaultLifecycleObserver it passes only resume, pause and destroy of its owner on to the
 * MapView; no other MapView lifecycle call is made in this class.
 */
class MapUtils(val context: Context, private val mapView: MapView) : DefaultLifecycleObserver {
    private var aMap: AMap? = null
    /**
     * Last zoom seen when the camera settled. drawSelectMark sets it to 15.2 but moves the camera
     * to zoom 15, so the next settle sees a different zoom and rebuilds the station markers.
     */
    private var mZoom: Float = 15.2f
    private var mStationMarkers = mutableListOf<Marker>()
    private var mBusMarkers = mutableListOf<Marker>()
    private val TAG = "MapUtils"
    private val mLineLatLngList = mutableListOf<LatLng>()
    private val stationPath = mutableListOf<LatLng>()
    private var startMarker: Marker? = null
    private var endMarker: Marker? = null
    private var mSelectMarker: Marker? = null
    /**
     * The route list last passed to addStationMarkersToMap, held by reference. While it is null,
     * zoom changes cause no redraw and both selection methods return early.
     */
    private var mFilterStations: MutableList<RouteSegment>? = null
    private var mPolyline: Polyline? = null

    /**
     * The station at this index gets no ordinary marker when markers are rebuilt, because
     * drawSelectMark gives it a type-3 marker.
     */
    private var mSelectIndex = 0

    /**
     * Candidate scale-bar lengths in meters, indexed by integer zoom level; refreshScaleView picks
     * one of them.
     */
    private val level = intArrayOf(
        10000000,
        5000000,
        2000000,
        1000000,
        500000,
        200000,
        100000,
        50000,
        30000,
        20000,
        10000,
        5000,
        2000,
        1000,
        500,
        200,
        100,
        50,
        25,
        10,
        5
    )
    override fun onResume(owner: LifecycleOwner) {

        mapView.onResume()
        Log.e("MapUtils", "onResume")
    }

    override fun onPause(owner: LifecycleOwner) {
        mapView.onPause()

        Log.e("MapUtils", "onPause")
    }

    override fun onDestroy(owner: LifecycleOwner) {
        mapView.onDestroy()
        Log.e("MapUtils", "onDestroy")
    }

    fun getAMap(): AMap? {
        return aMap
    }

    /**
     * Called on every camera movement with the current map, so it fires many times during a single
     * drag.
     */
    private var addOnScrollListener: ((AMap?) -> Unit)? = null

    fun addOnScrollListener(addOnScrollListener: ((AMap?) -> Unit)?) {
        this.addOnScrollListener = addOnScrollListener
    }

    /**
     * Must be called before any drawing method. The location interval is set even though the
     * my-location layer is turned off below.
     */
    fun initAMap() {
        aMap = mapView.map
        val myLocationStyle = MyLocationStyle()
//设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.interval(3000)
        aMap?.uiSettings?.isRotateGesturesEnabled = false
        aMap?.uiSettings?.isZoomControlsEnabled = false
        aMap?.uiSettings?.isScaleControlsEnabled = true
        // A large negative bottom margin places the map logo outside the visible area.
        this.aMap?.uiSettings?.logoBottomMargin = -1000
        aMap?.myLocationStyle = myLocationStyle
        aMap?.uiSettings?.isMyLocationButtonEnabled = false
        aMap?.isMyLocationEnabled = false
        aMap?.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            override fun onCameraChange(p0: CameraPosition?) {
                this@MapUtils.addOnScrollListener?.invoke(this@MapUtils.aMap)
            }

            override fun onCameraChangeFinish(p0: CameraPosition?) {
                // A pure pan keeps the same zoom and skips the rebuild. Only a zoom change can
                // alter the scale that decides whether station names are shown. If the position is
                // null, the comparison fails, mZoom is kept, and the rebuild still runs.
                if (mZoom == p0?.zoom) {
                    return
                }
                mZoom = p0?.zoom ?: mZoom
                if (mFilterStations != null) {
                    addStationMarkersToMap(mSelectIndex)
                }
            }
        })


    }

    /**
     * Stores the list and appends positions and markers without clearing earlier ones. The first
     * and last entries get no marker, since addStartAndEndMark covers them. Example: 5 stations
     * with selectIndex 2 produce markers for indices 1 and 3. A station with a null center is
     * skipped entirely and is left out of stationPath.
     */
    fun addStationMarkersToMap(filterStations: MutableList<RouteSegment>, selectIndex: Int) {
        mFilterStations = filterStations
        filterStations.forEachIndexed { index, station ->
            val center = station.center ?: return@forEachIndexed
            stationPath.add(LatLng(center.latitude, center.longitude))
            if (index > 0 && index < filterStations.size - 1 && index != selectIndex) {
                val marker =
                    addStationMarker(2, center.latitude, center.longitude, station.showName)
                // Tags the marker with its station's position in the list.
                marker?.`object` = index
                marker?.let { mStationMarkers.add(it) }
            }
        }
    }

    /**
     * Removes and rebuilds every station marker from the stored list, so each name label's
     * visibility is recomputed at the current scale.
     */
    fun addStationMarkersToMap(selectIndex: Int) {
        stationPath.clear()
        mStationMarkers.forEach { it.remove() }
        mStationMarkers.clear()
        mFilterStations?.forEachIndexed { index, station ->
            val center = station.center ?: return@forEachIndexed
            stationPath.add(LatLng(center.latitude, center.longitude))
            if (index > 0 && index < mFilterStations!!.size - 1 && index != selectIndex) {
                val marker =
                    addStationMarker(2, center.latitude, center.longitude, station.showName)
                marker?.`object` = index
                marker?.let { mStationMarkers.add(it) }
            }
        }
    }

    /**
     * Points accumulate in mLineLatLngList across calls, and the old polyline is replaced by one
     * built from all of them. An empty list leaves the current line as it is.
     */
    fun drawLine(paths: List<Path>) {
        if (paths.isNotEmpty()) {
            paths.forEach { path ->
                mLineLatLngList.add(LatLng(path.latitude, path.longitude))
            }
            mPolyline?.remove()
            mPolyline = aMap?.addLines(mLineLatLngList)
        }
    }


    //选中公交站
    fun drawSelectMark(selectIndex: Int) {
        if (mFilterStations == null) {
            return
        }
        // Reselecting the same index, or choosing the first or last station, only recenters the
        // camera. mSelectIndex stays unchanged, and no selected marker is drawn over the start or
        // end marker. An index outside the list throws here, because this method does not use
        // runCatching.
        if (mSelectIndex == selectIndex || selectIndex == 0 || selectIndex == mFilterStations!!.size - 1) {
            // Making mZoom differ from the target zoom 15 ensures the camera-finish listener
            // rebuilds the station markers.
            mZoom = 15.2f
            aMap?.moveTo(
                mFilterStations!![selectIndex].center?.latitude ?: 0.0,
                mFilterStations!![selectIndex].center?.longitude ?: 0.0,
                15f
            )
            return
        }
        // The new index is stored before the camera moves. When the camera-finish listener
        // rebuilds the markers, it restores the previously selected station's ordinary marker and
        // leaves out the new one.
        mSelectMarker?.remove()
        mSelectIndex = selectIndex
        mSelectMarker = addStationMarker(
            3,
            mFilterStations!![selectIndex].center?.latitude ?: 0.0,
            mFilterStations!![selectIndex].center?.longitude ?: 0.0,
            mFilterStations!![selectIndex].showName
        )
        mZoom = 15.2f
        aMap?.moveTo(
            mFilterStations!![selectIndex].center?.latitude ?: 0.0,
            mFilterStations!![selectIndex].center?.longitude ?: 0.0,
            15f
        )


    }

    /**
     * Recenters on the stored selection. runCatching absorbs failures such as an index that no
     * longer fits a changed list.
     */
    fun moveSelectMarker() {
        runCatching {
            if (mFilterStations == null) return@runCatching
            aMap?.moveTo(
                mFilterStations!![mSelectIndex].center?.latitude ?: 0.0,
                mFilterStations!![mSelectIndex].center?.longitude ?: 0.0,
                15f
            )
        }
    }

    /**
     * Either marker is skipped when its segment has no center. Both markers are tagged with object
     * 0.
     */
    fun addStartAndEndMark(start: RouteSegment, end: RouteSegment) {
        start.center?.let {
            startMarker = addStationMarker(0, it.latitude, it.longitude, start.showName)
            startMarker?.`object` = 0
        }
        end.center?.let {
            endMarker = addStationMarker(1, it.latitude, it.longitude, end.showName)
            endMarker?.`object` = 0
        }


    }


    /**
     * The type picks the view: 0 start, 1 end, 2 ordinary station, 3 selected station. Any other
     * type inflates nothing, so the method returns null. Markers are centered on the point unless
     * case 2 changes the anchor.
     */
    private fun addStationMarker(
        type: Int = 0,
        lat: Double,
        lng: Double,
        stationName: String = ""
    ): Marker? {
        var markerView: View? = null
        val markerOption = MarkerOptions()
        markerOption.position(LatLng(lat, lng))
        markerOption.anchor(0.5f, 0.5f)
        markerOption.draggable(false)
        when (type) {
            0 -> {
                markerView =
                    LayoutInflater.from(context).inflate(R.layout.map_start_end_marker, null)
                val ivIcon = markerView.findViewById<ImageView>(R.id.iv)
                markerView.findViewById<TextView>(R.id.tv).text = stationName
                ivIcon.setImageResource(R.mipmap.iv_path_start)
            }
            1 -> {
                markerView =
                    LayoutInflater.from(context).inflate(R.layout.map_start_end_marker, null)
                val ivIcon = markerView.findViewById<ImageView>(R.id.iv)
                markerView.findViewById<TextView>(R.id.tv).text = stationName
                ivIcon.setImageResource(R.mipmap.iv_map_mark_end)
            }

            2 -> {
                markerView =
                    LayoutInflater.from(context).inflate(R.layout.map_other_station_name_marker, null)
                val tvStationName = markerView.findViewById<TextView>(R.id.tv_station_name)
                 tvStationName?.let {
                    // The name is shown only when the scale bar is at most 500 m, which means
                    // zoomed in. In that case the anchor becomes the view's top-right corner, so
                    // the label lies below and to the left of the station. A scale of 0, returned
                    // when there is no map or on error, also shows names.
                    val scale = refreshScaleView(aMap)
                     if (scale<=500)
                        markerOption.anchor(1f,0f)
                     it.visibleOrGone(scale<=500)
                    it.text = stationName
                }
            }

            3 -> {
                markerView =
                    LayoutInflater.from(context).inflate(R.layout.map_marker_select, null)
                val ivIcon = markerView.findViewById<ImageView>(R.id.iv)
                markerView.findViewById<TextView>(R.id.tv).text = stationName
                ivIcon.setImageResource(R.mipmap.iv_line_bus_mark)

            }

            else -> {

            }
        }

        // Stays null when aMap is null or when no view was inflated.
        var marker: Marker? = null
        markerView?.let {
            markerOption.icon(BitmapDescriptorFactory.fromView(it))
            markerOption.isFlat = true
            marker = aMap?.addMarker(markerOption)
        }
        return marker
    }

    /**
     * Returns without a marker when the point is null or either coordinate is exactly 0.0. The
     * info panel is built only for the current bus. Markers collect in mBusMarkers until
     * clearBusMarker or clearMarkerAndLine removes them.
     */
    fun addBusMarker(busData: BusData, current: Boolean, routeName: String) {
        LogUtils.dTag(TAG, "增加车辆图标")
        busData.point ?: return
        if (busData.point?.latitude == 0.0 || busData.point?.longitude == 0.0) {
            return
        }

        val busLatLng = LatLng(busData.point!!.latitude, busData.point!!.longitude)
        val markerOption = MarkerOptions()
        markerOption.position(busLatLng)
        markerOption.draggable(true)
        val markerView =
            LayoutInflater.from(context).inflate(R.layout.map_bus_marker, null)
        markerView.findViewById<LinearLayout>(R.id.ll_content)?.let { contentView ->
            contentView.visibleOrGone(current)

            if (current) {

                markerView.findViewById<TextView>(R.id.tv_bus_name)?.let {
                    it.visibleOrGone(routeName.isNotEmpty())
                    it.text = routeName
                }

                // Example: with a duration and leftStation 2, the text is the formatted time, a
                // "·" and getCarState(2). A leftStation of 0 or less replaces the whole text with
                // "已到站" and drops the duration. With a duration but no leftStation, the text ends
                // in "·".
                var arrivalTime = ""
                markerView.findViewById<TextView>(R.id.tv_bus_time)?.let {
                    busData.duration?.let { time ->
                        arrivalTime = "${TimeUtils.formatTimeS(time)}·"
                    }
                    busData.leftStation?.let { station ->
                        arrivalTime = if (station > 0.0f) {
                            arrivalTime + StringUtils.getCarState(station)
                        } else {
                            "已到站"
                        }
                    }
                    it.visibleOrGone(arrivalTime.isNotEmpty())
                    it.text = arrivalTime
                }

                // The panel is hidden when there is neither a route name nor an arrival text.
                contentView.visibleOrGone(arrivalTime.isNotEmpty() || routeName.isNotEmpty())
            }
        }


        markerOption.icon(BitmapDescriptorFactory.fromView(markerView))
        markerOption.isFlat = true
        aMap?.addMarker(markerOption)?.let {
            mBusMarkers.add(it)
        }

    }


    /**
     * Adds a draggable marker that uses the round layout and has no label.
     */
    private fun addStationMarker(lat: Double, lng: Double): Marker? {
        val markerOption = MarkerOptions()
        markerOption.position(LatLng(lat, lng))
        markerOption.draggable(true)
        val markerView =
            LayoutInflater.from(context).inflate(R.layout.map_marker_round, null)
        markerOption.icon(BitmapDescriptorFactory.fromView(markerView))
        markerOption.isFlat = true
        return aMap?.addMarker(markerOption)
    }

    fun clearBusMarker() {
        mBusMarkers.forEach { it.remove() }
        mBusMarkers.clear()
    }

    /**
     * mFilterStations.clear() empties the caller's own list, since only a reference was stored.
     * The start, end and selected markers are removed from the map, but their fields keep the
     * references. mZoom is not reset.
     */
    fun clearMarkerAndLine() {
        mFilterStations?.clear()
        mFilterStations = null
        mLineLatLngList.clear()
        stationPath.clear()
        mStationMarkers.forEach { it.remove() }
        mStationMarkers.clear()
        mBusMarkers.forEach { it.remove() }
        mBusMarkers.clear()
        mPolyline?.remove()
        mPolyline = null
        mSelectIndex = 0
        startMarker?.remove()
        endMarker?.remove()
        mSelectMarker?.remove()
    }

    /**
     * Fits every accumulated polyline point and station position, with 100 px of padding, animated
     * over 500 ms.
     */
    fun allInclusive() {
        val builder = LatLngBounds.Builder()
        mLineLatLngList.forEach {
            builder.include(it)
        }
        stationPath.forEach {
            builder.include(it)
        }
        val mapStatusUpdate = CameraUpdateFactory.newLatLngBounds(
            builder.build(),
            100
        )//第二个参数为四周留空宽度
        aMap?.animateCamera(mapStatusUpdate, 500L, null)
    }


    /**
     * Converts the level-20 pixel map center back to latitude and longitude, then computes meters
     * per pixel at that latitude as cos(lat)·2π·6378137/(2^zoom·256). Example at the equator: zoom
     * 15.2 gives about 4.16 m/px, and level[15]=200 covers about 48 px, so 200 is returned. Zoom
     * 13 gives about 19.1 m/px, and level[13]=1000 covers about 52 px, so 1000 is returned. Any
     * exception returns 0.
     */
    private fun refreshScaleView(aMap: AMap?): Int {
        if (aMap == null) {
            return 0
        }
        try {
            var zoom = aMap.cameraPosition.zoom
            val centerPoint = IPoint()

            aMap.getP20MapCenter(centerPoint)
            val locus: DPoint =
                VirtualEarthProjection.pixelsToLatLong(centerPoint.x.toLong(), centerPoint.y.toLong(), 20)
            // 当前缩放级别下每像素对应的米数
            val meterPerPixel: Float =
                (Math.cos((locus.y * Math.PI) / 180.0) * 2.0 * Math.PI * 6378137.0 / (2.0.pow(
                    zoom.toDouble()
                ) * 256.0)).toFloat()
            var scale: Int = level[zoom.toInt()]
            val scaleView = meterPerPixel.toDouble() * 1.0f
            // Moves to finer levels while the chosen length would span more than 150 px, stopping
            // once zoom reaches 19.
            while ((scale / scaleView).toInt() > 150 && zoom < 19) {
                zoom += 1f
                scale = level[zoom.toInt()]
            }
            locus.recycle()
            return scale
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        return 0
    }

    /**
     * A straight piece of a route; projectToMultiSegments checks a point against a list of these.
     */
    data class Segment(var start: LatLng, var end: LatLng)
    // 计算点在线段上的垂足坐标
    private fun projectToSegment(point: LatLng, segStart: LatLng, segEnd: LatLng): LatLng {
        /**
         * Treats longitude and latitude as flat x and y. t is the projection parameter, clamped to
         * [0,1] so that the result stays on the segment. Example: the segment runs from (lat 0,
         * lon 0) to (lat 0, lon 2) and the point is (lat 1, lon 1). Then dx=2, dy=0, t=2/4=0.5,
         * and the result is (lat 0, lon 1).
         */
        val dx = segEnd.longitude - segStart.longitude
        val dy = segEnd.latitude - segStart.latitude
        val t = max(0.0, min(1.0, ((point.longitude - segStart.longitude) * dx + (point.latitude - segStart.latitude) * dy) / (dx * dx + dy * dy)))
        return LatLng(segStart.latitude + t * dy, segStart.longitude + t * dx)
    }

    // 计算两点间的直线距离
    private fun calculateDistance(pointA: LatLng, pointB: LatLng): Double {
        // Straight-line distance in meters from AMapUtils, widened to Double.
        return AMapUtils.calculateLineDistance(pointA, pointB).toDouble()
    }


    // 对每条线段计算最短距离及垂足坐标
    private fun projectToMultiSegments(vehiclePoint: LatLng?, segments: List<Segment>): LatLng? {
        // Keeps the closest foot point across all segments. An empty list returns vehiclePoint
        // unchanged. A null vehiclePoint with at least one segment throws at the !!.
        var minDistance = Double.MAX_VALUE
        var projectedPoint = vehiclePoint
        for (segment in segments) {
            val proj = projectToSegment(vehiclePoint!!, segment.start, segment.end)
            val dist = calculateDistance(vehiclePoint, proj)
            if (dist < minDistance) {
                minDistance = dist
                projectedPoint = proj
            }
        }
        return projectedPoint
    }

}
