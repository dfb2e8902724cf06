/*
 * Runs a foreground step-counting service that keeps itself alive with a persistent notification,
 * estimates steps from gyroscope readings and pushes stored step records to the server. onCreate
 * registers this object as a listener on several motion sensors and starts an hourly upload loop,
 * while onStartCommand posts the foreground notification. onSensorChanged buffers gyroscope Z
 * values in mZData, turns each batch of 25 into a step estimate through getSteps and passes it to
 * ObjectBox. Each upload fetches the user's first walk time, then sends the past week's records
 * from that time on. onDestroy starts one last upload before unregistering the sensors.
 */
package com.landario.zuogongjiao.app.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.LogUtils
import com.landario.baselibrary.BaseApplication
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.base.SysConsts
import com.landario.zuogongjiao.app.ext.isHasHealthPermission
import com.landario.zuogongjiao.app.ext.toJSONObject
import com.landario.zuogongjiao.app.ext.toRequestBody
import com.landario.zuogongjiao.app.net.getApiService
import com.landario.zuogongjiao.app.room.objextboxdb.ObjectBox
import com.landario.zuogongjiao.app.ui.main.MainActivity
import com.landario.zuogongjiao.app.util.TimeUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import okhttp3.RequestBody

import org.json.JSONArray
import org.json.JSONObject

/**
 * 计步服务
 */
class StepService : LifecycleService(), SensorEventListener {
    private val TAG = StepService::class.simpleName

    //通知渠道id
    private val STPE_NOTIFICATION_CHANNEL_ID = "CHANNEL_ID_step"

    //传感器管理对象
    private var sensorManager: SensorManager? = null

    //Z轴数据
    private val mZData = arrayListOf<Float>()

    override fun onCreate() {
        super.onCreate()
        LogUtils.eTag(TAG, "StepService:onCreate", "是否有健康权限:${isHasHealthPermission()}")
        // The as? cast leaves sensorManager null when the service is unavailable; every later use
        // goes through ?. so registration and unregistration are then skipped.
        sensorManager = getSystemService(SENSOR_SERVICE) as? SensorManager
        registerStepSensor()
        updateWalkNumLoop()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // Any failure while building or posting the notification is swallowed, so the service
        // still returns START_STICKY and keeps running without foreground status.
        try {
            initNotification()
        } catch (_: Throwable) {
        }
        // START_STICKY asks the system to recreate the service after it is killed, delivering a
        // null intent.
        return START_STICKY
    }

