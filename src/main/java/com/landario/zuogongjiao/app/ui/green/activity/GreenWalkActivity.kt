/*
 * Shows a walking screen with a map centred on the user's position, today's step total from
 * ObjectBox, and buttons for walk records and step permission. initView drives setup in order: the
 * map first, so the location listener has a map to move, then location permission or location
 * updates, a sensor check, the step polling loop, and authorisation requests that apply only to
 * certain device makers. EasyPermissions routes system permission results into
 * onPermissionsGranted and onPermissionsDenied. Those callbacks close the explanatory popup and
 * start location updates or the step service. The location client and marker are kept in fields so
 * they can be replaced on each fix and released in onDestroy.
 */
package com.landario.zuogongjiao.app.ui.green.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.maps.model.Marker
import com.blankj.utilcode.util.LogUtils
import com.hjq.toast.Toaster
import com.huawei.hms.hihealth.HuaweiHiHealth
import com.huawei.hms.hihealth.SettingController
import com.huawei.hms.hihealth.result.HealthKitAuthResult
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.baselibrary.ext.view.gone
import com.landario.baselibrary.util.putExtras
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityGreenWalkBinding
import com.landario.zuogongjiao.app.dialog.NotificationMsgPopup
import com.landario.zuogongjiao.app.ext.addUserMarker
import com.landario.zuogongjiao.app.ext.isHasHealthPermission
import com.landario.zuogongjiao.app.ext.isHasLocationPermission
import com.landario.zuogongjiao.app.ext.mapStatusBarStyle
import com.landario.zuogongjiao.app.ext.moveTo
import com.landario.zuogongjiao.app.ext.setVisibleOrGone
import com.landario.zuogongjiao.app.room.objextboxdb.ObjectBox
import com.landario.zuogongjiao.app.service.ServiceUtils
import com.landario.zuogongjiao.app.service.StepService
import com.landario.zuogongjiao.app.ui.green.utils.VivoUtils
import com.landario.zuogongjiao.app.util.KeepAliveUtil
import com.landario.zuogongjiao.app.util.MapUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

/**
 * Implements EasyPermissions.PermissionCallbacks so that results forwarded from
 * onRequestPermissionsResult reach onPermissionsGranted and onPermissionsDenied.
 */
