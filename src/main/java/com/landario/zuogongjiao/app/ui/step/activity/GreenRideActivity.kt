/*
 * Shows a map screen for recording a ride: it asks for location permission, takes one
 * high-accuracy fix to centre the map and place the user marker, and lets the button start or stop
 * RideTraceService. Whether a ride is active lives in mViewModel.mTaskStatus. Its observer starts
 * the service, while the button stops it directly. While riding, the service's point list arrives
 * through onUpdate via RideTraceObserver. That list is cached in mRectifications, drawn as a line
 * and added to today's stored meters for the distance label. A coroutine loop uploads the cached
 * points every 60 seconds, and stopping pushes them one last time before clearing.
 */
package com.landario.zuogongjiao.app.ui.step.activity

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.blankj.utilcode.util.LogUtils
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.baselibrary.util.putExtras
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityGreenRideBinding
import com.landario.zuogongjiao.app.dialog.NotificationMsgPopup
import com.landario.zuogongjiao.app.ext.addUserMarker
import com.landario.zuogongjiao.app.ext.mapStatusBarStyle
import com.landario.zuogongjiao.app.ext.moveTo
import com.landario.zuogongjiao.app.ext.setOnSingleClickListener
import com.landario.zuogongjiao.app.ext.toKiloMeter
import com.landario.zuogongjiao.app.service.RideTraceService
import com.landario.zuogongjiao.app.service.ServiceUtils
import com.landario.zuogongjiao.app.ui.line.model.Path
import com.landario.zuogongjiao.app.ui.step.viewmodel.GreenRideViewModel
import com.landario.zuogongjiao.app.util.MapUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import com.landario.zuogongjiao.app.ui.green.activity.RideRecordListActivity
import com.landario.zuogongjiao.app.ui.green.activity.RideTraceObserver

/**
 * @describe 绿色出行记录
 */
