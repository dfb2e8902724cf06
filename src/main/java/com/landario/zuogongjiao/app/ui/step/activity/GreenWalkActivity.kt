/*
 * Shows a walking screen with a map centred on the user and today's step count. initView sets up
 * the map, then either starts location updates or asks for location permission, then polls the
 * stored step total every three seconds. It also shows a tappable hint when the
 * activity-recognition permission is missing. Both permission requests share request code 101 and
 * the same EasyPermissions callbacks, which recheck each permission and then start location
 * updates or the step service. The location client and sensor listener are released in onDestroy.
 */
package com.landario.zuogongjiao.app.ui.step.activity

import android.Manifest
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.maps.model.Marker
import com.blankj.utilcode.util.LogUtils
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.baselibrary.ext.view.gone
import com.landario.baselibrary.util.putExtras
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityGreenWalkBinding
import com.landario.zuogongjiao.app.dialog.NotificationMsgPopup
import com.landario.zuogongjiao.app.ext.addUserMarker
import com.landario.zuogongjiao.app.ext.mapStatusBarStyle
import com.landario.zuogongjiao.app.ext.moveTo
import com.landario.zuogongjiao.app.ext.setVisibleOrGone
import com.landario.zuogongjiao.app.room.objextboxdb.ObjectBox
import com.landario.zuogongjiao.app.service.ServiceUtils
import com.landario.zuogongjiao.app.service.StepService
import com.landario.zuogongjiao.app.util.MapUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import com.landario.zuogongjiao.app.ui.green.activity.WalkRecordListActivity