class GreenWalkActivity : BaseDbActivity<ActivityGreenWalkBinding>(),
    SensorEventListener, EasyPermissions.PermissionCallbacks {

    private val TAG = "GreenWalkActivity"

    private var mSensorManager: SensorManager? = null

    /**
     * Request code for the Huawei Health Kit authorisation screen; onActivityResult parses results
     * only for this code.
     */
    private val REQUEST_AUTH = 1002

    private var mapUtils: MapUtils? = null
    /**
     * The single user-position marker; each location fix removes it and adds a new one, so only
     * one is visible.
     */
    private var mUserMarker: Marker? = null
    /**
     * Current location client; getOnceLocation destroys any earlier one before making a new one,
     * and onDestroy releases it.
     */
    private var locationClient: AMapLocationClient? = null
    /**
     * Most recent explanatory popup, kept so both permission callbacks can dismiss it.
     */
    private var mPermissionDialog: NotificationMsgPopup? = null
    private var mSettingController: SettingController? = null

    companion object {

        /**
         * Shared by the location and activity-recognition requests, so the callbacks check actual
         * permission state rather than branching on requestCode.
         */
        const val REQ = 0x65

        /**
         * 定位
         */
        val mPermissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }


    /**
     * The popup is destroyed on dismiss, so a new instance is built for every request and the
     * field points only at the latest.
     */
    private fun showPermissionDialog(msg: String) {
        mPermissionDialog = NotificationMsgPopup(this, msg)
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .popupAnimation(PopupAnimation.TranslateFromTop)
            .asCustom(mPermissionDialog)
            .show()
    }

    /**
     * 获取定位权限
     */
    private fun requestLocationPermission() {
        // The popup is shown together with the system permission dialog and is closed in either
        // permission callback.
        showPermissionDialog("坐公交需要获取你的位置权限，用于在地图中显示你的当前位置！")
        EasyPermissions.requestPermissions(
            this,
            "坐公交请求获取你的位置权限",
            REQ,
            *mPermissions
        )
    }


    private fun updateSteps() {
        // lifecycleScope cancels this loop when the activity is destroyed, and delay is where that
        // cancellation takes effect. Each pass reads today's total and shows it truncated to an
        // integer, then waits 5 seconds.
        lifecycleScope.launch {
            while (true) {
                withContext(Dispatchers.Main) {
                    val count = ObjectBox.getTodayStep()
                    mDatabind.tvWalkCount.text = count.toInt().toString()
                }
                delay(5 * 1000)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mapStatusBarStyle(mDatabind.viewBack)
        mDatabind.activity = this

        // Must run before location starts, because the location listener reads mapUtils.
        initMap(savedInstanceState)

        // Stored here because requestHuaweiHealthAuth and onActivityResult both depend on this
        // controller.
        mSettingController = HuaweiHiHealth.getSettingController(this)
        initLocationPermission()
        initSensor()

        updateSteps()

        mDatabind.viewBack.setOnClickListener {
            finish()
        }

        mDatabind.tvRecord.setOnClickListener {
            startActivity(Intent(this, WalkRecordListActivity::class.java).putExtras())
        }

        // Shown only while health permission is missing; onPermissionsGranted hides it after a
        // grant.
        mDatabind.tvIsAllowStep.setVisibleOrGone(!isHasHealthPermission())

        // If permission is already held, a tap only makes sure the step service is running.
        mDatabind.tvIsAllowStep.setOnClickListener {
            if (isHasHealthPermission()) {
                startStepService()
            } else {
                requestActivityRecognition()
            }
        }

        if (KeepAliveUtil.isVIVO()) {
            VivoUtils.requestAuth()
        }

        if (KeepAliveUtil.isHuawei()) {
            requestHuaweiHealthAuth()
        }
    }

    private fun initLocationPermission() {
        if (isHasLocationPermission()) {
            getOnceLocation()
        } else {
            requestLocationPermission()
        }
    }

    //申请华为授权
    private fun requestHuaweiHealthAuth() {
        // Asks for read access to step data only; if the controller is null, no screen is
        // launched.
        val scopes = arrayOf("https://www.huawei.com/healthkit/step.read")
        mSettingController?.requestAuthorizationIntent(scopes, true)?.let {
            startActivityForResult(it, REQUEST_AUTH)
        }

    }


    private fun requestActivityRecognition() {
        showPermissionDialog("坐公交需要获取你的运动健康权限记录步行数据!")
        EasyPermissions.requestPermissions(
            this,
            "坐公交app需要获取你的运动数据", REQ,
            Manifest.permission.ACTIVITY_RECOGNITION
        )
    }


    @SuppressLint("MissingPermission")
    private fun getOnceLocation() {
        // Destroying the old client keeps two clients from both sending fixes when this runs again
        // after a permission grant.
        locationClient?.onDestroy()
        val mLocationClient = AMapLocationClient(this)
        locationClient = mLocationClient
        val mLocationOption = AMapLocationClientOption()
        //设置定位模式为 AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        //设置是否只定位一次
        mLocationOption.isOnceLocation = false
        mLocationOption.isMockEnable = false
        mLocationOption.interval = 10 * 1000L
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption)
        //设置定位监听
        mLocationClient.setLocationListener {
            val aMap = mapUtils?.getAMap()

            // A zero latitude or longitude is treated as no real fix, and the map moves to fixed
            // default coordinates at moveTo's default zoom. Otherwise it zooms to 16 on the fix.
            if (it.latitude == 0.0 || it.longitude == 0.0) {
                mapUtils?.getAMap()?.moveTo(36.62, 114.48)
            } else {
                aMap?.moveTo(it.latitude, it.longitude, 16.0F)
            }

            // The old marker is removed before the new one is added.
            mUserMarker?.remove()

            mUserMarker =
                aMap?.addUserMarker(it.latitude, it.longitude, R.mipmap.ic_user_location)
        }

        //启动定位
        mLocationClient.startLocation()
    }

    /**
     * Returns true if the device has either a step detector or a step counter; here the result is
     * only logged.
     */
    private fun isSupportStepCountSensor(context: Context): Boolean {
        val sensorManager = context.getSystemService(SENSOR_SERVICE) as SensorManager
        // TYPE_STEP_DETECTOR: 当用户每走一步,把1作为事件传回
        // TYPE_STEP_COUNTER: 从开机到现在总的步数
        val stepDetector = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR)
        val stepCount = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
        return stepDetector != null || stepCount != null
    }

    /**
     * 初始化传感器
     */
    @SuppressLint("NewApi")
    private fun initSensor() {
        // 获取传感器管理器的实例
        mSensorManager = getSystemService(SENSOR_SERVICE) as? SensorManager
        // 获取计步传感器
        val stepSensor = mSensorManager?.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)

        // initSensor only looks up the manager and counter sensor and logs them along with the
        // support check.
        LogUtils.eTag(
            TAG,
            "stepSensor:$stepSensor",
            "sensorManager:$mSensorManager",
            "手机是否支持计步:${isSupportStepCountSensor(this)}"
        )

    }

    /**
     * 初始化地图
     */
    private fun initMap(savedInstanceState: Bundle?) {
        mDatabind.mapView.onCreate(savedInstanceState)
        // Registered as a lifecycle observer. The scroll listener refreshes the scale bar only
        // with non-null values.
        mapUtils = MapUtils(this, mDatabind.mapView).also(lifecycle::addObserver)
        mapUtils?.addOnScrollListener {
            if (it != null) {
                mDatabind.customScaleBarView.refreshScaleView(it)
            }
        }
        // Runs after the listener is attached.
        mapUtils?.initAMap()

    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // This forwarding is what makes EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Both requests share REQ, so this re-checks each permission instead of reading perms. For
     * example, granting activity recognition also restarts the location client if location was
     * already allowed.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        mPermissionDialog?.dismiss()

        if (isHasLocationPermission()) {
            getOnceLocation()
        }

        if (isHasHealthPermission()) {
            startStepService()
            mDatabind.tvIsAllowStep.gone()
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        mPermissionDialog?.dismiss()
        // The settings dialog appears only when some permission is permanently denied and the list
        // includes a location permission. A denied activity-recognition request only closes the
        // popup.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms) && (perms.contains(
                Manifest.permission.ACCESS_FINE_LOCATION
            ) || perms.contains(
                Manifest.permission.ACCESS_COARSE_LOCATION
            ))
        ) {
            AppSettingsDialog.Builder(this)
                .setTitle("位置权限以被禁用")
                .setRationale("请至设置中打开位置权限")
                .build()
                .show()
        }
    }

    override fun onAccuracyChanged(p0: Sensor?, p1: Int) {
    }

    override fun onSensorChanged(p0: SensorEvent?) {

    }

    override fun dismissLoading() {

    }

    override fun showLoading(message: String) {
    }

    override fun layoutId(): Int {
        return R.layout.activity_green_walk
    }

    override fun createObserver() {

    }


    private fun startStepService() {
        // Starts the service only if it is not already running. On API 26 and above it must be
        // started as a foreground service.
        if (!ServiceUtils.isServiceRunning(this, StepService::class.java)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(Intent(this, StepService::class.java))
            } else {
                startService(Intent(this, StepService::class.java))
            }
        }
    }

    //华为运动包权限(获取是否有华为运动所有权限)
    private fun isHasHuaweiHealthAppAuthorization(callBack: ((Boolean) -> Unit)) {
        val authSettingController = HuaweiHiHealth.getSettingController(this)

        //查询华为运动权限授权
        authSettingController.healthAppAuthorization
            .addOnFailureListener {
                callBack(false)
            }
            .addOnSuccessListener {
                callBack(it)
            }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A null parse result shows a toast and stops. On success, the number of authorised scopes
        // is logged if the account has any. A failed authorisation is only logged.
        if (requestCode == REQUEST_AUTH) {
            val authResult: HealthKitAuthResult? =
                mSettingController!!.parseHealthKitAuthResultFromIntent(data)
            if (null == authResult) {
                Toaster.show("华为运动健康授权失败!")
                return
            }
            if (authResult.isSuccess) {
                val authAccount = authResult.authAccount
                if (null != authAccount && null != authAccount.authorizedScopes) {
                    val scopes = authAccount.authorizedScopes
                    LogUtils.eTag(TAG, "authorization scope size " + scopes.size)
                }
            } else {
                LogUtils.eTag(TAG, "华为授权失败!")
            }
        }

    }

    override fun onDestroy() {
        // Unregisters the sensor listener and destroys and clears the location client before the
        // base class tears down.
        mSensorManager?.unregisterListener(this)
        locationClient?.onDestroy()
        locationClient = null
        super.onDestroy()
    }

}
