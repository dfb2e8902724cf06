/*
 * Extension functions on AMap that add markers and polylines and move the camera. Each marker
 * helper inflates a layout from the application context, sets its image (plus the station name for
 * stations), renders that view into a BitmapDescriptor and adds a flat marker, returning the
 * Marker so callers can update or remove it. The camera helpers build a CameraPosition with zero
 * tilt and bearing and jump to it without animation.
 */
package com.landario.zuogongjiao.app.ext

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.landario.baselibrary.BaseApplication
import com.landario.zuogongjiao.app.R

fun AMap.addDefaultMarker(
    lat: Double, lng: Double
) {
    val latLng = LatLng(lat, lng)
    // No icon is set, so the SDK's default pin is shown, and the Marker the map returns is
    // dropped.
    addMarker(
        MarkerOptions().position(latLng).title("北京").snippet("DefaultMarker")
    )
}

fun AMap.addMarker(
    lat: Double,
    lng: Double,
    icon: Int = R.mipmap.ic_logo,
    tag: Any? = null
): Marker {
    val markerOption = MarkerOptions()
    markerOption.position(LatLng(lat, lng))
    markerOption.draggable(true)
    //设置不带文字的mark
    val inflate = LayoutInflater.from(BaseApplication.instance).inflate(R.layout.map_marker_without_text,null)
    val iv: ImageView = inflate.findViewById(R.id.iv)
    iv.setImageResource(icon)
    // fromView renders the unattached view to a bitmap at this moment, so the image must already
    // be set; later changes to iv do not reach the marker.
    markerOption.icon(BitmapDescriptorFactory.fromView(inflate))
    markerOption.setFlat(true)
    return addMarker(markerOption)
}

/**
 * Same steps as addMarker but with the map_marker_without_text1 layout.
 */
fun AMap.addUserMarker(
    lat: Double,
    lng: Double,
    icon: Int = R.mipmap.ic_logo,
    tag: Any? = null
): Marker {
    val markerOption = MarkerOptions()
    markerOption.position(LatLng(lat, lng))
    markerOption.draggable(true)
    //设置不带文字的mark
    val inflate = LayoutInflater.from(BaseApplication.instance).inflate(R.layout.map_marker_without_text1,null)
    val iv: ImageView = inflate.findViewById(R.id.iv)
    iv.setImageResource(icon)
    markerOption.icon(BitmapDescriptorFactory.fromView(inflate))
    markerOption.setFlat(true)
    return addMarker(markerOption)
}

fun AMap.addStationMarker(
    lat: Double,
    lng: Double,
    stationName: String = "",
    select: Boolean,
): Marker {
    val markerOption = MarkerOptions()
    markerOption.position(LatLng(lat, lng))
    markerOption.draggable(false)
    //设置带文字的mark
    val inflate = LayoutInflater.from(BaseApplication.instance)
        .inflate(if (select) R.layout.map_marker_select else R.layout.map_marker, null)
    val iv: ImageView = inflate.findViewById(R.id.iv)
    val tv: TextView = inflate.findViewById(R.id.tv)
    tv.text = stationName
    iv.setImageResource(if (select) R.mipmap.iv_line_bus_mark else R.mipmap.iv_line_bus_un_select_mark)
    markerOption.icon(BitmapDescriptorFactory.fromView(inflate))
    markerOption.setFlat(true)
    return addMarker(markerOption)
}


fun AMap.addMarkerFromView(
    lat: Double, lng: Double, view: View, tag: Any? = null
): Marker {
    val markerOption = MarkerOptions()
    markerOption.position(LatLng(lat, lng))
    markerOption.title("").snippet("西安市：34.341568, 108.940174")
    markerOption.draggable(true)
    // The caller's view must already hold its final content, since it is turned into a bitmap
    // here.
    markerOption.icon(BitmapDescriptorFactory.fromView(view))
    markerOption.setFlat(true)
    return addMarker(markerOption)
}


/**
 * 移动到坐标点 偏下,适用于有marker的
 */
fun AMap.moveToBottom(
    lat: Double, lng: Double, zoomLevel: Float = 14F
) {
    // The center moves 0.05 degrees north (about 5.5 km), so the point sits below the screen
    // center; for example, lat 34.34 centers the camera at 34.39. The offset is in degrees, so how
    // far it looks on screen depends on zoomLevel.
    val latLng = LatLng(lat + 0.05, lng)
    moveCamera(
        CameraUpdateFactory.newCameraPosition(
            CameraPosition(latLng, zoomLevel, 0f, 0f)
        )
    )
}

/**
 * 画连续的线：
 * 将PolylineOptions对象的 setDottedLine（）设置为true ，就可以设置虚线样式的折线。
 */
fun AMap.addLines(
    latLng: List<LatLng>, color: String = "#FF25AB22", dot: Boolean = false
): Polyline {
    // Color.parseColor throws IllegalArgumentException for strings it cannot parse; the default is
    // in #AARRGGBB form.
    val i = Color.parseColor(color)
    return addPolyline(
        PolylineOptions().addAll(latLng).width(15f).color(i)
            .setDottedLine(dot)//虚线
    )
}


/**
 * 移动到坐标点
 */
fun AMap.moveTo(
    lat: Double, lng: Double, zoomLevel: Float = 12F
) {
    val latLng = LatLng(lat, lng)
    moveCamera(
        CameraUpdateFactory.newCameraPosition(
            CameraPosition(latLng, zoomLevel, 0f, 0f)
        )
    )
}

/**
 * 移动到多个坐标点中间
 */
fun AMap.moveTo(
    latlngList: List<LatLng>, zoomLevel: Float = 12F
) {
    // The center is the middle of the bounding box, not the average; longitudes 108.9, 109.1 and
    // 109.0 give 109.0. maxOf/minOf throw NoSuchElementException on an empty list, and the zoom
    // stays fixed rather than fitted to the points.
    val longitude = (latlngList.maxOf { it.longitude } + latlngList.minOf { it.longitude }) / 2
    val latitude = (latlngList.maxOf { it.latitude } + latlngList.minOf { it.latitude }) / 2
    val latLng = LatLng(latitude, longitude)
    moveCamera(
        CameraUpdateFactory.newCameraPosition(
            CameraPosition(latLng, zoomLevel, 0f, 0f)
        )
    )
}
