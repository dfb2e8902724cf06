/*
 * Hosts the app's five bottom tabs (home, live, scan code, message, mine) as fragments that are
 * created on first selection and then shown or hidden in one shared container. A bottom-bar click
 * runs through the tab-index bookkeeping in MainViewModel and then into changeFragment, which
 * records the current tab and posts it on the "MAIN_ACTIVITY_STATE" bus, as do onResume and
 * onStop. The activity also opens a websocket once a user and a city are both stored, and starts
 * the step-count service when the permission allows. Skin packages are fetched with Aria from
 * appViewModel.downUrl, and a finished download triggers a UI style refresh.
 */
package com.landario.zuogongjiao.app.ui.main

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.task.DownloadTask
import com.blankj.utilcode.util.LogUtils
import com.hjq.toast.Toaster
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.baselibrary.ext.loge
import com.landario.baselibrary.util.putExtras
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.base.appViewModel
import com.landario.zuogongjiao.app.content.MainActivityStateEvent
import com.landario.zuogongjiao.app.content.UserEvent
import com.landario.zuogongjiao.app.databinding.ActivityMainBinding
import com.landario.zuogongjiao.app.ext.doDelayed
import com.landario.zuogongjiao.app.ext.openWebsocket
import com.landario.zuogongjiao.app.service.ServiceUtils
import com.landario.zuogongjiao.app.service.StepService
import com.landario.zuogongjiao.app.ui.code.fragment.CodeFragment
import com.landario.zuogongjiao.app.ui.home.HomeFragment
import com.landario.zuogongjiao.app.ui.live.LiveFragment
import com.landario.zuogongjiao.app.ui.login.activity.LoginActivity
import com.landario.zuogongjiao.app.ui.message.fragment.MessageFragment
import com.landario.zuogongjiao.app.ui.mine.fragment.MineFragment
import com.landario.zuogongjiao.app.util.MMKVUtil
import com.landario.zuogongjiao.app.util.MyDownloadListener
import com.landario.zuogongjiao.app.util.SkinUtils
import com.landario.zuogongjiao.app.widget.home.HomeBottomTabView
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.interfaces.OnInvokeView
import com.zhangke.websocket.WebSocketHandler
import pub.devrel.easypermissions.EasyPermissions

/**
 * Implementing MyDownloadListener is what lets Aria deliver onTaskComplete here after register()
 * in initView.
 */
class MainActivity : BaseDbActivity<ActivityMainBinding>(), MyDownloadListener {
    override fun layoutId(): Int {
        return R.layout.activity_main
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Registration must come before downUrl is observed in createObserver, or completed
        // downloads would not be reported back to onTaskComplete.
        Aria.download(this).register()
        initStep()
        // The floating entry is tagged "myFloatTag" so the tab clicks below can hide or show it by
        // tag; tapping its ll view opens ChatActivity.
        viewModel.agentIsEnable { b ->
            EasyFloat.with(this).setLayout(R.layout.float_layout, OnInvokeView {
                it.findViewById<View>(R.id.ll).setOnClickListener {
                    startActivity(Intent(this, ChatActivity::class.java).putExtras())
                }
            }).setSidePattern(SidePattern.RESULT_HORIZONTAL).setGravity(Gravity.END or Gravity.BOTTOM, 0, -200)
                .setTag("myFloatTag").show()
        }
        mDatabind.bottomView.setOnClick {
            LogUtils.dTag(TAG, "首页广告，点击tab,$it")

            // Each tab shows the floating entry, except SCAN, which hides it; every tab except
            // MESSAGE also calls cancelPriorityUse. The index set here is then overwritten by
            // changeFragment, which maps MESSAGE to 3, MINE to 4 and SCAN to 2.
            if (it == HomeBottomTabView.HOME) {
                EasyFloat.show("myFloatTag")
                viewModel.setTabIndex(0)
                viewModel.cancelPriorityUse()
            } else if (it == HomeBottomTabView.LIVE) {
                EasyFloat.show("myFloatTag")
                viewModel.setTabIndex(1)
                viewModel.cancelPriorityUse()
            } else if (it == HomeBottomTabView.MESSAGE) {
                EasyFloat.show("myFloatTag")
                viewModel.setTabIndex(2)
            } else if (it == HomeBottomTabView.MINE) {
                EasyFloat.show("myFloatTag")
                viewModel.setTabIndex(3)
                viewModel.cancelPriorityUse()
            } else if (it == HomeBottomTabView.SCAN) {
                //这里控制登录
                EasyFloat.hide("myFloatTag")
                viewModel.setTabIndex(4)
                viewModel.cancelPriorityUse()
            }
            // SCAN with no stored user opens LoginActivity instead of switching tabs, so for that
            // case the tab index stays at the 4 set just above.
            if (it == HomeBottomTabView.SCAN && MMKVUtil.decodeUser("user") == null) {
                startActivity(Intent(this, LoginActivity::class.java).putExtras())
            } else {
                changeFragment(it)
            }
        }
        mDatabind.bottomView.setOnClickRef {
            if (it == HomeBottomTabView.START) {
                // runCatching swallows any failure of the cast or of onDownRef, so a home fragment
                // that is not a HomeFragment does nothing.
                homeFragment?.runCatching {
                    (homeFragment as HomeFragment).onDownRef()
                }
            } else if (it == HomeBottomTabView.CANCEL) {

            } else if (it == HomeBottomTabView.END) {

            }
        }
        // Opens the home tab at start; currentFragment starts as something other than HOME, so the
        // early return in changeFragment does not trigger here.
        changeFragment(HomeBottomTabView.HOME)
        // The websocket opens only when both the user id and the city code are non-empty; any
        // exception while decoding from MMKV is swallowed by runCatching.
        runCatching {
            val uid = MMKVUtil.decodeUser("user")?.userId
            val code = MMKVUtil.decodeSelectCity("SELECT_CITY")?.cityCode
            //用户已登录并已选择城市时打开websocket
            if (!uid.isNullOrEmpty() && !code.isNullOrEmpty()) {
                openWebsocket(this, uid, code)
            }
        }
    }

