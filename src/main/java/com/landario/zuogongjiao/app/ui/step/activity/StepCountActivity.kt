/*
 * Shows a green-travel points screen: a paged list of points products, a daily sign-in button,
 * day, week and month green-point counts, totals and a list of daily tasks. initView starts the
 * view-model queries, and createObserver binds their LiveData results to the views and adapters.
 * Activity recognition permission must be granted before the step service is started. Without it,
 * a notice dialog leads to the EasyPermissions request, whose result callbacks start the service
 * and mark the walking task done. onResume and onActivityResult refresh the counts and the riding
 * task status.
 */
package com.landario.zuogongjiao.app.ui.step.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.baselibrary.ext.lifecycle.KtxActivityManger
import com.landario.baselibrary.util.ActivityMessenger
import com.landario.baselibrary.util.GhostFragment
import com.landario.baselibrary.util.putExtras
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.base.SysConsts
import com.landario.zuogongjiao.app.databinding.ActivityStepCountBinding
import com.landario.zuogongjiao.app.dialog.NotificationMsgPopup
import com.landario.zuogongjiao.app.ext.load
import com.landario.zuogongjiao.app.ext.transparentStatusBarAndDarkFont
import com.landario.zuogongjiao.app.service.ServiceUtils
import com.landario.zuogongjiao.app.service.StepService
import com.landario.zuogongjiao.app.ui.green.activity.GreenRideActivity
import com.landario.zuogongjiao.app.ui.green.activity.GreenWalkActivity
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
import com.landario.zuogongjiao.app.ui.green.bean.QueryGreenDailyTaskBean
import com.landario.zuogongjiao.app.ui.green.dialog.GreenTravelDialog
import com.landario.zuogongjiao.app.ui.green.viewmodel.StepCountViewModel
import com.landario.zuogongjiao.app.util.MMKVUtil
import com.landario.zuogongjiao.app.widget.CustomLoadMoreView
import com.landario.zuogongjiao.app.widget.RoundTextView
import com.landario.zuogongjiao.app.widget.home.HomeBottomTabView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