class GreenRideActivity : BaseDbActivity<ActivityGreenRideBinding>(),
    EasyPermissions.PermissionCallbacks,
    RideTraceObserver.OnRideTraceCallback {
    /**
     * Holds the observable ride flag mTaskStatus and today's stored distance mTodayTotalMeter,
     * both read with value and observed in createObserver.
     */
    private val mViewModel by viewModels<GreenRideViewModel>()
    private var mUserMarker: Marker? = null
    /**
     * Latest full point list of the current ride, replaced wholesale on each onUpdate, read by the
     * upload loop and by stop, and emptied after a stop.
     */
    private val mRectifications = mutableListOf<LatLng>()
    /**
     * Kept in a field so both permission callbacks can dismiss the explanation popup.
     */
    private var mPermissionDialog: NotificationMsgPopup? = null
    /**
     * One-shot location client, stopped and dropped in onDestroy.
     */
    private var mClient: AMapLocationClient? = null
    private val TAG = "GreenRideActivity"
    private var mapUtils: MapUtils? = null

    public override fun layoutId(): Int = R.layout.activity_green_ride
    public override fun dismissLoading() {
    }

    override fun showLoading(message: String) {
    }

    /**
     * Each call builds a new popup that is destroyed on dismiss, so the field always points at the
     * most recent one.
     */
    private fun showPermissionDialog(msg: String) {
        mPermissionDialog = NotificationMsgPopup(this, msg)
        val popupView = XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .popupAnimation(PopupAnimation.TranslateFromTop)
            .asCustom(mPermissionDialog)
        popupView.show()
    }

    /**
     * The map is set up first because getOnceLocation, onUpdate and the start button all go
     * through mapUtils.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mapStatusBarStyle(mDatabind.viewBack)
        //初始化地图
        initMap(savedInstanceState)
        //注册骑行监听
        RideTraceObserver.addOnRideTraceUpdateListener(this)
        mDatabind.viewBack.setOnClickListener {
            this@GreenRideActivity.finish()
        }
        if (isHasLocationPermission()) {
            getOnceLocation()
        } else {
            requestLocationPermission()
        }
        mDatabind.tvRecords.setOnSingleClickListener {
            startActivity(Intent(this, RideRecordListActivity::class.java).putExtras())
        }
        // Starting only changes the view model state; the service itself is launched by the
        // mTaskStatus observer once the value becomes true.
        mDatabind.tvStart.setOnClickListener {
            if (mViewModel.mTaskStatus.value == true) {
                stopRideTraceService()
            } else {
                if (isHasLocationPermission()) {
                    mViewModel.startTask()
                    mapUtils?.clearMarkerAndLine()
                } else {
                    requestLocationPermission()
                }
            }
        }
        //定时上传绘制定位
        uploadRidingStatusLoop()
        //获取今日公里统计
        mViewModel.getTodayTotalMeter()
        // If the service is still running from an earlier ride, the flag is set to true so the
        // button shows the stop state. The observer then calls startRideTraceService, which does
        // nothing because the service is already running.
        if (
            ServiceUtils.isServiceRunning(
                this@GreenRideActivity,
                RideTraceService::class.java
            )
        ) {
            mViewModel.mTaskStatus.value = true
        }
    }

    override fun createObserver() {
        mViewModel.mTaskStatus.observe(this) {
            if (it) {
                mDatabind.tvStart.text = "结束骑行"
                mDatabind.tvStart.setBackgroundColor("#FF9050")
                //获取今日公里统计
                mViewModel.getTodayTotalMeter()
                //启动定位任务
                startRideTraceService()
            } else {
                mDatabind.tvStart.text = "开始骑行"
                mDatabind.tvStart.setBackgroundColor("#2CB940")
            }
        }
        // Adds the distance of the points already cached for this ride, e.g. 3000 stored meters
        // plus 1250 ridden gives 4250 passed to toKiloMeter.
        mViewModel.mTodayTotalMeter.observe(this) {
            val meter = mViewModel.mTodayTotalMeter.value ?: 0
            val rideMeter = meter + calculateLineDistance(mRectifications)
            //显示累计公里
            mDatabind.tvTodayTotalMeter.text = rideMeter.toKiloMeter()
        }
    }

    /**
     * 获取一次定位
     */
    private fun getOnceLocation() {
        //初始化client
        mClient = AMapLocationClient(this).apply {
            //设置定位参数
            val mLocationOption = AMapLocationClientOption()
            //设置定位模式为高精度模式
            mLocationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            //获取一次定位结果：
            mLocationOption.isOnceLocation = true
            //禁止模拟定位
            mLocationOption.isMockEnable = false
            setLocationOption(mLocationOption)
            // Each fix recentres the camera at zoom 16 and swaps the marker; removing the old
            // marker first keeps a single user marker on the map.
            setLocationListener { aMapLocation ->
                //解析定位结果
                mapUtils?.getAMap()?.let {
                    it.moveTo(aMapLocation.latitude, aMapLocation.longitude, 16f)
                }
                //地图绘制用户定位
                mUserMarker?.remove()
                mUserMarker = mapUtils?.getAMap()?.let {
                    it.addUserMarker(
                        aMapLocation.latitude,
                        aMapLocation.longitude,
                        R.mipmap.ic_user_location
                    )
                }
            }
            startLocation()
        }
    }

    private fun initMap(savedInstanceState: Bundle?) {
        // The MapView must get onCreate with the saved state before the map is used. MapUtils is
        // registered as a lifecycle observer, and map scrolling refreshes the custom scale bar.
        mDatabind.mapView.onCreate(savedInstanceState)
        mapUtils = MapUtils(this, mDatabind.mapView).apply {
            lifecycle.addObserver(this)
        }
        mapUtils?.addOnScrollListener {
            it?.let {
                mDatabind.customScaleBarView.refreshScaleView(it)
            }
        }
        mapUtils?.initAMap()
    }

    private fun stopRideTraceService() {
        LogUtils.eTag(TAG, "stopRideTraceService")
        // Pushes the cached points, stops the service, then empties the cache so the next ride and
        // its distance start from zero.
        mViewModel.pushRiddingDataAndEndTask(mRectifications)
        stopService(Intent(this, RideTraceService::class.java))
        mRectifications.clear()
    }

    /**
     * 定时上传定位信息
     */
    private fun uploadRidingStatusLoop() {
        // Runs in lifecycleScope, so it is cancelled with the activity. The first upload happens
        // 60 seconds after start, and ticks are skipped while not riding or while no points have
        // arrived. Both result callbacks are empty.
        lifecycleScope.launch {
            delay(60000)
            while (true) {
                if (mViewModel.mTaskStatus.value == true) {
                    if (mRectifications.isNotEmpty()) {
                        mViewModel.pushRidingData(mRectifications, {}, {})
                    }
                }
                delay(60000)
            }
        }
    }

    /**
     * 地图绘制定位信息
     */
    override fun onUpdate(list: MutableList<LatLng>, distance: Int) {
        // The service delivers the whole trace each time, so the cache is replaced and the full
        // line is redrawn rather than appended.
        mRectifications.clear()
        mRectifications.addAll(list)
        val paths =
            list.map { it.run { Path(latitude, longitude) } }
        mapUtils?.clearMarkerAndLine()
        mapUtils?.drawLine(paths)
        val meter = mViewModel.mTodayTotalMeter.value ?: 0
        val rideMeter = meter + calculateLineDistance(list)
        //显示累计公里
        mDatabind.tvTodayTotalMeter.text = rideMeter.toKiloMeter()
        // With an empty list the marker and camera are left where they were.
        if (list.isNotEmpty()) {
            mUserMarker?.remove()
            val aMap = mapUtils?.getAMap()
            val latLng = list.last()
            mUserMarker = aMap?.addUserMarker(
                latLng.latitude,
                latLng.longitude,
                R.mipmap.ic_user_location
            )
            aMap?.moveTo(latLng.latitude, latLng.longitude, 16f)
        }
    }

    /**
     * 计算直线距离
     */
    private fun calculateLineDistance(latlngList: List<LatLng>): Int {
        // Sums the lengths of consecutive segments; for points A, B, C, index 0 adds A to B, index
        // 1 adds B to C and index 2 is skipped. Empty or single-point lists give 0, and the float
        // total is truncated to whole meters.
        var distance = 0f
        latlngList.forEachIndexed { index, nextLatLng ->
            if (index <= latlngList.size - 2) {
                val tempLatLng = latlngList[index + 1]
                distance += AMapUtils.calculateLineDistance(nextLatLng, tempLatLng)
            }
        }
        return distance.toInt()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Forwarding is what makes EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied below.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        //将结果转发给 EasyPermission
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    companion object {
        /**
         * Request code passed with the location permission request.
         */
        const val REQ = 101
        val mPermissions =
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
    }

    /**
     * Shows the in-app explanation first and then the system request; either callback dismisses
     * the popup.
     */
    private fun requestLocationPermission() {
        // 1.没有权限时, 申请权限
        showPermissionDialog("坐公交需要获取你的位置权限记录骑行轨迹!")
        EasyPermissions.requestPermissions(
            this,
            "坐公交请求获取你的位置权限",
            REQ,
            *mPermissions
        )
    }

    private fun isHasLocationPermission() =
        EasyPermissions.hasPermissions(this, *mPermissions)


    /**
     * 同意授权
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        mPermissionDialog?.dismiss()
        // Rechecks both permissions because this callback can fire when only some of them were
        // granted.
        if (isHasLocationPermission()) {
            getOnceLocation()
        }
    }

    /**
     * 拒绝授权
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        mPermissionDialog?.dismiss()
        // 1.拒绝授权，并勾选不再提醒，再次开启需要在设置中配置
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            if (perms.contains(Manifest.permission.ACCESS_FINE_LOCATION)
                || perms.contains(Manifest.permission.ACCESS_COARSE_LOCATION)
            ) {
                AppSettingsDialog.Builder(this)
                    .setTitle("位置权限以被禁用")
                    .setRationale("请至设置中打开位置权限")
                    .build()
                    .show()
            }
        }
    }

    private fun startRideTraceService() {
        LogUtils.eTag(TAG, "startRideTraceService")
        // The running check prevents a second start. From Android O the service has to be started
        // with startForegroundService.
        if (
            !ServiceUtils.isServiceRunning(
                this,
                RideTraceService::class.java
            )
        ) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(Intent(this, RideTraceService::class.java))
            } else {
                startService(Intent(this, RideTraceService::class.java))
            }
        }
    }

    override fun onDestroy() {
        // Unregistering stops the observer from calling back into a destroyed activity. The
        // one-shot client is stopped for the same reason.
        RideTraceObserver.removeOnRideTraceUpdateListener(this)
        mClient?.apply {
            stopLocation()
        }
        mClient = null
        super.onDestroy()
    }
}