    /**
     * Each tab's fragment is cached after its first creation, so later switches only hide and show
     * it instead of recreating it.
     */
    var homeFragment: Fragment? = null
    var liveFragment: Fragment? = null
    var codeFragment: Fragment? = null
    var messageFragment: Fragment? = null
    var mineFragment: Fragment? = null
    /**
     * viewModels() scopes MainViewModel to this activity, so the tab state in it outlives
     * configuration changes.
     */
    private val viewModelLazy: Lazy<MainViewModel> = viewModels()
    val viewModel: MainViewModel
        get() = viewModelLazy.value

    /**
     * The bar's UI state is updated and every cached fragment is queued for hiding before the type
     * is checked. Reselecting the tab already in currentFragment returns without committing, so
     * the queued hides are dropped and the visible fragment stays.
     */
    fun changeFragment(type: HomeBottomTabView.HomeTabType) {
        mDatabind.bottomView.initUiState(type)
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        hideFragment(fragmentTransaction)
        LogUtils.dTag(this@MainActivity.TAG, "首页广告,changeFragment:$type")
        if (type is HomeBottomTabView.HOME) {
            viewModel.setTabIndex(0)
            // Equality with the singleton tab objects is what detects reselecting the same tab.
            if (viewModel.currentFragment == HomeBottomTabView.HOME) {
                return
            }
            viewModel.currentFragment = HomeBottomTabView.HOME
            var homeFragment = homeFragment
            if (homeFragment == null) {
                homeFragment = HomeFragment()
                // The fragment is added to the same transaction that hides the others, so the add,
                // the hides and the show take effect together.
                fragmentTransaction.add(R.id.container_view, homeFragment)
                this.homeFragment = homeFragment
            }
            this.homeFragment?.let {
                fragmentTransaction.show(it)
                // commitNowAllowingStateLoss applies the switch at once and does not fail if the
                // activity has already saved its state.
                fragmentTransaction.commitNowAllowingStateLoss()
            }
            viewModel.currentFragment = type
            // true marks the activity as in the foreground; listeners get the newly selected tab.
            LiveEventBus.get<Any>("MAIN_ACTIVITY_STATE").post(MainActivityStateEvent(true, type))
        } else if (type is HomeBottomTabView.LIVE) {
            viewModel.setTabIndex(1)
            if (viewModel.currentFragment == HomeBottomTabView.LIVE) {
                return
            }
            viewModel.currentFragment = HomeBottomTabView.LIVE
            var liveFragment = liveFragment
            if (liveFragment == null) {
                liveFragment = LiveFragment()
                fragmentTransaction.add(R.id.container_view, liveFragment)
                this.liveFragment = liveFragment
            }
            this.liveFragment?.let {
                fragmentTransaction.show(it)
                fragmentTransaction.commitNowAllowingStateLoss()
            }
            viewModel.currentFragment = type
            LiveEventBus.get<Any>("MAIN_ACTIVITY_STATE").post(MainActivityStateEvent(true, type))
        } else if (type is HomeBottomTabView.MESSAGE) {
            viewModel.setTabIndex(3)
            if (viewModel.currentFragment == HomeBottomTabView.MESSAGE) {
                return
            }
            viewModel.currentFragment = HomeBottomTabView.MESSAGE
            var messageFragment = messageFragment
            if (messageFragment == null) {
                messageFragment = MessageFragment()
                fragmentTransaction.add(R.id.container_view, messageFragment)
                this.messageFragment = messageFragment
            }
            this.messageFragment?.let {
                fragmentTransaction.show(it)
                fragmentTransaction.commitNowAllowingStateLoss()
            }
            viewModel.currentFragment = type
            LiveEventBus.get<Any>("MAIN_ACTIVITY_STATE").post(MainActivityStateEvent(true, type))
        } else if (type is HomeBottomTabView.MINE) {
            viewModel.setTabIndex(4)
            if (viewModel.currentFragment == HomeBottomTabView.MINE) {
                return
            }
            viewModel.currentFragment = HomeBottomTabView.MINE
            var mineFragment = mineFragment
            if (mineFragment == null) {
                mineFragment = MineFragment()
                fragmentTransaction.add(R.id.container_view, mineFragment)
                this.mineFragment = mineFragment
            }
            this.mineFragment?.let {
                fragmentTransaction.show(it)
                fragmentTransaction.commitNowAllowingStateLoss()
            }
            viewModel.currentFragment = type
            LiveEventBus.get<Any>("MAIN_ACTIVITY_STATE").post(MainActivityStateEvent(true, type))
        } else if (type is HomeBottomTabView.SCAN) {
            viewModel.setTabIndex(2)
            if (viewModel.currentFragment == HomeBottomTabView.SCAN) {
                return
            }
            // Only the SCAN tab reports a user event, and only when switching to it from another
            // tab.
            appViewModel.userEvent(UserEvent.APP_SCAN_QR.type)
            viewModel.currentFragment = HomeBottomTabView.SCAN
            var codeFragment = codeFragment
            if (codeFragment == null) {
                codeFragment = CodeFragment()
                fragmentTransaction.add(R.id.container_view, codeFragment)
                this.codeFragment = codeFragment
            }
            this.codeFragment?.let {
                fragmentTransaction.show(it)
                fragmentTransaction.commitNowAllowingStateLoss()
            }
            viewModel.currentFragment = type
            LiveEventBus.get<Any>("MAIN_ACTIVITY_STATE").post(MainActivityStateEvent(true, type))
        }

    }

