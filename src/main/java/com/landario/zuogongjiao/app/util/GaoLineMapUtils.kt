/*
 * Wraps an AMap MapView so a screen can show bus routes. Once registered with a lifecycle, it
 * forwards that lifecycle's resume, pause and destroy to the view. initAMap must run before
 * anything is drawn: every drawing call goes through aMap, which stays null until then, so earlier
 * calls draw nothing. The drawing methods put route polylines and station markers on the map and
 * keep them in lists, so clearMarkerAndLine and clearMarkers can remove them later. Zoom changes
 * reach the caller through the listener set by setOnZoomChangeListener.
 */
package com.landario.zuogongjiao.app.util

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.amap.api.maps.AMap
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.Polyline
import com.amap.api.services.busline.BusStationItem
import com.amap.api.services.core.LatLonPoint
import com.landario.baselibrary.ext.view.invisible
import com.landario.baselibrary.ext.view.visible
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ext.addLines
import com.landario.zuogongjiao.app.ext.moveTo

class GaoLineMapUtils(val context: Context, private val mapView: MapView) :
    DefaultLifecycleObserver {
    /**
     * Assigned only by initAMap because the setter is private; it is null before that call.
     */
    var aMap: AMap? = null
        private set
    /**
     * Gets the camera's zoom on every camera change, even when the zoom has not changed.
     */
    private var mOnZoomChangeListener: ((Float) -> Unit)? = null
    /**
     * The last zoom seen by the camera listener, starting at 12; it is replaced only when a new
     * camera position has a different zoom.
     */
    private var mZoom = 12f
    /**
     * Polylines added by drawLineOrWalk and drawLine, kept so they can be removed from the map
     * later.
     */
    private val mPolyline by lazy {
        mutableListOf<Polyline>()
    }
    /**
     * Markers recorded by drawPointMark; addStationMarker on its own does not record what it adds.
     */
    private val mStationMarkers: MutableList<Marker> = mutableListOf()


    fun setOnZoomChangeListener(l: (Float) -> Unit) {
        mOnZoomChangeListener = l
    }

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

    fun initAMap() {
        aMap = mapView.map
        val myLocationStyle = MyLocationStyle()//初始化定位蓝点样式类
        myLocationStyle.interval(3000) //连续定位间隔（毫秒）
        aMap?.uiSettings?.isRotateGesturesEnabled = false//禁用地图旋转
        aMap?.uiSettings?.isZoomControlsEnabled = false //缩放按钮
        aMap?.uiSettings?.isScaleControlsEnabled = true //显示比例尺
        aMap?.uiSettings?.setLogoBottomMargin(-1000) //隐藏左下角的高德地图Logo
        aMap?.setMyLocationStyle(myLocationStyle)
        aMap?.uiSettings?.isMyLocationButtonEnabled = false//是否显示定位按钮
        aMap?.isMyLocationEnabled = false//是否可触发定位并显示定位层
        aMap?.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            override fun onCameraChange(p0: CameraPosition?) {
                var isNeed = false
                p0?.run {
                    mOnZoomChangeListener?.invoke(this.zoom)
                    // The floats are compared exactly, so any zoom difference at all counts as a
                    // change.
                    if (this.zoom != mZoom) {
                        isNeed = true
                        mZoom = this.zoom
                    }
                }
                Log.e("地图map", "zoom:${p0?.zoom}  isNeed:${isNeed}")
            }

            override fun onCameraChangeFinish(p0: CameraPosition?) {

            }

        })

    }

    /**
     * Converts each LatLonPoint to a LatLng in order and draws them as one polyline; dot is passed
     * to addLines unchanged.
     */
    fun drawLineOrWalk(path: List<LatLonPoint>, dot: Boolean = false) {
        val latLngList = mutableListOf<LatLng>()
        // An empty path returns before anything is drawn or recorded.
        if (path.isNullOrEmpty()) return
        path.forEach {
            latLngList.add(LatLng(it.latitude, it.longitude))
        }
        aMap?.addLines(latLngList, dot = dot)?.run {
            mPolyline?.add(this)
        }
    }


    /**
     * Builds the point list in this order: departure, each passed station, then arrival; null
     * parts are skipped, so a null departure with 3 stations and an arrival gives 4 points.
     */
    fun drawLine(
        departureBusStationPoint: LatLonPoint?,
        passStations: List<BusStationItem>?,
        arrivalBusStationPoint: LatLonPoint?
    ) {
        val latLngList = mutableListOf<LatLng>()
        departureBusStationPoint?.let {
            latLngList.add(LatLng(it.latitude, it.longitude))
        }
        passStations?.forEach {
            latLngList.add(LatLng(it.latLonPoint.latitude, it.latLonPoint.longitude))
        }
        arrivalBusStationPoint?.let {
            latLngList.add(LatLng(it.latitude, it.longitude))
        }
        aMap?.addLines(latLngList)?.run {
            mPolyline?.add(this)
        }

    }

    /**
     * 起点：0  终点：1  到站：2  离开：3  转乘：4
     */
    fun drawPointMark(
        type: Int,
        lat: Double,
        lng: Double,
        stationName: String = "",
        busNum: String = ""
    ): Marker? {
        // The returned marker is also kept for clearing; when aMap is null or no marker is added,
        // nothing is recorded and null is returned.
        return addStationMarker(type, lat, lng, stationName, busNum)?.run {
            mStationMarkers?.add(this)
            this
        }
    }

    /**
     * Inflates the marker layout, fills in the station name, bus number and icon for the type,
     * then renders the view into the bitmap used as the marker icon.
     */
    private fun addStationMarker(
        type: Int = 2,
        lat: Double,
        lng: Double,
        stationName: String = "",
        busNum: String = ""
    ): Marker? {
        val markerOptions = MarkerOptions()
        markerOptions.position(LatLng(lat, lng))
        markerOptions.draggable(false)
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.map_change_marker, null)
        val iv = view.findViewById<ImageView>(R.id.iv)
        val tv = view.findViewById<TextView>(R.id.tv)
        val tvBusNum = view.findViewById<TextView>(R.id.tv_bus_num)
        //站点名
        if (stationName?.isNotEmpty() == true) tv.visible()
        else tv.invisible()
        // The text is set even when the label is hidden, so the rendered view always holds the
        // name.
        tv.text = stationName

        //车子名
        if (type == 4 && busNum?.isNotEmpty() == true) tvBusNum.visible()
        else tvBusNum.invisible()
        // The bus number is shown only on transfer markers (type 4) that have a non-empty number.
        tvBusNum.text = busNum
        //图标
        iv.setImageResource(
            when (type) {
                // Any type other than 1 to 4, including 0 for the start, gets the start icon.
                1 -> R.mipmap.iv_map_mark_end
                2 -> R.mipmap.iv_map_up
                3 -> R.mipmap.iv_map_down
                4 -> R.mipmap.iv_map_change
                else -> {
                    R.mipmap.iv_path_start
                }
            }
        )
        //转为BitmapDescriptor
        val descriptor = BitmapDescriptorFactory.fromView(view)

        // The horizontal anchor is the icon's share of the combined icon and label width; for
        // example, an icon 40 px wide and a label 60 px wide give 0.4.
        val width = iv.width + tv.width
        var height = iv.height
        height = Math.max(height, tv.height)
        markerOptions?.run {
            icon(descriptor)
            //设置锚点
            anchor(iv.width.toFloat() / width, height.toFloat() / height)
            //将视角移动到和覆盖物跟随手机旋转
            setFlat(true)
        }
        // Returns null without adding anything when initAMap has not set aMap.
        return aMap?.addMarker(markerOptions)

    }

    /**
     * 移动到用户位置
     */
    fun moveUserLocation(latitude: Double, longitude: Double, zoomLevel: Float = 15f) {
        aMap?.moveTo(latitude, longitude, zoomLevel)
    }

    /**
     * 删除所有标记和线
     */
    fun clearMarkerAndLine() {
        mStationMarkers.forEach { it.remove() }
        mStationMarkers.clear()
        mPolyline.forEach { it.remove() }
    }

    /**
     * Removes only the markers, so polylines already drawn stay on the map.
     */
    fun clearMarkers() {
        mStationMarkers.forEach { it.remove() }
        mStationMarkers.clear()
    }

}