class GreenWalkActivity : BaseDbActivity<ActivityGreenWalkBinding>(),SensorEventListener,
    EasyPermissions.PermissionCallbacks {

    companion object{
        /**
         * requestActivityRecognition passes the literal 101, which equals REQ, so the callbacks
         * cannot tell the two requests apart by code.
         */
        const val REQ = 101
        val mPermissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }

    /**
     * Kept so that both permission callbacks can dismiss the rationale popup once the system
     * dialog has been answered.
     */
    private var mPermissionDialog: NotificationMsgPopup?=null
    private var mSensorManager:SensorManager? = null
    private var mapUtils: MapUtils?=null
    private var mUserMarker: Marker?=null
    private var mLocationClient: AMapLocationClient?=null


    private val TAG = "GreenWalkActivity"

    override fun layoutId() = R.layout.activity_green_walk

    override fun createObserver() {

    }

    override fun dismissLoading() {

    }

    override fun showLoading(message: String) {

    }

    private fun requestLocationPermission() {
        // The popup is shown alongside the system request and is dismissed in onPermissionsGranted
        // or onPermissionsDenied.
        showPermissionDialog("坐公交需要获取你的位置权限，用于在地图中显示你的当前位置！")
        EasyPermissions.requestPermissions(this,"坐公交请求获取你的位置权限",REQ,*mPermissions)
    }

    private fun isHasLocationPermission():Boolean{
        return EasyPermissions.hasPermissions(this, *mPermissions)
    }

    private fun isHasHealthPermission():Boolean{
        // The ACTIVITY_RECOGNITION runtime permission exists only from Android 10 (Q), so older
        // versions need no grant and this returns true.
        return if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            EasyPermissions.hasPermissions(this,Manifest.permission.ACTIVITY_RECOGNITION)
        }else{
            true
        }
    }

    private fun showPermissionDialog(msg:String){
        mPermissionDialog = NotificationMsgPopup(this, msg)
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .popupAnimation(PopupAnimation.TranslateFromTop)
            .asCustom(mPermissionDialog)
            .show()
    }


    private fun updateSteps() {
        // The loop belongs to lifecycleScope and is cancelled when the activity is destroyed. The
        // first read happens after 3 s and then every 3 s, for example at 3 s, 6 s and 9 s.
        lifecycleScope.launch {
            delay(3000)
            while (true) {
                withContext(Dispatchers.Main) {
                    mDatabind.tvWalkCount.text = ObjectBox.getTodayStep().toString()
                }
                delay(3000)
            }
        }
    }


    private suspend fun refreshStepCount(){
        // The total is read on the calling dispatcher, and only the TextView assignment is moved
        // to the main thread.
        val step = ObjectBox.getTodayStep().toString()
        withContext(Dispatchers.Main){
            mDatabind.tvWalkCount.text = step
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mapStatusBarStyle(mDatabind.viewBack)

        initMap(savedInstanceState)
        initLocationPermission()
        initSensor()
        updateSteps()
        mDatabind.viewBack.setOnClickListener { finish() }
        // This immediate read fills the count so it does not wait for the first 3-second poll.
        lifecycleScope.launch { refreshStepCount() }
        mDatabind.tvRecord.setOnClickListener {
            startActivity(Intent(this, WalkRecordListActivity::class.java).putExtras())
        }
        // The hint is visible only while the activity-recognition permission is missing.
        mDatabind.tvIsAllowStep.setVisibleOrGone(!isHasHealthPermission())

        mDatabind.tvIsAllowStep.setOnClickListener {
            // The permission is checked again on tap because it may have been granted in system
            // settings since the screen opened.
            if(isHasHealthPermission()){
                startStepService()
            }else{
                requestActivityRecognition()
            }
        }

    }

    private fun initLocationPermission(){
        if(isHasLocationPermission()){
            getOnceLocation()
        }else{
            requestLocationPermission()
        }
    }

    private fun requestActivityRecognition() {
        showPermissionDialog("坐公交需要获取你的运动健康权限记录步行数据!")
        EasyPermissions.requestPermissions(this,"坐公交app需要获取你的运动数据",101,Manifest.permission.ACTIVITY_RECOGNITION)
    }

    private fun getOnceLocation() {
        // 持续定位，间隔10秒
        val locationClientOption = AMapLocationClientOption().apply {
            locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            // With isOnceLocation false and an interval of 10 * 1000 = 10000 ms, the client keeps
            // reporting every ten seconds until it is destroyed.
            isOnceLocation = false
            isMockEnable = false
            interval = 10 * 1000L
        }

        // This is called from both initLocationPermission and onPermissionsGranted, so destroying
        // the previous client first keeps at most one client reporting.
        mLocationClient?.onDestroy()
        mLocationClient = AMapLocationClient(this).apply {
            setLocationOption(locationClientOption)
            setLocationListener {
                //it就是用户最新的位置点

                mapUtils?.getAMap()?.apply {
                    // Each update recentres the camera on the new fix at zoom level 16.
                    moveTo(it.latitude, it.longitude,16f)
                }
                //加载图标
                mUserMarker?.remove()
                // The old marker was removed just above, so only one user marker stays on the map.
                mUserMarker = mapUtils?.getAMap()?.addUserMarker(it.latitude,it.longitude,R.mipmap.ic_user_location)
            }
            startLocation()
        }

    }


    /**
     * 判断是否支持计步传感器
     */
    @Suppress("DEPRECATION")
    private fun isSupportStepCountSensor(context: Context): Boolean {
        //计步检测器或计步器任一存在即视为支持计步
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val countSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
        val detectorSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR)
        // Either sensor alone is enough for this to return true.
        return countSensor != null || detectorSensor != null
    }


    /**
     * This is the row type that StepLogger builds for each of today's step records; step is
     * mutable while the times are fixed.
     */
    data class StepOne(val startTime:String,val endTime:String,var step:Int)

    //传感器
    private fun initSensor() {

        /**
         * The safe cast leaves mSensorManager null if the service is unavailable, and every later
         * use is null-safe.
         */
        mSensorManager = getSystemService(Context.SENSOR_SERVICE) as? SensorManager

        val stepSensor = mSensorManager?.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)

        LogUtils.eTag(this.TAG,"stepSensor:$stepSensor","sensorManager:$mSensorManager", "手机是否支持计步:" + isSupportStepCountSensor(this))

    }

    private fun initMap(savedInstanceState: Bundle?){
        with(mDatabind) {
            // The MapView receives the saved state here, before MapUtils wraps it and initAMap
            // runs.
            mapView.onCreate(savedInstanceState)
            // MapUtils is added as a lifecycle observer, so it receives the activity's lifecycle
            // events.
            mapUtils = MapUtils(this@GreenWalkActivity, mapView).apply {
                // 跟随Activity的生命周期
                this@GreenWalkActivity.lifecycle.addObserver(this)
                addOnScrollListener {
                    // The scale bar is refreshed only for non-null scroll values.
                    if(it != null){
                        customScaleBarView.refreshScaleView(it)
                    }
                }
            }
        }

        mapUtils?.initAMap()

    }




    override fun onSensorChanged(event: SensorEvent?) {
        // The event's values are ignored, and each event triggers a fresh read of today's total
        // from ObjectBox.
        lifecycleScope.launch { refreshStepCount() }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions turns the raw result into calls to onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode,permissions,grantResults,this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // This runs after either request, so both permissions are rechecked regardless of
        // requestCode or perms.
        mPermissionDialog?.dismiss()
        //用户同意授权
        if(isHasLocationPermission()){
            getOnceLocation()
        }
        if(isHasHealthPermission()){
            startStepService()
            //隐藏布局
            mDatabind.tvIsAllowStep.gone()
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        mPermissionDialog?.dismiss()
        // The settings dialog appears only when a location permission is permanently denied. A
        // permanently denied activity-recognition permission shows nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this,perms)) {
            //用户拒绝授权 并勾选不再提示
            if (perms.contains(Manifest.permission.ACCESS_FINE_LOCATION) || perms.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                AppSettingsDialog.Builder(this).apply {
                    setTitle("位置权限以被禁用")
                    setRationale("请至设置中打开位置权限")
                    build().show()
                }
            }
        }

    }

    private fun startStepService(){
        // This check keeps a second start from being issued while StepService is already running.
        if(!ServiceUtils.isServiceRunning(this, StepService::class.java)){
            // From Android O, a service started this way must call startForeground soon after it
            // starts.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(Intent(this, StepService::class.java))
            } else {
                startService(Intent(this, StepService::class.java))
            }
        }
    }

    override fun onDestroy() {
        mSensorManager?.unregisterListener(this)
        // The client is destroyed and the reference cleared, so nothing keeps pointing at a
        // destroyed client.
        mLocationClient?.onDestroy()
        mLocationClient = null
        super.onDestroy()
    }


}