    /**
     * A fragment that has never been created is still null and is skipped, so the first switch
     * hides only the fragments that already exist.
     */
    private fun hideFragment(transaction: FragmentTransaction) {
        homeFragment?.let {
            transaction?.hide(it)
        }
        liveFragment?.let {
            transaction?.hide(it)
        }
        codeFragment?.let {
            transaction?.hide(it)
        }
        messageFragment?.let {
            transaction?.hide(it)
        }
        mineFragment?.let {
            transaction?.hide(it)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.getMessageReadState()
        appViewModel.getThemePackageUrl()
        // Re-announces the foreground state with the current tab each time the activity resumes;
        // onStop sends the same tab with false.
        LiveEventBus.get<Any>("MAIN_ACTIVITY_STATE").post(MainActivityStateEvent(true, viewModel.currentFragment))
    }

    override fun onStop() {
        super.onStop()
        LiveEventBus.get<Any>("MAIN_ACTIVITY_STATE").post(MainActivityStateEvent(false, viewModel.currentFragment))
        loge("mian==onStop viewModel.currentFragment${viewModel.currentFragment}", "主页状态")
    }

    override fun createObserver() {
        // A null value is ignored; otherwise it goes straight to the bottom bar's unread badge.
        viewModel.hasRead.observe(this) {
            run {
                it?.let {
                    mDatabind.bottomView.showRead(it)
                }
            }
        }
        // Only a true value clears the badge; false and null leave it unchanged.
        appViewModel.allRead.observeInActivity(this) {
            run {
                if (it == null) {

                } else {
                    if (it) {
                        mDatabind.bottomView.showRead(false)
                    }
                }
            }
        }
        // observeSticky also replays the last style-change event to this observer when it
        // subscribes, so the bar picks up a style changed before it existed.
        LiveEventBus.get<Any>("APP_STYLE_CHANGE").observeSticky(this) {
            mDatabind.bottomView.refUIStyle()
        }

        // Each new URL creates an Aria download into SkinUtils.outputDir; completion comes back
        // through onTaskComplete.
        appViewModel.downUrl.observe(this) { url ->
            Aria.download(this).load(url).ignoreCheckPermissions().ignoreFilePathOccupy().setFilePath(SkinUtils.outputDir).create()
        }
        //登陆状态
        LiveEventBus.get<Any>("LOGIN_STATE").observe(this) {
            runCatching {
                val uid = MMKVUtil.decodeUser("user")?.userId
                val code = MMKVUtil.decodeSelectCity("SELECT_CITY")?.cityCode
                //用户已登录并已选择城市时打开websocket
                if (!uid.isNullOrEmpty() && !code.isNullOrEmpty()) {
                    openWebsocket(this, uid, code)
                }
            }
        }
        //切换城市状态
        LiveEventBus.get<Any>("MAIN_CHANGE_CITY_STATE").observe(this) {
            runCatching {
                val uid = MMKVUtil.decodeUser("user")?.userId
                val code = MMKVUtil.decodeSelectCity("SELECT_CITY")?.cityCode
                //用户已登录并已选择城市时打开websocket
                if (!uid.isNullOrEmpty() && !code.isNullOrEmpty()) {
                    openWebsocket(this, uid, code)
                }
            }
        }
    }

    /**
     * Only a completed task whose key equals the current downUrl posts APP_STYLE_CHANGE; the
     * sticky observer in createObserver then refreshes the bottom bar.
     */
    override fun onTaskComplete(task: DownloadTask) {
        run {
            if (task == null) {

            } else {
                val urlStr = appViewModel.downUrl.value
                urlStr?.let {
                    if (task.key == it && task.isComplete) {
                        loge("下载完成", "onTaskComplete")
                        LiveEventBus.get<Any>("APP_STYLE_CHANGE").post("APP_STYLE_CHANGE")
                    }
                }
            }
        }
    }

    private val TAG = "MainActivity"
    /**
     * Starts at 0, so the first back press is always more than 2000 ms after it and shows the
     * prompt.
     */
    private var mPreClickTime: Long = 0

    /**
     * Two back presses within 2000 ms finish the activity; a slower second press shows the prompt
     * again and restarts the window. Every key returns false without calling super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (event?.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - mPreClickTime > 2 * 1000) {
                Toaster.show("再按一次,退出应用")
                mPreClickTime = System.currentTimeMillis()
            } else {
                finish()
            }
        }
        return false
    }

    override fun onDestroy() {
        //断开连接
        val webSocketManager = WebSocketHandler.getDefault()
        // The default handler can be null, hence the safe call; disconnecting before super ensures
        // the socket does not outlive the main screen.
        webSocketManager?.disConnect()
        super.onDestroy()
        LogUtils.dTag(TAG, "onDestroy")
    }

    /**
     * 计步初始化
     */
    private fun initStep() {
        if (isHasHealthPermission()) {
            startStepService()
        }
    }

    /**
     * 开启计步服务
     */
    private fun startStepService() {
        // The service starts 5000 ms later on lifecycleScope, so it is skipped if the activity is
        // destroyed first. The permission is checked again because it may have changed during the
        // delay.
        lifecycleScope.doDelayed(5000) {
            // 启动服务
            if (isHasHealthPermission()) {
                // Checking whether the service is already running keeps the activity from starting
                // a second StepService each time it is created.
                if (!ServiceUtils.isServiceRunning(this, StepService::class.java)) {
                    // 通过判断当前系统的版本号来区分是使用startService还是startForegroundService
                    // 26：8.0（Build.VERSION_CODES.O）
                    if (Build.VERSION.SDK_INT >= 26) {
                        startForegroundService(Intent(this, StepService::class.java))
                    } else {
                        startService(Intent(this, StepService::class.java))
                    }
                }
            }
        }
    }

    override fun showLoading(message: String) {

    }

    /**
     * 判断是否有权限
     */
    private fun isHasHealthPermission(): Boolean {
        // From API 29 on, ACTIVITY_RECOGNITION is a runtime permission and must be granted; below
        // that it is treated as granted.
        if (Build.VERSION.SDK_INT >= 29) {
            return EasyPermissions.hasPermissions(this, Manifest.permission.ACTIVITY_RECOGNITION)
        } else {
            return true
        }
    }

    override fun dismissLoading() {

    }

}
