package com.landario.zuogongjiao.app.ui.green.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.blankj.utilcode.util.LogUtils
import com.hjq.toast.Toaster
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.baselibrary.util.putExtras
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityGreenRideBinding
import com.landario.zuogongjiao.app.dialog.NotificationMsgPopup
import com.landario.zuogongjiao.app.ext.mapStatusBarStyle
import com.landario.zuogongjiao.app.ext.addUserMarker
import com.landario.zuogongjiao.app.ext.moveTo
import com.landario.zuogongjiao.app.ext.setOnSingleClickListener
import com.landario.zuogongjiao.app.ext.toKiloMeter
import com.landario.zuogongjiao.app.service.RideTraceService
import com.landario.zuogongjiao.app.service.ServiceUtils
import com.landario.zuogongjiao.app.ui.green.viewmodel.GreenRideViewModel
import com.landario.zuogongjiao.app.ui.line.model.Path
import com.landario.zuogongjiao.app.util.MapUtils
import com.landario.zuogongjiao.app.util.TimeUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

class GreenRideActivity : BaseDbActivity<ActivityGreenRideBinding>(),
    EasyPermissions.PermissionCallbacks,RideTraceObserver.OnRideTraceCallback{
    private var mapUtils: MapUtils?=null
    private val mViewModel:GreenRideViewModel by viewModels()
    private val mRectifications: MutableList<LatLng> = arrayListOf()
    private var mClient: AMapLocationClient? = null
    private var mUserMarker: Marker? = null

    private var mPermissionDialog: NotificationMsgPopup? = null
    override fun layoutId(): Int {
        return R.layout.activity_green_ride
    }

    companion object{
        val mPermissions: Array<String> = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        /**
         * Request code passed to EasyPermissions and returned in its callbacks.
         */
        const val REQ:Int= 101
    }

    private fun showPermissionDialog(msg: String) {
        mPermissionDialog =
            NotificationMsgPopup(
                this@GreenRideActivity,
                msg
            )
        XPopup.Builder(this@GreenRideActivity)
            .isDestroyOnDismiss(true)
            .popupAnimation(PopupAnimation.TranslateFromTop)
            .asCustom(mPermissionDialog as NotificationMsgPopup)
            .show()
    }
    private val TAG: String? =GreenRideActivity::class.simpleName
    /**
     * 申请定位权限
     */
    private fun requestLocationPermission() {
        // The explanation popup is shown at the same time as the system request and is dismissed
        // in both result callbacks.
        showPermissionDialog("坐公交需要获取你的位置权限记录骑行轨迹!")
        EasyPermissions.requestPermissions(
            this,
            "坐公交请求获取你的位置权限",
            REQ,*mPermissions)

    }

    /**
     * 判断是否有定位权限
     *
     * @return 是否有定位权限
     */
    private fun isHasLocationPermission(): Boolean {

        //根据需求获取单个或多个权限
        return EasyPermissions.hasPermissions(
            this,
            *mPermissions
        )
    }

    /**
     * 判断gps是否打开
     */
    private fun isGpsOpen(): Boolean{
        val locationManager: LocationManager =
            getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }


    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.activity =this
        mapStatusBarStyle(mDatabind.viewBack)
        mDatabind.activity = this
        initMap(savedInstanceState)
        RideTraceObserver.addOnRideTraceUpdateListener(this)
        mDatabind.viewBack.setOnClickListener {
            finish()
        }
        if (isHasLocationPermission()) {
            //获取位置
            getOnceLocation()
        } else {
            //申请定位权限
            requestLocationPermission()
        }

        //查看骑行记录
        mDatabind.tvRecords.setOnSingleClickListener {
            startActivity(Intent(this, RideRecordListActivity::class.java).putExtras())
        }
        mDatabind.tvStart.setOnClickListener {
            if (mViewModel.mTaskStatus.value==true){
                //停止服务并且将数据上传
                stopRideTraceService()
                mViewModel.pushRiddingDataAndEndTask(mRectifications)
            }else{
                if (!isGpsOpen()){
                    Toaster.show("请打开手机的GPS！")
                    return@setOnClickListener
                }
                // Drops the previous ride's points so a new ride never uploads old ones.
                mRectifications.clear()
                if (isHasLocationPermission()){
                    mViewModel.startTask()
                    mapUtils?.clearMarkerAndLine()
                }
                else{
                    requestLocationPermission()
                }
            }
        }
        //获取今日总骑行距离m
        mViewModel.getTodayTotalMeter()
        // Restores the running state when the activity is recreated while the trace service keeps
        // going. Setting true also runs the status observer, whose start call does nothing here
        // because the service is already running.
        if (ServiceUtils.isServiceRunning(this,RideTraceService::class.java)){
            //如果服务还正在进行中
            mViewModel.mTaskStatus.value = true
            LiveEventBus.get("update_latlng").post(true)
        }
    }

    private fun getLatLngBounds(pointList: List<LatLng>): LatLngBounds {
        val builder = LatLngBounds.builder()
        for (i in pointList.indices) {
            builder.include(pointList[i])
        }
        return builder.build()
    }
    private fun zoomToSpan(latLngList: List<LatLng>) {
        // The camera is only fitted when there is at least one point to bound.
        if (latLngList.isNotEmpty()) {
            if (mapUtils?.getAMap() == null) return
            val latLngBounds = getLatLngBounds(latLngList)
            mapUtils?.getAMap()
                ?.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 200))
        }
    }

    override fun createObserver() {
       mViewModel.mTaskStatus.observe(this){ status ->
           if (status){
               mDatabind.tvStart.text = "结束骑行"
               mDatabind.tvStart.setBackgroundColor("#FF9050")
               // Every true status reaches this call, so startRideTraceService checks whether the
               // service is already running before starting it.
               startRideTraceService()
           }
           else{
               mDatabind.tvStart.text = "开始骑行"
               mDatabind.tvStart.setBackgroundColor("#2CB940")
           }
       }
        mViewModel.mTodayTotalMeter.observe(this){
            showTodayTotal(0)
        }
        LiveEventBus.get("STOP_TRACE_SERVICE").observe(this){
            // Only a true event changes anything, and only while a ride is marked running; a null
            // status counts as not running. Setting false runs the observer and resets the button.
            if (it as Boolean && mViewModel.mTaskStatus.value?:false){
                mViewModel.mTaskStatus.value = false
            }
        }
    }
    private fun getOnceLocation(){
        mClient = AMapLocationClient(this)
        val option = AMapLocationClientOption()
        option.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        // A single fix is requested, and mock locations are not accepted.
        option.isOnceLocation = true
        option.isMockEnable = false
        mClient?.setLocationOption(option)
        mClient?.setLocationListener { location ->
            val aMap: AMap? = mapUtils?.getAMap()
            // A 0.0 latitude or longitude is treated as a failed fix, so the camera moves to fixed
            // coordinates instead.
            if (location.latitude != 0.0&& location.longitude != 0.0){
                aMap?.moveTo(location.latitude, location.longitude, 16f)
            }else{
                //定位失败时移到默认坐标
                mapUtils?.getAMap()?.moveTo(36.62, 114.48)
            }
            // Removes the old marker so only one user marker is on the map.
            mUserMarker?.remove()
            mUserMarker = aMap?.addUserMarker(location.latitude, location.longitude, R.mipmap.ic_user_location)
        }
        mClient?.startLocation()
    }
    //第一步地图初始化
    private fun initMap(savedInstanceState: Bundle?) {
        mDatabind.mapView.onCreate(savedInstanceState)  // 此方法必须重写
        mapUtils = MapUtils(this, mDatabind.mapView)
        lifecycle.addObserver(mapUtils?: return)
        mapUtils?.addOnScrollListener {
            if (it != null) {
                mDatabind.customScaleBarView.refreshScaleView(it)
            }
        }
        mapUtils?.initAMap()
    }

    /**停止服务*/
    private fun stopRideTraceService(){
        LogUtils.eTag(TAG,"stopRideTraceService")
        stopService(Intent(this, RideTraceService::class.java))
    }

    private fun showTodayTotal(distance: Int){
        LogUtils.dTag(TAG,"骑行","经纬度数量"+mRectifications.size+"，距离:$distance")
        // Shows the stored daily total plus the current ride, e.g. 1500 m stored and 300 m ridden
        // gives 1800 m to toKiloMeter. The total observer passes 0, so it shows the stored value
        // alone.
        val details = ((mViewModel.mTodayTotalMeter
            .value) ?: 0)+distance
        mDatabind.tvTodayTotalMeter.text = details.toKiloMeter()
    }
    override fun onRestart() {
        super.onRestart()
        LogUtils.eTag(TAG,"onRestart")
        mViewModel
            .getRiddingTraceByDate(TimeUtils.getCurrentDate()
            ) { result ->
                if (result.isNotEmpty()) {
                    // Only the first record of today is checked; a non-empty endTime means that
                    // ride has ended.
                    val isOver = !result.first().endTime.isNullOrEmpty()
                    //无论是否被系统或是人为后台服务被意外关闭，那么都重置状态
                    if (isOver) {
                        // A null status returns without changing anything; a running status is
                        // reset and the service stopped.
                        if (mViewModel.mTaskStatus.value ?: return@getRiddingTraceByDate) {
                            mViewModel.mTaskStatus.value = false
                            stopRideTraceService()
                        }

                    }
                }
            }
    }

    override fun onResume() {
        super.onResume()
        LogUtils.eTag(TAG,"onResume")
    }

    /**
     * Each call carries the full trace, so the list is replaced rather than appended and the line
     * is redrawn from scratch.
     */
    override fun onUpdate(list: MutableList<LatLng>, distance: Int) {
        mViewModel.mDistance = distance
        mRectifications.clear()
        mRectifications.addAll(list)
        val path: List<Path> = list.mapIndexed { _, baiduLatLon ->
            Path(
                baiduLatLon.latitude,
                baiduLatLon.longitude
            )
        }
        mapUtils?.clearMarkerAndLine()
        mapUtils?.drawLine(path)
        showTodayTotal(distance)
        // With no points yet, the marker and camera stay where they are.
        if (list.isNotEmpty()){
            mUserMarker?.remove()
            val aMap: AMap? = mapUtils?.getAMap()
            mUserMarker = aMap?.addUserMarker(
                list.last().latitude, list.last().longitude,
                R.mipmap.ic_user_location
            )
            zoomToSpan(list)
        }
    }
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        //权限已经申请成功
        mPermissionDialog?.dismiss()
        if (isHasLocationPermission()) {
            //获取位置
            getOnceLocation()
        }
    }
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        mPermissionDialog?.dismiss()
        // The settings dialog only appears when a location permission is permanently denied;
        // otherwise the next tap can ask again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this,perms)
            && (perms.contains(Manifest.permission.ACCESS_FINE_LOCATION)||
            perms.contains(Manifest.permission.ACCESS_COARSE_LOCATION))
        ) {
            //权限拒绝了
            AppSettingsDialog.Builder(this).setTitle("位置权限以被禁用").setRationale("请至设置中打开位置权限").build().show()
        }
    }
    /**
     * 服务前台启动服务
     */
    private fun startRideTraceService(){
        if (!ServiceUtils.isServiceRunning(this,RideTraceService::class.java)){
            // From Android O a background service must be started with startForegroundService, and
            // the service then has to call startForeground quickly or the system stops it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(Intent(this, RideTraceService::class.java))
            } else {
                startService(Intent(this, RideTraceService::class.java))
            }
        }
    }

    override fun onDestroy() {
        // Unregisters first so trace updates no longer reach this activity once it is gone.
        RideTraceObserver.removeOnRideTraceUpdateListener(this)
        //停止定位
        mClient?.stopLocation()
        mClient = null
        super.onDestroy()
    }

    override fun showLoading(message: String) {
        //不实现
    }

    override fun dismissLoading() {
        //不实现
    }
}
