/*
 * Runs device location for the whole app while it lives. onCreate hooks the callback into the
 * shared LocationUtils client and starts it, and each start command raises the service to
 * foreground with a low-importance notification. Every fix refreshes the stored "LOCATION_CITY"
 * bean. Only the first pending fix asks the server for a city match. Every outcome goes through
 * notifyLocation, which passes on only the first result until Config.locationResult is false
 * again. onDestroy undoes onCreate.
 */
package com.landario.zuogongjiao.app.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.lifecycle.LifecycleService
import com.amap.api.location.AMapLocation
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landario.baselibrary.BaseApplication
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.base.appViewModel
import com.landario.zuogongjiao.app.content.Config
import com.landario.zuogongjiao.app.content.EventConfig
import com.landario.zuogongjiao.app.ui.LocationBean
import com.landario.zuogongjiao.app.ui.citys.CityBean
import com.landario.zuogongjiao.app.ui.main.MainActivity
import com.landario.zuogongjiao.app.util.MMKVUtil
import com.landario.zuogongjiao.sdklibrary.gaode.LocationCallback
import com.landario.zuogongjiao.sdklibrary.gaode.LocationUtils

/**
 * Foreground service started once location is granted (splash, city check, home tab). It keeps
 * the shared LocationUtils client running and stores each fix as "LOCATION_CITY"; the first fix
 * of a run (Config.hasCityCode false) is matched to the server's city by its district code, and
 * then ACCESS_FINE_LOCATION_SUCCESS tells the city check and home screens (once per run, while
 * Config.locationResult is false; a failed first try is told too, with success false).
 */
class LocationService : LifecycleService() {
    private val TAG = "LocationService"

    /**
     * The builder and, from API 26, the channel use this same id, so the notification is posted on
     * the channel created here.
     */
    private val LOCATION_NOTIFICATION_CHANNEL_ID = "CHANNEL_ID_location"

    /**
     * Held in a field so that onDestroy removes the same instance it registered.
     */
    private val locationCallback = object : LocationCallback {
        override fun locationSuccess(aMapLocation: AMapLocation) {
            // Starts from the stored location so the matched city fields survive later fixes.
            val cityBean = MMKVUtil.decodeLocationCity("LOCATION_CITY") ?: CityBean()
            // The city fields come from the fix only while a match is still due or none is stored.
            // For example, a stored cityCode of "" takes the fix's adCode, and an unknown adCode
            // becomes "".
            if (!Config.hasCityCode || cityBean.cityCode.isEmpty()) {
                cityBean.cityCode = aMapLocation.adCode ?: ""
                cityBean.cityName = aMapLocation.city ?: ""
            }
            // Address and coordinates are replaced on every fix, even when the city is kept.
            cityBean.address = aMapLocation.poiName ?: ""
            cityBean.latitude = aMapLocation.latitude
            cityBean.longitude = aMapLocation.longitude
            // The fix is saved before any server call, so it stays stored even if matching fails.
            MMKVUtil.encodeLocationCity("LOCATION_CITY", cityBean)
            if (!Config.hasCityCode) {
                // The flag is set before the request, so a fix that arrives after this point takes
                // the else branch and does not start a second match.
                Config.hasCityCode = true
                appViewModel.getMatchCityCode(aMapLocation.adCode ?: "", {
                    // The server's match overwrites the adCode-based fields on the same bean,
                    // which is then stored again.
                    cityBean.code = it.code
                    cityBean.cityCode = it.cityCode
                    cityBean.cityName = it.cityName
                    cityBean.is_enable = it.is_enable
                    cityBean.tel = it.tel
                    MMKVUtil.encodeLocationCity("LOCATION_CITY", cityBean)
                    notifyLocation(LocationBean(true, cityBean.cityName))
                }, {
                    // The next run matches again.
                    Config.hasCityCode = false
                    // The fix itself arrived, so listeners still get true, with the city name from
                    // the fix.
                    notifyLocation(LocationBean(true, cityBean.cityName))
                })
            } else {
                notifyLocation(LocationBean(true, cityBean.cityName))
            }
        }

        override fun locationFail(message: String) {
            LogUtils.eTag(TAG, "定位失败", message)
            notifyLocation(LocationBean(false, ""))
        }
    }

    /**
     * Gates the bus post on Config.locationResult. The first call sets the flag and posts, and
     * later calls are dropped until that flag is cleared.
     */
    private fun notifyLocation(bean: LocationBean) {
        if (!Config.locationResult) {
            Config.locationResult = true
            LiveEventBus.get<LocationBean>(EventConfig.ACCESS_FINE_LOCATION_SUCCESS).post(bean)
        }
    }

    override fun onCreate() {
        super.onCreate()
        LogUtils.eTag(TAG, "onCreate")
        // The callback is attached before startLocation, so the first fix has somewhere to go.
        LocationUtils.getInstance().setLocationCallback(locationCallback)
        LocationUtils.getInstance().setLocation(BaseApplication.instance)
        LocationUtils.getInstance().startLocation()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // Started through startForegroundService from API 26, so the notification must follow.
        try {
            initNotification()
        } catch (_: Throwable) {
        }
        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onCreate again and restarts location.
        return START_STICKY
    }

    private fun initNotification() {
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // From Android 12 (S), a PendingIntent must state its mutability, so FLAG_IMMUTABLE is
        // used there. Older versions use FLAG_UPDATE_CURRENT.
        val flag: Int =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        val pendingIntent =
            PendingIntent.getActivity(this, 0, Intent(this, MainActivity::class.java), flag)
        val builder = NotificationCompat.Builder(this, LOCATION_NOTIFICATION_CHANNEL_ID)
            .setContentIntent(pendingIntent)
            .setSmallIcon(R.mipmap.ic_logo)
            .setContentTitle("坐公交")
            .setContentText("正在为您提供定位服务").setWhen(System.currentTimeMillis())
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC).setCategory("service")
        // NotificationChannel exists only from API 26. Creating a channel whose id already exists
        // does not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                LOCATION_NOTIFICATION_CHANNEL_ID, "坐公交", NotificationManager.IMPORTANCE_LOW
            )
            notificationManager.createNotificationChannel(channel)
            builder.setChannelId(LOCATION_NOTIFICATION_CHANNEL_ID)
        }
        val notification = builder.build()
        // Assignment replaces whatever flags build() set, leaving only FLAG_NO_CLEAR, so the user
        // cannot swipe the notification away.
        notification.flags = Notification.FLAG_NO_CLEAR
        startForeground(2, notification)
    }

    override fun onDestroy() {
        // The callback is removed before the shared client stops, and super.onDestroy runs last.
        LocationUtils.getInstance().removeLocationCallback(locationCallback)
        LocationUtils.getInstance().stopLocation()
        super.onDestroy()
    }
}