    private fun initNotification() {
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val notificationIntent = Intent(this, MainActivity::class.java)
        // PI_FLAG_IMMUTABLE 指定了 PendingIntent 不可变
        val flag: Int =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        //点击通知，进入主界面
        val pendingIntent =
            PendingIntent.getActivity(this, 0, notificationIntent, flag)
        //创建通知栏
        val builder: NotificationCompat.Builder =
            NotificationCompat.Builder(BaseApplication.instance, STPE_NOTIFICATION_CHANNEL_ID)
                .setContentIntent(pendingIntent)
                //设置通知图标
                .setSmallIcon(R.mipmap.ic_logo)
                //设置通知标题
                .setContentTitle("坐公交")
                //设置通知内容
                .setContentText("为您提供计步服务").setWhen(System.currentTimeMillis())
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC).setCategory("service")
                .setPriority(NotificationCompat.PRIORITY_MAX)
        // Channels exist only from Android O (API 26); below that no channel is created and the
        // notification is posted without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                STPE_NOTIFICATION_CHANNEL_ID, "坐公交",
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationChannel.lockscreenVisibility =
                NotificationCompat.VISIBILITY_PUBLIC
            notificationManager.createNotificationChannel(notificationChannel)
            builder.setChannelId(STPE_NOTIFICATION_CHANNEL_ID)
        }
        val notification = builder.build()
        // FLAG_NO_CLEAR keeps the notification from being removed by the user's clear-all action.
        notification.flags = Notification.FLAG_NO_CLEAR
        //开始前台任务
        startForeground(1, notification)
    }

    /**
     * 计步传感器注册监听器
     */
    private fun registerStepSensor() {
        // Step detector and step counter are requested directly, while accelerometer, gyroscope
        // and gravity below are registered only when getDefaultSensor returns a sensor; all share
        // this listener and SENSOR_DELAY_NORMAL.
        sensorManager?.let { sensorManager ->
            sensorManager.registerListener(
                this,
                sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR),
                SensorManager.SENSOR_DELAY_NORMAL
            )
        }
        sensorManager?.let { sensorManager ->
            sensorManager.registerListener(
                this,
                sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER),
                SensorManager.SENSOR_DELAY_NORMAL
            )
        }
        sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let { sensor ->
            sensorManager?.registerListener(
                this,
                sensor,
                SensorManager.SENSOR_DELAY_NORMAL
            )
        }
        sensorManager?.getDefaultSensor(Sensor.TYPE_GYROSCOPE)
            ?.let { sensor ->
                sensorManager?.registerListener(
                    this,
                    sensor,
                    SensorManager.SENSOR_DELAY_NORMAL
                )
            }
        sensorManager?.getDefaultSensor(Sensor.TYPE_GRAVITY)?.let { sensor ->
            sensorManager?.registerListener(
                this,
                sensor,
                SensorManager.SENSOR_DELAY_NORMAL
            )
        }
    }

    /**
     * 更新计步数据循环
     */
    private fun updateWalkNumLoop() {
        // Because it runs on lifecycleScope, the loop is cancelled when the service's lifecycle is
        // destroyed.
        lifecycleScope.launch {
            while (true) {
                // Any network or parsing failure is swallowed so that one bad round does not end
                // the loop; the next attempt comes after the delay.
                try {
                    val userIdMap = HashMap<String, Any>()
                    userIdMap["userId"] = SysConsts.userId
                    //获取该用户走路生成时间
                    val firstWalkTimeApiResponseOne =
                        getApiService().getFirstWalkTime(userIdMap.toRequestBody())
                    //封装json数组格式 方面上传
                    firstWalkTimeApiResponseOne.data?.first_walk_time?.let { firstWalkTime ->
                        getApiService().updateWalkData(getUploadDataRequestBody(firstWalkTime))
                    }
                } catch (_: Throwable) {
                }
                // 60 * 60 * 1000 = 3,600,000 ms, so an upload runs about once an hour, the first
                // one immediately on creation.
                delay(60 * 60 * 1000)
            }
        }
    }

    /**
     * Only gyroscope events are used; events from the other registered sensors fall through with
     * no effect.
     */
    override fun onSensorChanged(event: SensorEvent?) {
        //陀螺仪Z轴数据，每满25个点估算一次步数
        if (event?.sensor?.type == Sensor.TYPE_GYROSCOPE) {
            // values[2] is the angular speed around the device's Z axis, in rad/s.
            mZData.add(event.values[2])
            // Checking for exactly 25 works because the buffer is cleared right after each
            // estimate, so it never grows past 25.
            if (mZData.size == 25) {
                val steps = getSteps(mZData)
                // Each batch's estimate is passed on separately; this class keeps no running
                // total.
                ObjectBox.updateTodayStep(steps)
                mZData.clear()
            }
        }
    }

    /**
     * 从一周计步数据中筛选出首次走路时间之后的数据 并转换为请求体 方便上传至服务端
     */
    private suspend fun getUploadDataRequestBody(firstWalkTime: String): RequestBody {
        //获取一周步行数据
        val oneWeekStepList = ObjectBox.suspendGetOneWeekStepList()
        val jsonArrayAll = JSONObject()
        val jsonArray = JSONArray()
        oneWeekStepList.forEach {
            // Both strings go through TimeUtils.dateStrToTimeStamp, and records whose walkTime is
            // at or after the first walk time are kept, so a first walk time in mid-week drops the
            // earlier days.
            if (TimeUtils.dateStrToTimeStamp(firstWalkTime) <= TimeUtils.dateStrToTimeStamp(it.walkTime)) {
                val hashMapUploadWalkStepData = HashMap<String, Any>()
                hashMapUploadWalkStepData["userId"] = SysConsts.userId
                hashMapUploadWalkStepData["walkNum"] = it.walkNum
                hashMapUploadWalkStepData["walkTime"] = it.walkTime
                jsonArray.put(hashMapUploadWalkStepData.toJSONObject())
            }
        }
        // The body has the shape {"data":[{"userId":…,"walkNum":…,"walkTime":…}, …]}; with no
        // matching records the array is empty.
        jsonArrayAll.put("data", jsonArray)
        return jsonArrayAll.toRequestBody()
    }

    /**
     * Accuracy changes are ignored; estimates use raw values whatever their accuracy.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    //根据Z轴数据的波峰数估算步数
    private fun getSteps(list: MutableList<Float>): Int {
        val listPeak = mutableListOf<Int>()
        // Indexes 1 to size-2 are checked so every point has both neighbours; the first and last
        // readings can never count as peaks.
        for (i in 1 until list.size - 1) {
            // A peak must be strictly higher than both neighbours and above 0.1, so a flat top of
            // two equal values counts as no peak.
            if (list[i] > list[i - 1] && list[i] > list[i + 1] && list[i].toDouble() > 0.1) {
                listPeak.add(i)
            }
        }
        // Each peak counts as 1.25 steps and the result is truncated: 8 peaks give 10 steps, 3
        // peaks give 3.75, stored as 3. A 25-point batch has at most 12 peaks, so at most 15
        // steps.
        return (listPeak.size * 1.25).toInt()
    }

    /**
     * Repeats one round of the hourly upload on a Main-dispatcher scope of its own, which the
     * cancellation of lifecycleScope in onDestroy does not stop.
     */
    private fun updateSteps() {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val userIdMap = HashMap<String, Any>()
                userIdMap["userId"] = SysConsts.userId
                //获取该用户走路生成时间
                val firstWalkTimeApiResponseOne =
                    getApiService().getFirstWalkTime(userIdMap.toRequestBody())
                //封装json数组格式 方面上传
                firstWalkTimeApiResponseOne.data?.first_walk_time?.let { firstWalkTime ->
                    getApiService().updateWalkData(getUploadDataRequestBody(firstWalkTime))
                }
            } catch (_: Throwable) {
            }
        }
    }

    override fun onDestroy() {
        // The final upload is started before the listener is unregistered and before
        // super.onDestroy cancels lifecycleScope.
        updateSteps()
        LogUtils.eTag(TAG, "计步服务:onDestroy")
        // unregisterListener(this) without a sensor argument removes this listener from every
        // sensor it was registered on.
        sensorManager?.unregisterListener(this)
        super.onDestroy()
    }
}
