/*
 * Wraps one shared AMap location client and passes each result to every registered
 * LocationCallback. Callers register callbacks, then call setLocation to build and start the
 * client. startLocation and stopLocation act only on a client that already exists. The SDK
 * delivers results to onLocationChanged, which maps error codes through LocationFailure before
 * notifying listeners.
 */
package com.landario.zuogongjiao.sdklibrary.gaode

import android.content.Context
import android.util.Log
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener

class LocationUtils private constructor() : AMapLocationListener {

    private var mLocationClient: AMapLocationClient? = null
    private var mLocationOption: AMapLocationClientOption? = null

    /**
     * Listeners are kept in insertion order; adding the same one twice means it is notified twice.
     */
    private val callback = mutableListOf<LocationCallback>()

    companion object {
        @Volatile
        private var instance: LocationUtils? = null

        // Double-checked locking on the companion object, so concurrent first calls still create a
        // single instance.
        fun getInstance() =
            instance ?: synchronized(this) {
                instance ?: LocationUtils().also { instance = it }
            }
    }

    fun setLocationCallback(locationCallback: LocationCallback) {
        this.callback.add(locationCallback)
    }

    fun removeLocationCallback(locationCallback: LocationCallback) {
        if (callback.contains(locationCallback)) {
            this.callback.remove(locationCallback)
        }
    }

    fun removeAllLocationCallback() {
        this.callback.clear()
    }

    fun setLocation(context: Context, singleLocation: Boolean = false) {
        // Once both fields are set, the first call's context and singleLocation stay in effect;
        // later arguments are ignored.
        if (mLocationClient != null && mLocationOption != null) {
            return
        }
        Log.e("定位", "setLocation: 定位初始化===")
        // Any exception while building or starting the client is caught and reported to the
        // current callbacks as a generic failure. Fields assigned before the throw keep their
        // values.
        kotlin.runCatching {

            // Privacy consent is reported as shown and agreed before the client is constructed.
            AMapLocationClient.updatePrivacyShow(context, true, true)
            AMapLocationClient.updatePrivacyAgree(context, true)

            mLocationClient = AMapLocationClient(context)
            //设置定位监听
            mLocationClient?.setLocationListener(this)
            //初始化定位参数
            mLocationOption = AMapLocationClientOption()
            mLocationOption?.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            //设置定位间隔,单位毫秒
            mLocationOption?.interval = 2000

            //设置是否只定位一次
            mLocationOption?.isOnceLocation = singleLocation

            // With singleLocation false, the client keeps reporting every 2000 ms; with true, it
            // asks for a single fix.
            mLocationClient?.setLocationOption(mLocationOption)
            mLocationClient?.startLocation()
        }.onFailure {
            callback.forEach { callback ->
                callback.locationFail("定位失败")
            }
        }
    }

    /**
     * 开始定位
     */
    fun startLocation() {
        mLocationClient?.startLocation()
    }

    /**
     * 停止定位
     */
    fun stopLocation() {
        mLocationClient?.stopLocation()
    }

    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        if (aMapLocation != null) {
            // Code 0 is success. Codes 12 to 15 map to LocationFailure messages. Any other code
            // falls through every branch and notifies nobody.
            val errorCode = aMapLocation.errorCode
            if (errorCode == 0) {// 定位成功
                callback.forEach { callback ->
                    callback.locationSuccess(aMapLocation)
                }
            } else if (errorCode == LocationFailure.LOCATION_PERMISSION.type) {
                callback.forEach { callback ->
                    callback.locationFail(LocationFailure.LOCATION_PERMISSION.message)
                }
            } else if (errorCode == LocationFailure.NET.type) {
                callback.forEach { callback ->
                    callback.locationFail(LocationFailure.NET.message)
                }
            } else if (errorCode == LocationFailure.GPS.type) {
                callback.forEach { callback ->
                    callback.locationFail(LocationFailure.GPS.message)
                }
            } else if (errorCode == LocationFailure.NET_GPS.type) {
                callback.forEach { callback ->
                    callback.locationFail(LocationFailure.NET_GPS.message)
                }
            }
        } else {
            // A null result is reported with the same generic message used by setLocation.
            callback.forEach { callback ->
                callback.locationFail("定位失败")
            }
        }
    }
}
