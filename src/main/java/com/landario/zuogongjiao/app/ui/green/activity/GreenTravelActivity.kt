/*
 * Shows a green-travel screen that combines a paged list of points products, a daily sign-in
 * button, green-integral counters and a daily task list. It also starts a step-counting service
 * once activity-recognition permission is held. ShopPointsViewModel supplies the products, the
 * sign status and the sign result, and StepCountViewModel supplies the integrals, the daily tasks
 * and today's meters. createObserver binds their LiveData to the views. initView makes the first
 * requests, and onResume and onActivityResult refresh the integrals and the ride task. Without
 * permission, the flow is showDialog, then requestActivityRecognition, then the EasyPermissions
 * callbacks, which either start the service or close the screen.
 */
package com.landario.zuogongjiao.app.ui.green.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import androidx.activity.viewModels
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.baselibrary.ext.lifecycle.KtxActivityManger
import com.landario.baselibrary.ext.view.visibleOrGone
import com.landario.baselibrary.util.ActivityMessenger
import com.landario.baselibrary.util.GhostFragment
import com.landario.baselibrary.util.putExtras
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.base.SysConsts
import com.landario.zuogongjiao.app.databinding.ActivityGreenTravelBinding
import com.landario.zuogongjiao.app.dialog.NotificationMsgPopup
import com.landario.zuogongjiao.app.ext.isHasHealthPermission
import com.landario.zuogongjiao.app.ext.load
import com.landario.zuogongjiao.app.ext.transparentStatusBarAndDarkFont
import com.landario.zuogongjiao.app.service.ServiceUtils
import com.landario.zuogongjiao.app.service.StepService
import com.landario.zuogongjiao.app.ui.green.adapter.TaskAdapter
import com.landario.zuogongjiao.app.ui.green.dialog.GreenTravelDialog
import com.landario.zuogongjiao.app.ui.green.viewmodel.StepCountViewModel
import com.landario.zuogongjiao.app.ui.login.activity.LoginActivity
import com.landario.zuogongjiao.app.ui.main.MainActivity
import com.landario.zuogongjiao.app.ui.shop.activity.ProductDetailsActivity
import com.landario.zuogongjiao.app.ui.shop.activity.ShopPointRuleActivity
import com.landario.zuogongjiao.app.ui.shop.activity.ShopPointsRecordsActivity
import com.landario.zuogongjiao.app.ui.shop.activity.SignCenterActivity
import com.landario.zuogongjiao.app.ui.shop.adapter.ShopPointsAdapter
import com.landario.zuogongjiao.app.ui.shop.dialog.ShopPointsDialog
import com.landario.zuogongjiao.app.ui.shop.model.ShopPointsBeanItem
import com.landario.zuogongjiao.app.ui.shop.viewmodel.ShopPointsViewModel
import com.landario.zuogongjiao.app.util.KeepAliveUtil
import com.landario.zuogongjiao.app.util.MMKVUtil
import com.landario.zuogongjiao.app.widget.CustomLoadMoreView
import com.landario.zuogongjiao.app.widget.home.HomeBottomTabView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

/**
 *我的绿色行程页面
 */
