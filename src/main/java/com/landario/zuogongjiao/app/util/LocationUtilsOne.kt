/*
 * Lifecycle-bound helper that runs location requests through the shared LocationUtils singleton
 * and fills one CityBean with the results. initLocation configures the singleton, startLocation
 * registers a callback and starts location, and onDestroy removes the callbacks. The first
 * successful fix sends its city code to appViewModel.getMatchCityCode, and the reply overwrites
 * the bean's city fields. The bean is saved to MMKV under "LOCATION_CITY" both before and after
 * that match. The argument-less locationResult hook runs after the match reply, after later fixes
 * and on failure, so callers read cityBean themselves.
 */
package com.landario.zuogongjiao.app.util

import android.content.Context
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.landario.baselibrary.ext.loge
import com.landario.zuogongjiao.app.base.appViewModel
import com.landario.zuogongjiao.app.ui.citys.CityBean
import com.landario.zuogongjiao.sdklibrary.gaode.LocationCallback
import com.landario.zuogongjiao.sdklibrary.gaode.LocationUtils
import com.amap.api.location.AMapLocation

class LocationUtilsOne(val context: Context): DefaultLifecycleObserver {
    /**
     * Built up across fixes. City code and name are copied from a fix only while they are still
     * empty, so values from the match or from earlier fixes are kept.
     */
    val cityBean = CityBean()
    // 标记是否已获取到城市编码
    var hasCityCode = false

    private var locationResult: (() -> Unit)? = null

    fun setLocationResult(result: (() -> Unit)?) {
        locationResult = result
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        Log.e("LocationUtilsOne","onCreate" )
    }

    override fun onResume(owner: LifecycleOwner) {
        Log.e("LocationUtilsOne","onResume" )
    }

    override fun onPause(owner: LifecycleOwner) {
        Log.e("LocationUtilsOne","onPause" )
    }

    /**
     * Detaching on destroy stops this instance from receiving further fixes from the singleton.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        stopLocation()
        Log.e("LocationUtilsOne","onDestroy" )
    }

    fun initLocation(){
        LocationUtils.getInstance().setLocation(context,true)
    }

    fun startLocation(){
        // Callbacks are cleared before registering, so repeated calls leave only the new callback
        // in place.
        stopLocation()
        LocationUtils.getInstance().setLocationCallback(object : LocationCallback {
            override fun locationSuccess(aMapLocation: AMapLocation) {
                if (cityBean.cityCode.isEmpty()){
                    cityBean.cityCode = aMapLocation.adCode
                }
                if (cityBean.cityName.isEmpty()){
                    cityBean.cityName = aMapLocation.city
                }
                // Address and coordinates are replaced on every fix, unlike city code and name.
                cityBean.address = aMapLocation.poiName
                cityBean.latitude = aMapLocation.latitude
                cityBean.longitude = aMapLocation.longitude
                // Saved before the match request, so a stored city exists even if the match never
                // replies.
                MMKVUtil.encodeLocationCity("LOCATION_CITY", cityBean)
                if (!hasCityCode){
                    "定位次数111".loge()
                    hasCityCode = true
                    // The error callback is empty: on match failure the hook does not run for this
                    // fix, and later fixes take the else branch.
                    appViewModel.getMatchCityCode(cityBean.cityCode, {
                        cityBean.code = it.code
                        cityBean.cityCode = it.cityCode
                        cityBean.cityName = it.cityName
                        cityBean.is_enable = it.is_enable
                        cityBean.tel = it.tel
                        MMKVUtil.encodeLocationCity("LOCATION_CITY", cityBean)
                        locationResult?.invoke()
                    },{
                    })
                }else{
                    "定位次数3333".loge()
                    locationResult?.invoke()
                }
            }

            override fun locationFail(message: String) {
                "定位次数4444".loge()
                // Failure calls the same hook as success, so callers must check cityBean to see
                // what was filled.
                locationResult?.invoke()
            }
        })
        LocationUtils.getInstance().startLocation()
    }

    private fun stopLocation(){
        LocationUtils.getInstance().removeAllLocationCallback()
    }


}
