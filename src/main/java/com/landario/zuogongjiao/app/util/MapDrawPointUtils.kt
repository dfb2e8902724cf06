/*
 * Sets up an AMap MapView for showing bus stations and keeps it in step with a lifecycle owner.
 * The instance has to be added as an observer of that lifecycle, and it then passes resume, pause
 * and destroy to the MapView. At construction the map gets fixed UI settings with the location
 * layer turned off. Each station drawn becomes a marker built from an inflated layout, and it is
 * recorded in listMarks so that removeAllMark can later take down every marker drawn.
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
import com.landario.baselibrary.BaseApplication
import com.landario.baselibrary.ext.loge
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ext.moveTo

class MapDrawPointUtils(val context: Context, private val mapView: MapView) :
    DefaultLifecycleObserver {

    private var aMap: AMap? = null
    /**
     * Zoom level used by moveToStation; nothing in the class changes it.
     */
    private var mZoom = 17f
    /**
     * Holds only markers added through drawStation, in the order they were drawn.
     */
    private val listMarks = ArrayList<Marker>()

    init {
        initAMap()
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


    private fun initAMap() {
        aMap = mapView.map
        val style = MyLocationStyle()
        // Sets a 3000 ms location interval on the style, while the location layer itself is
        // disabled below.
        style.interval(3000)
        // Rotation is turned off, so the map keeps a fixed bearing for the flat markers.
        aMap?.uiSettings?.isRotateGesturesEnabled = false
        aMap?.uiSettings?.isZoomControlsEnabled = false
        aMap?.uiSettings?.isScaleControlsEnabled = true
        aMap?.myLocationStyle = style
        // Push the AMap logo off screen
        aMap?.uiSettings?.setLogoBottomMargin(-1000)
        aMap?.uiSettings?.isMyLocationButtonEnabled = false
        aMap?.isMyLocationEnabled = false
        aMap?.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            override fun onCameraChange(cameraPosition: CameraPosition?) {
            }

            override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
            }
        })
    }

    fun moveToStation(latitude: Double, longitude: Double) {
        aMap?.moveTo(latitude, longitude, mZoom)
    }

    fun drawStation(stationName: String, latitude: Double, longitude: Double, select: Boolean) {
        loge("latitude$latitude , longitude$longitude select$select")
        // addMarker is skipped when aMap is null, so nothing is then recorded in listMarks.
        aMap?.addMarker(addStationMarker(latitude, longitude, stationName, select))?.let {
            listMarks.add(it)
        }
    }

    private fun addStationMarker(
        lat: Double,
        lng: Double, stationName: String = "",
        select: Boolean
    ): MarkerOptions {
        val options = MarkerOptions()
        options.position(LatLng(lat, lng))
        options.draggable(false)
        // A selected station uses the select layout and the selected bus icon; every other station
        // uses the plain marker layout and the unselected icon.
        val mapMarker = if (select) {
            R.layout.map_station_marker_select
        } else {
            R.layout.map_marker
        }
        // Inflates against the application instance with no parent, since the view is only
        // rendered into a bitmap and never attached.
        val view = LayoutInflater.from(BaseApplication.getInstance()).inflate(mapMarker, null)
        val iv = view.findViewById<ImageView>(R.id.iv)
        val tv = view.findViewById<TextView>(R.id.tv)
        tv.text = stationName
        val mipmap = if (select) {
            R.mipmap.iv_line_bus_mark
        } else {
            R.mipmap.iv_line_bus_un_select_mark
        }
        iv.setImageResource(mipmap)
        // The view is copied into a bitmap now, so changing it afterwards does not alter the
        // marker.
        options.icon(BitmapDescriptorFactory.fromView(view))
        // Draws the marker flat against the map plane rather than facing the screen.
        options.setFlat(true)
        return options
    }

    fun removeAllMark() {
        for (marker in listMarks) {
            marker.remove()
        }
        // Clearing the list makes a second call do nothing.
        listMarks.clear()
    }
}