class GreenTravelActivity : BaseDbActivity<ActivityGreenTravelBinding>(),
    EasyPermissions.PermissionCallbacks {
    private val TAG = "StepCountActivity"
    /**
     * Its page field is shared with the list observer in createObserver, which increments it after
     * each successful load, so callers only reset it to 1 and never advance it.
     */
    private val viewModel: ShopPointsViewModel by viewModels()
    private val adapter: ShopPointsAdapter by lazy { ShopPointsAdapter() }
    /**
     * Supplies the integral totals, the daily tasks and today's meter count used by the task list.
     */
    private val mViewModel: StepCountViewModel by viewModels()


    /**
     * 在这里实现网络请求接口的数据
     */
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setActivity(this)
        transparentStatusBarAndDarkFont()
        initListener()


        initRv()
        // Setting page back to 1 makes the list observer replace the list instead of appending.
        // The spinner is hidden straight away, not when the data arrives.
        mDatabind.swipeRefreshLayout.setOnRefreshListener {
            viewModel.page = 1
            viewModel.getPointsList()
            mDatabind.swipeRefreshLayout.isRefreshing = false

        }
        viewModel.getPointsList()
        viewModel.queryStatus()
        mViewModel.calculateGreenIntegral()
        mViewModel.queryTotalIntegral()
        mViewModel.queryGreenDailyTask()


        mDatabind.ivSign.setOnClickListener {
            // A null status means it is not known yet, so taps do nothing. False sends a sign
            // request, whose result comes back through signState. True means already signed, so
            // the sign center opens.
            when (viewModel.status.value) {
                null -> {}
                false -> {
                    viewModel.userSign()
                }
                else -> {
                    startActivity(Intent(this, SignCenterActivity::class.java).putExtras())
                }
            }
        }



        if (!isHasHealthPermission()) {
            showDialog()
        } else {
            //打开计步服务，开始进计步
            startStepService()
        }
    }

    /**
     * Confirming records that the notice was shown and moves on to the permission request. Closing
     * the dialog finishes the activity, so the screen cannot be used without going through the
     * prompt.
     */
    private fun showDialog() {
        val dialog = GreenTravelDialog(this)
        XPopup.Builder(this)
            .asCustom(dialog)
            .show()
        dialog.setOnConfirmClickListener {
            SysConsts.hasShowGreenTravelNotice = true
            requestActivityRecognition()
        }
        dialog.setOnCloseListener {
            finish()
        }
    }


    /**
     * If the permission is missing, a top popup explains why and EasyPermissions asks with request
     * code 101. The answer reaches onPermissionsGranted or onPermissionsDenied through
     * onRequestPermissionsResult.
     */
    private fun requestActivityRecognition() {
        if (isHasHealthPermission()) {
            //打开计步服务，开始进计步
            startStepService()
        } else {
            showPermissionDialog("坐公交需要获取你的运动健康数据获取步数!")
            EasyPermissions.requestPermissions(
                this,
                "坐公交app需要获取你的运动数据", 101, Manifest.permission.ACTIVITY_RECOGNITION
            )
        }
    }

    private fun initListener() {
        mDatabind.ivBack.setOnClickListener { finish() }
        mDatabind.tvRule.setOnClickListener { rule() }
        mDatabind.tvRecords.setOnClickListener { records() }
    }

    /**
     * If a user is stored under "user" and a MainActivity instance exists, it switches to the scan
     * tab and closes every other activity, this one included. The elvis also opens login when a
     * user is stored but no MainActivity is found, because the inner let then yields null.
     */
    private fun jumpToScan() {
        MMKVUtil.decodeUser("user")?.let {
            (KtxActivityManger.getActivity(MainActivity::class.java) as MainActivity?)?.let { mainActivity ->
                mainActivity.changeFragment(HomeBottomTabView.SCAN)
                KtxActivityManger.finishOtherAllActivity(MainActivity::class.java)
                finish()
            }
        } ?: startActivity(Intent(this, LoginActivity::class.java).putExtras())
    }

    /**
     * Filled only by the mDailyTask observer; its items are the same objects that later status
     * updates change in place.
     */
    private val mTaskAdapter = TaskAdapter()
    private fun initRv() {
        mDatabind.rv.adapter = adapter
        // Details open only for items with a non-null id and productStat equal to 0; other taps
        // are ignored.
        adapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as ShopPointsBeanItem
            val id = item.id
            if (id != null && item.productStat == 0) {
                startActivity(
                    Intent(
                        this,
                        ProductDetailsActivity::class.java
                    ).putExtras("id" to id)
                )
            }
        }
        // Reuses getPointsList, which relies on the observer having already moved page forward.
        adapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.getPointsList()
        }
        adapter.loadMoreModule.isAutoLoadMore = true
        adapter.loadMoreModule.enableLoadMoreEndClick = false
        adapter.loadMoreModule.loadMoreView = CustomLoadMoreView()

        //绿色任务列表
        mDatabind.rvTask.adapter = mTaskAdapter
        mTaskAdapter.setOnItemClickListener { _, _, position ->
            when (mTaskAdapter.data[position].type) {
                10 -> {
                    val intent = Intent(this, GreenWalkActivity::class.java)
                        .putExtras()
                    startActivity(intent)
                }
                11 -> {
                    val intent = Intent(this, GreenRideActivity::class.java)
                        .putExtras()
                    // The ride screen is launched from a headless fragment using the shared,
                    // incremented sRequestCode. The callback removes the fragment when it is done,
                    // and commitAllowingStateLoss lets both commits run even after the state is
                    // saved.
                    val fragment = GhostFragment()
                    ActivityMessenger.sRequestCode++
                    fragment.init(
                        ActivityMessenger.sRequestCode, intent
                    ) {
                        supportFragmentManager.beginTransaction()
                            .remove(fragment).commitAllowingStateLoss()
                    }
                    supportFragmentManager.beginTransaction()
                        .add(fragment, "GhostFragment")
                        .commitAllowingStateLoss()
                }
                else -> {
                    jumpToScan()
                }

            }
        }
    }

    fun records() {
        startActivity(Intent(this, ShopPointsRecordsActivity::class.java).putExtras())
    }

    private fun rule() {
        startActivity(Intent(this, ShopPointRuleActivity::class.java).putExtras())
    }


    /********************************华丽的分割线  以下是计步代码模块**********************************/

    /**
     * 启动计步服务
     */
    private fun startStepService() {
        // The service starts only if it is not already running. From Android O on,
        // startForegroundService is needed for it to be allowed to start.
        if (!ServiceUtils.isServiceRunning(this, StepService::class.java)) {
            val intent = Intent(this, StepService::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent)
            } else {
                startService(intent)
            }
        }
    }

    /**
     * liveData data签到
     */
    override fun createObserver() {
        // A non-null page drops items whose getType is "0". Page 1 replaces the list and hides the
        // product block when nothing is left, and later pages append. Example: 8 items on page 1,
        // 2 of them with type "0", show 6, end load-more because 8 < 10000, and set page to 2.
        viewModel.list.observe(this) {
            adapter.loadMoreModule.isEnableLoadMore = true
            if (it != null) {
                if (viewModel.page == 1) {
                    val filter = it.filter { it1 -> it1.getType != "0" }
                    mDatabind.clProduct.visibleOrGone(filter.isNotEmpty())
                    adapter.setList(filter)
                } else {
                    val filterNot = it.filter { it1 -> it1.getType != "0" }
                    adapter.addData(filterNot)
                }
                if (it.size < 10000) {
                    adapter.loadMoreModule.loadMoreEnd()
                } else {
                    adapter.loadMoreModule.loadMoreComplete()
                }
                viewModel.page++
            } else {
                if (viewModel.page == 1) {
                    adapter.setList(null)
                } else {
                    adapter.loadMoreModule.loadMoreFail()
                }
            }
        }
        viewModel.count.observe(this) {
        }
        // Only true shows the gray icon; false and null both show the sign-in icon.
        viewModel.status.observe(this) {
            when (it) {
                true -> {
                    mDatabind.ivSign.load(R.mipmap.ic_sign_gray)
                }
                else -> {
                    mDatabind.ivSign.load(R.mipmap.ic_day_sign_bottom)

                }
            }

        }
        // A non-null result means the sign-in succeeded. The total is queried again and a "+N"
        // dialog is shown whose OK button opens the sign center.
        viewModel.signState.observe(this) {
            if (it != null) {
                //签到成功
                mViewModel.queryTotalIntegral()
                val dialog = ShopPointsDialog(this, "+$it")
                dialog.setOnOKClickListener {
                    startActivity(Intent(this, SignCenterActivity::class.java).putExtras())
                }
                XPopup.Builder(this).asCustom(dialog).show()
            }
        }
        mViewModel.mCalculateGreenIntegral.observe(this) {
            mDatabind.tvDayCount.text = it.dayCount
            mDatabind.tvMonthCount.text = it.monthCount
            // A rank of "0" is shown as "-".
            mDatabind.tvMonthRank.text = if (it.monthRank == "0") "-" else (it.monthRank)

        }
        mViewModel.mTotalIntegrationCount.observe(this) {
            mDatabind.tvGreenCount.text = it.model?.greenIntegral
            // With a missing model the total reads "总积分:0", while the green count is set from a
            // possibly null value.
            mDatabind.tvTotalCount.text = "总积分:${it.model?.integralTotal ?: 0}"
        }
        // Tasks are sorted by getTaskOrder. The first type-10 task gets status 2 if permission is
        // held, otherwise 1. The first type-11 task is set later, when the meter callback arrives:
        // 0 meters gives 1 and 350 gives 2. toMutableList copies the list but keeps the same task
        // objects, so that late change reaches the adapter after notifyDataSetChanged.
        mViewModel.mDailyTask.observe(this) {
            val mData = it.sortedBy { it.getTaskOrder() }
            mData.firstOrNull { itt -> itt.type == 10 }?.status =
                if (isHasHealthPermission()) 2 else 1

            mTaskAdapter.setNewInstance(mData.toMutableList())
            mViewModel.getTodayTotalMeter {
                mData.firstOrNull { itt -> itt.type == 11 }?.status =
                    if (it > 0) 2 else 1
                mTaskAdapter.notifyDataSetChanged()
            }
        }


    }

    private fun goSettting(context: Context) {
        val powerManager =
            (getSystemService(Context.POWER_SERVICE)) as PowerManager
        val hasIgnored: Boolean =
            powerManager.isIgnoringBatteryOptimizations(context.packageName)
        if (!hasIgnored) {
            KeepAliveUtil.startBatteryStrategyActivity(context)
        }

    }


    override fun onResume() {
        super.onResume()
        updateDataForUI()
    }

    /**
     * Integrals and the ride task are updated each time the screen resumes. The walk task is left
     * alone here; only the permission callback changes it.
     */
    private fun updateDataForUI() {
        mViewModel.calculateGreenIntegral()
        mViewModel.queryTotalIntegral()
        mViewModel.getTodayTotalMeter {
            mTaskAdapter.data.firstOrNull { itt -> itt.type == 11 }?.status =
                if (it > 0) 2 else 1
            mTaskAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Kept in a field so the permission callbacks can dismiss the explanation popup.
     */
    private var mPermissionDialog: NotificationMsgPopup? = null

    private fun showPermissionDialog(msg: String) {
        mPermissionDialog = NotificationMsgPopup(this, msg)
        val builder = XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .popupAnimation(PopupAnimation.TranslateFromTop)
        builder.asCustom(mPermissionDialog).show()
    }

    /**
     * Permission is checked again before acting. The first walk time is then saved, the service
     * started and the walk task marked with status 2.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        mPermissionDialog?.dismiss()
        if (isHasHealthPermission()) {
            mViewModel.saveFirstWalkTime()
            startStepService()
            mTaskAdapter.data.firstOrNull { itt -> itt.type == 10 }?.status = 2
            mTaskAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The screen always closes on denial. If ACTIVITY_RECOGNITION was denied permanently, a dialog
     * pointing to app settings is also shown.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        mPermissionDialog?.dismiss()
        finish()
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            if (perms.contains(Manifest.permission.ACTIVITY_RECOGNITION)) {
                AppSettingsDialog.Builder(this)
                    .setTitle("运动健康权限以被禁用")
                    .setRationale("请至设置中打开运动健康权限")
                    .build().show()
            }
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Without this forward, EasyPermissions would never call onPermissionsGranted or
        // onPermissionsDenied.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 把发起授权申请的那方的activity传进去, 在回调结果中解析当前申请接过并分发
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this
        )
    }

    /**
     * 判断手机是否支持步数传感器
     */
    private fun isSupportStepCountSensor(context: Context): Boolean {
        // 获取传感器管理器的实例
        val sensorManager =
            context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // 判断当前手机所有的传感器Sensor.TYPE_STEP_COUNTER：计步传感器
        (sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)?.let {
            return true
        })
        // 判断当前手机所有的Sensor.TYPE_STEP_DETECTOR：计步检测传感器
        (sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR)?.let {
            // 包含返回true，不包含返回false
            return true
        })
        return false
    }


    /**
     * Any activity result, such as one from the ride screen, refreshes the integrals and the ride
     * task status.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        updateDataForUI()

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Layout inflated by the base activity into the ActivityGreenTravelBinding used as mDatabind.
     */
    override fun layoutId(): Int {
        return R.layout.activity_green_travel
    }

    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }
}
