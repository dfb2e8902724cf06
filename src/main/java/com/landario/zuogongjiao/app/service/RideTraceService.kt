/*
 * Runs a foreground ride-tracking service that collects GPS fixes from the AMap location client,
 * keeps a running path distance and shares the trace with RideTraceObserver and the backend. Each
 * onStartCommand posts the foreground notification, restarts location updates and, only the first
 * time, starts the timer and upload loops. Every accepted fix is appended to mLocations and
 * mDistance is recomputed over the whole list. An "update_latlng" bus event replays the current
 * trace, and "STOP_TRACE_SERVICE" is posted when the time limit is reached and again in onDestroy.
 */
package com.landario.zuogongjiao.app.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.maps.model.LatLng
import com.amap.api.trace.LBSTraceClient
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landario.baselibrary.BaseApplication
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.base.SysConsts
import com.landario.zuogongjiao.app.ext.toJSONArray
import com.landario.zuogongjiao.app.ext.toJSONObject
import com.landario.zuogongjiao.app.ext.toRequestBody
import com.landario.zuogongjiao.app.net.getApiService
import com.landario.zuogongjiao.app.ui.green.activity.RideTraceObserver
import com.landario.zuogongjiao.app.ui.main.MainActivity
import com.landario.zuogongjiao.app.util.DistanceUtils
import com.landario.zuogongjiao.app.util.TimeUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RideTraceService : LifecycleService() {
    private val TAG = "RideTraceService"

    private val STPE_NOTIFICATION_CHANNEL_ID = "CHANNEL_ID_ride111"
    private var mClient: AMapLocationClient? = null
    private var mLocationManager: LocationManager? = null
    private var mLbsTraceClient: LBSTraceClient? = null

    /**
     * Grows for the whole life of the service and is never cleared, so each upload and observer
     * update carries every point collected so far.
     */
    private val mLocations = mutableListOf<LatLng>()

    private var mDistance = 0
    /**
     * Decremented once per second by the loop in stopSelfWhen, so it reaches zero after about 7200
     * ticks.
     */
    private var mTimeCount = 60 * 60 * 2 //倒计时秒 2小时
    private val mTimeDuration: Long = 60 * 60 * 2 //持续时长 2小时
    /**
     * Set when the service object is created, not per start command, so a restarted command does
     * not extend the wall-clock limit.
     */
    private var mStartTimeStamp: Long = TimeUtils.getCurrentTimeStamp()

    private var mJob: Job? = null


    override fun onCreate() {
        super.onCreate()
        LogUtils.eTag(TAG, "onCreate")
        LiveEventBus.get<Any>("update_latlng")
            .observe(this) {
                this.updateLatlng()
            }
    }

    private fun stopSelfWhen() {
        // onStartCommand can run many times for one service instance; this guard keeps the
        // countdown and upload loops from being launched again.
        if (mJob != null) return
        // 倒计时结束或超过持续时长后停止服务
        mJob = lifecycleScope.launch {
            delay(1000)
            while (true) {
                mTimeCount--
                if (mTimeCount <= 0) {
                    LiveEventBus.get<Boolean>("STOP_TRACE_SERVICE").post(true)
                    stopSelf()
                }
                // Wall-clock check alongside the tick counter: the difference is compared with
                // mTimeDuration scaled by 1000, e.g. 7200 × 1000 = 7,200,000.
                if (TimeUtils.getCurrentTimeStamp() - mStartTimeStamp >= mTimeDuration * 1000) {
                    LiveEventBus.get<Boolean>("STOP_TRACE_SERVICE").post(true)
                    stopSelf()
                }

                delay(1000)
            }
        }
        // 每分钟上传一次骑行数据
        lifecycleScope.launch {
            while (true) {
                pushRidingData(mLocations, {}, {})
                delay(60 * 1000)
            }
        }

    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        LogUtils.eTag(TAG, "onStartCommand")
        // Any failure while building the notification or calling startForeground is swallowed
        // here, and the start continues.
        runCatching {
            initNotification()
        }
        mLocationManager = getSystemService(LOCATION_SERVICE) as LocationManager

        initLocation()

        stopSelfWhen()
        return START_STICKY
    }

    private fun initLocation() {
        // Stops the previous client before replacing it, so repeated start commands do not leave
        // two clients delivering fixes.
        mClient?.stopLocation()
        mClient = AMapLocationClient(this)
        val option = AMapLocationClientOption()
        option.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        option.isOnceLocation = false
        option.isMockEnable = false
        option.interval = 5 * 1000
        mClient?.setLocationOption(option)
        mClient?.setLocationListener { location ->
            if (location.latitude > 0 && location.longitude > 0 && location.provider == "gps") {
                val lng = LatLng(location.latitude, location.longitude)
                mLocations.add(lng)
                // Recomputed from the full point list on each fix rather than added to
                // incrementally.
                mDistance = DistanceUtils.calculateLineDistance(mLocations)
                RideTraceObserver.updateTraceDate(mLocations, mDistance)
            }
        }
        mClient?.startLocation()
    }


    fun updateLatlng() {
        // Does nothing until the first accepted fix, so observers never receive an empty trace
        // from this path.
        if (mLocations.isNotEmpty()) {
            RideTraceObserver.updateTraceDate(mLocations, mDistance)
        }
    }

    private fun initNotification() {
        val nm = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val notificationIntent = Intent(
            this,
            MainActivity::class.java
        )
        val pendingIntent = PendingIntent.getActivity(
            this, 0,
            notificationIntent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        )

        val mBuilder = NotificationCompat.Builder(BaseApplication.instance, STPE_NOTIFICATION_CHANNEL_ID)
            .setContentIntent(pendingIntent)
            .setSmallIcon(R.mipmap.ic_logo)
            .setContentTitle("坐公交")
            .setContentText("为您提供骑行服务")
            .setWhen(System.currentTimeMillis())
            .setVisibility(Notification.VISIBILITY_PUBLIC)
            .setCategory(Notification.CATEGORY_SERVICE)
            .setPriority(NotificationCompat.PRIORITY_MAX)


        // Notification channels exist only from Android 8.0, where the channel must be created
        // before the notification is posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                STPE_NOTIFICATION_CHANNEL_ID,
                "坐公交",
                NotificationManager.IMPORTANCE_HIGH
            )

            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            nm.createNotificationChannel(notificationChannel)
            mBuilder.setChannelId(STPE_NOTIFICATION_CHANNEL_ID)
        }
        val notification = mBuilder.build()
        notification.flags = Notification.FLAG_NO_CLEAR
        // Id 1 is reused on every start command, so the same notification is replaced rather than
        // a new one added.
        startForeground(1, notification)
    }

    private fun pushRidingData(
        latlngList: MutableList<LatLng>,
        onSuccess: () -> Unit,
        onFail: () -> Unit,
    ) {
        // Traces shorter than 100 m are skipped entirely; e.g. mDistance = 80 calls onFail and
        // sends nothing.
        if (mDistance < 100) {
            onFail()
            LogUtils.eTag(TAG, "骑行", "距离小于100米，不上传", "距离:${mDistance},经纬度数量:${latlngList.size}")
            return
        } else {
            LogUtils.eTag(TAG, "骑行", "上传骑行数据", "距离:${mDistance},经纬度数量:${latlngList.size}")
        }
        // A new Main-dispatcher scope is not tied to the service lifecycle, so the upload started
        // in onDestroy can still run after the service stops.
        CoroutineScope(Dispatchers.Main).launch {
            // Network or serialization errors are discarded; onSuccess is never called on this
            // path.
            runCatching {
                val map = hashMapOf<String, Any?>().apply {
                    put("userId", SysConsts.userId)
                    put("meter", mDistance)
                }
                val latFormList = latlngList.map {
                    hashMapOf<String, Any>(
                        "longitude" to it.longitude,
                        "latitude" to it.latitude
                    )
                }
                val track = latFormList.toJSONArray()

                // Resulting body has the form {"userId": …, "meter": distance, "track":
                // [{"longitude": …, "latitude": …}, …]}.
                val jsonObject = map.toJSONObject().apply {
                    put("track", track)
                }

                getApiService().pushRidingData(
                    jsonObject.toRequestBody()
                )
            }
        }
    }

    private fun endTrace() {
        LogUtils.eTag(TAG, "endTrace")
        mLbsTraceClient?.stopTrace()
        mLbsTraceClient?.destroy()
        mLbsTraceClient = null
    }

    override fun onDestroy() {
        // Sends the final trace before location updates are stopped.
        pushRidingData(mLocations, {}, {})
        endTrace()
        mJob?.cancel()
        LogUtils.eTag(TAG, "onDestroy")
        mClient?.stopLocation()
        mClient = null
        LiveEventBus.get<Boolean>("STOP_TRACE_SERVICE").post(true)
        super.onDestroy()
    }

}