class StepCountActivity : BaseDbActivity<ActivityStepCountBinding>(),
    EasyPermissions.PermissionCallbacks {

    private val TAG = "StepCountActivity"
    /**
     * Holds the product list, its page counter, the sign-in status and the sign result that the
     * first group of observers react to.
     */
    private val viewModel: ShopPointsViewModel by viewModels()
    private val adapter = ShopPointsAdapter()
    /**
     * Supplies the green-point counts, the totals, the daily tasks and today's riding distance.
     */
    private val mViewModel: StepCountViewModel by viewModels()
    internal val mTaskAdapter = TaskAdapter()
    override fun layoutId(): Int {
        return R.layout.activity_step_count
    }

    /**
     * Kept in a field so that both permission callbacks can dismiss the popup shown during the
     * request.
     */
    private var mPermissionDialog: NotificationMsgPopup? = null

    private fun showPermissionDialog(msg: String) {
        mPermissionDialog = NotificationMsgPopup(this, msg)
        XPopup.Builder(this)
            .isDestroyOnDismiss(true) //对于只使用一次的弹窗，建议开启，关闭后，自动销毁
            .popupAnimation(PopupAnimation.TranslateFromTop)
            .asCustom(mPermissionDialog)
            .show()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.activity = this
        transparentStatusBarAndDarkFont()
        initListener()
        initRv()
        viewModel.getPointsList()
        viewModel.queryStatus()
        mViewModel.calculateGreenIntegral()
        mViewModel.queryTotalIntegral()
        mViewModel.queryGreenDailyTask()
        // A null status does nothing. False signs the user in, and the result comes back through
        // the signState observer. True opens the sign centre instead.
        mDatabind.ivSign.setOnClickListener {
            viewModel.status.value?.let {
                if (!it) {
                    viewModel.userSign()
                } else {
                    startActivity(Intent(this, SignCenterActivity::class.java).putExtras())
                }
            }
        }
        // Below Android 10 the permission check always passes, so the service starts at once
        // there.
        if (!isHasHealthPermission()) {
            showDialog()
        } else {
            startStepService()
        }
    }

    /**
     * Closing this notice finishes the whole activity, so the screen is only usable once the user
     * confirms and the permission is requested.
     */
    private fun showDialog() {
        val dialog = GreenTravelDialog(this)
        XPopup.Builder(this)
            .asCustom(dialog).show()
        dialog.setOnConfirmClickListener {
            SysConsts.hasShowGreenTravelNotice = true
            requestActivityRecognition()
        }
        dialog.setOnCloseListener {
            finish()
        }
    }
    // 检查是否已经获取了活动识别权限
    private fun isHasHealthPermission(): Boolean {
        // Defaults to true because ACTIVITY_RECOGNITION is a runtime permission only from API 29
        // on.
        var isHasHealth = true
        // 只在Android 10及以上版本检查权限（因为之前版本不需要特殊权限）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            isHasHealth = EasyPermissions.hasPermissions(this, Manifest.permission.ACTIVITY_RECOGNITION)
        }
        return isHasHealth
    }
    // 请求活动识别权限
    private fun requestActivityRecognition() {
        // 检查是否已经有权限了
        if (isHasHealthPermission()) {
            //已获得权限，启动service
            startStepService()
        } else {
            // The explanatory popup slides in from the top while the system dialog shows. It is
            // dismissed in both onPermissionsGranted and onPermissionsDenied.
            showPermissionDialog("坐公交需要获取你的运动健康数据获取步数!")
            // 请求权限
            EasyPermissions.requestPermissions(
                this,
                "坐公交app需要获取你的运动数据",
                101, // 定义一个请求码
                Manifest.permission.ACTIVITY_RECOGNITION
            )
        }
    }
    private fun initListener() {
        mDatabind.ivBack.setOnClickListener {
            finish()
        }
        mDatabind.tvRule.setOnClickListener {
            rule()
        }
        mDatabind.tvRecords.setOnClickListener {
            records()
        }
    }

    /**
     * 跳转扫码页面
     * */
    private fun jumpToScan() {
        // If the user is stored but no MainActivity is alive, control falls through to the login
        // screen, just as for a missing user.
        MMKVUtil.decodeUser("user")?.let {
            KtxActivityManger.getActivity(MainActivity::class.java)?.let {
                (it as MainActivity).changeFragment(HomeBottomTabView.SCAN)
                KtxActivityManger.finishOtherAllActivity(MainActivity::class.java)
                finish()
                return
            }
        }
        // Reached for a logged-out user, or when MainActivity can't be found.
        startActivity(Intent(this, LoginActivity::class.java).putExtras())
    }
    private fun initRv() {
        mDatabind.rv.adapter = adapter
        // Items with a null id are ignored, so no detail page opens for them.
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as ShopPointsBeanItem
            item.id?.let {
                startActivity(Intent(this, ProductDetailsActivity::class.java).putExtras(Pair("id", it)))
            }
        }
        // Auto load-more calls the same fetch. Which page it gets depends on viewModel.page, which
        // the list observer advances.
        adapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.getPointsList()
        }
        adapter.loadMoreModule.apply {
            //开启自动加载
            isAutoLoadMore = true
            //设置是否允许点击下一页
            enableLoadMoreEndClick = false
            loadMoreView = CustomLoadMoreView()
        }
        mDatabind.rvTask.adapter = mTaskAdapter
        // Task type 10 opens walking and 11 opens riding. Any other type goes to the scan tab
        // through jumpToScan.
        mTaskAdapter.setOnItemClickListener { adapter, view, position ->
            when (mTaskAdapter.data[position].type) {
                10 -> startActivity(Intent(this, GreenWalkActivity::class.java).putExtras())
                11 -> {
                    val fm = supportFragmentManager
                    val ghostFragment = GhostFragment()
                    val intent = Intent(this, GreenRideActivity::class.java).putExtras()
                    // Each launch takes a fresh shared request code before the headless fragment
                    // is created. The fragment's callback removes it again with
                    // commitAllowingStateLoss, so no fragment stays behind.
                    ActivityMessenger.sRequestCode++
                    ghostFragment.init(
                        ActivityMessenger.sRequestCode,
                        intent
                    ) { fm.beginTransaction().remove(ghostFragment).commitAllowingStateLoss() }
                    fm
                        .beginTransaction()
                        .add(ghostFragment, "GhostFragment")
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

    /**
     * Skipping a running service avoids a second start. On Android 8.0 and later the service is
     * started as a foreground service, which must then call startForeground itself.
     */
    private fun startStepService() {
        // 检查服务是否正在运行
        if (!ServiceUtils.isServiceRunning(this@StepCountActivity, StepService::class.java)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // 适配 Android 8.0 及以上版本
                startForegroundService(Intent(this@StepCountActivity, StepService::class.java))
            } else {
                startService(Intent(this@StepCountActivity, StepService::class.java))
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
        // Load-more is re-enabled on every emission. A non-null page advances viewModel.page. A
        // null result leaves the page unchanged, so a failed later page is fetched again on retry.
        viewModel.list.observe(this) {
            adapter.loadMoreModule.isEnableLoadMore = true
            if (it != null) {
                if (viewModel.page == 1) {
                    adapter.setList(it)
                } else {
                    adapter.addData(it)
                }
                // Fewer than 10 items counts as the last page. For example, 7 items on page 1
                // replace the list, end load-more and move page to 2.
                if (it.size < 10) adapter.loadMoreModule.loadMoreEnd()
                else adapter.loadMoreModule.loadMoreComplete()
                viewModel.page++
            } else {
                // A null first page clears the list. A null later page only marks load-more as
                // failed.
                if (viewModel.page == 1) {
                    adapter.setList(null)
                } else {
                    adapter.loadMoreModule.loadMoreFail()
                }
            }
        }
        viewModel.count.observe(this) {
        }
        // A gray icon means the user has already signed today. Any other value, null included,
        // shows the sign prompt icon.
        viewModel.status.observe(this) {
            if (it == true) {
                mDatabind.ivSign.load(R.mipmap.ic_sign_gray)
            } else {
                mDatabind.ivSign.load(R.mipmap.ic_day_sign_bottom)
            }
        }
        // A non-null sign result refreshes the total points and shows the gained amount, such as
        // "+5". Pressing OK opens the sign centre.
        viewModel.signState.observe(this) {
            it?.let {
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
            mDatabind.tvWeekCount.text = it.weekCount
            mDatabind.tvMonthCount.text = it.monthCount
        }
        mViewModel.mTotalIntegrationCount.observe(this) {
            mDatabind.tvGreenCount.text = it.model?.greenIntegral
            // A missing total is shown as 0, while a missing green count is passed straight to the
            // TextView.
            mDatabind.tvTotalCount.text = "总积分:${it.model?.integralTotal ?: 0}"
        }
        // Tasks are shown in getTaskOrder order. The walking task gets status 2 when permission is
        // held and 1 otherwise. toMutableList copies the list but keeps the same task objects, so
        // the later riding update also changes the adapter's rows.
        mViewModel.mDailyTask.observe(this) { taskList ->
            val orderedList = taskList.sortedBy { it.getTaskOrder() }
            orderedList.firstOrNull { it.type == 10 }?.status = if (isHasHealthPermission()) 2 else 1
            mTaskAdapter.setNewInstance(orderedList.toMutableList())
            // The riding task becomes 2 once today's distance is above zero, for example 120
            // meters, and is 1 at 0. notifyDataSetChanged then redraws it.
            mViewModel.getTodayTotalMeter { todayTotalMeter ->
                orderedList.firstOrNull { it.type == 11 }?.status = if (todayTotalMeter > 0) 2 else 1
                mTaskAdapter.notifyDataSetChanged()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateDataForUI() {
        mViewModel.calculateGreenIntegral()
        mViewModel.queryTotalIntegral()
        mViewModel.getTodayTotalMeter { todayTotalMeter ->
            mTaskAdapter.data.firstOrNull { it.type == 11 }?.status = if (todayTotalMeter > 0) 2 else 1
            mTaskAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Runs on every return to the screen, including the first, so the counts are queried here as
     * well as in initView.
     */
    override fun onResume() {
        super.onResume()
        updateDataForUI()
    }
    /**
     * The permission is checked again before saving the first walk time, starting the service and
     * marking the walking task done.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        mPermissionDialog?.dismiss()
        if (isHasHealthPermission()) {
            mViewModel.saveFirstWalkTime()
            // 权限被授予
            //已获得权限
            startStepService()
            mTaskAdapter.data.firstOrNull { it.type == 10 }?.status = 2
            mTaskAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The settings dialog appears only when activity recognition is permanently denied. Any other
     * denial just closes the explanation popup.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        mPermissionDialog?.dismiss()
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)
            && perms.contains(Manifest.permission.ACTIVITY_RECOGNITION)
        ) {
            AppSettingsDialog.Builder(this)
                .setTitle("运动健康权限以被禁用")
                .setRationale("请至设置中打开运动健康权限")
                .build()
                .show()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // EasyPermissions gets the raw result and dispatches it to onPermissionsGranted or
        // onPermissionsDenied.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 注意这里要添加对权限请求结果的处理回调
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this
        )
    }

    /**
     * Returns true if either step sensor is reported by the default SensorManager lookup.
     */
    private fun isSupportStepCountSensor(context: Context): Boolean {
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // 获取计步传感器（TYPE_STEP_COUNTER）和步行检测传感器（TYPE_STEP_DETECTOR）
        val detectorSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
        val counterSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR)
        // 如果有，返回 true；如果没有，返回 false
        return detectorSensor != null || counterSensor != null
    }

    /**
     * Covers returning from a screen launched for a result, such as the riding page, by refreshing
     * the counts and the riding status.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        updateDataForUI()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Both loading callbacks are overridden with empty bodies, so no loading indicator appears on
     * this screen.
     */
    override fun dismissLoading() {
    }

    override fun showLoading(message: String) {
    }

    /**
     * Renders one daily task row: name, icon, the extra line shown only for riding, detail text
     * and a coloured status label.
     */
    internal class TaskAdapter :
        BaseQuickAdapter<QueryGreenDailyTaskBean, BaseViewHolder>(R.layout.rv_item_step_count_daily_task) {
        override fun convert(holder: BaseViewHolder, item: QueryGreenDailyTaskBean) {
            val iv = holder.getView<ImageView>(R.id.iv)
            val tvTaskName = holder.getView<TextView>(R.id.tvTaskName)
            val tv01 = holder.getView<TextView>(R.id.tv01)
            val tv02 = holder.getView<TextView>(R.id.tv02)
            tvTaskName.text = item.getTaskName()
            iv.load(item.getTaskIcon())
            tv01.text = if (item.type == 11) {
                "坐公交App骑行"
            } else {
                ""
            }
            tv02.text = item.getText()

            holder.setText(R.id.tvStatus, item.getStatusText())
            val tvStatus = holder.getView<RoundTextView>(R.id.tvStatus)
            // Status 1 is orange, 3 is gray, and 2 or any other value is green.
            val color = when (item.status) {
                1 -> {
                    "#FF9050"
                }

                2 -> {
                    "#2CB940"
                }

                3 -> {
                    "#CED1D8"
                }

                else -> {
                    "#2CB940"
                }
            }
            // The colour is passed as a hex string, for example "#FF9050" for status 1.
            tvStatus.setBackgroundColor(color)
            tvStatus.text = item.getStatusText()
        }
    }
}
