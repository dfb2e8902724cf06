/*
 * Runs the home tab. It sets up the top scan bar, the lists of nearby stations and lines, the
 * paged column grid, the banner, middle and popup ads, the scrolling announcements and the coupon
 * dialogs. HomeViewModel results reach the adapters and views through the observers set in
 * createObserver. Refreshes start from several places: pull-to-refresh, the main activity's resume
 * event, the location-success and style-change bus events, and the city-picker result. City
 * handling compares the located city code and the stored selected city (both read from MMKV) with
 * the two cities in CityChangeBean. It then refreshes the page, opens CityChangeDialog or stores a
 * new selected city. Station and line polling run as countdown jobs kept in fields; each request
 * cancels and replaces the old job, and onDestroy cancels both.
 */
package com.landario.zuogongjiao.app.ui.home

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.norrinix.loader.listener.BannerPositionAdCallBack
import com.norrinix.loader.listener.BannerPositionAdListenerImpl
import com.norrinix.loader.listener.InteractionExpressAdCallBack
import com.google.gson.Gson
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hjq.toast.Toaster
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landario.baselibrary.base.fragment.BaseDbFragment
import com.landario.baselibrary.ext.loge
import com.landario.baselibrary.ext.parseState
import com.landario.baselibrary.ext.view.gone
import com.landario.baselibrary.ext.view.visible
import com.landario.baselibrary.ext.view.visibleOrGone
import com.landario.baselibrary.util.putExtras
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.base.EventViewModel
import com.landario.zuogongjiao.app.base.appViewModel
import com.landario.zuogongjiao.app.base.isLogin
import com.landario.zuogongjiao.app.base.isNeedLogin
import com.landario.zuogongjiao.app.content.Config
import com.landario.zuogongjiao.app.content.MainActivityStateEvent
import com.landario.zuogongjiao.app.databinding.HomeFragmentBinding
import com.landario.zuogongjiao.app.dialog.AdDialog
import com.landario.zuogongjiao.app.dialog.CityChangeDialog
import com.landario.zuogongjiao.app.dialog.PermissionDialog
import com.landario.zuogongjiao.app.ext.countDownCoroutine
import com.landario.zuogongjiao.app.ext.load
import com.landario.zuogongjiao.app.ext.mainStatusBarStyle
import com.landario.zuogongjiao.app.ext.setStyleTextSize
import com.landario.zuogongjiao.app.ext.setViewStyleHeightAndWidth
import com.landario.zuogongjiao.app.service.LocationService
import com.landario.zuogongjiao.app.service.ServiceUtils
import com.landario.zuogongjiao.app.ui.citys.CityBean
import com.landario.zuogongjiao.app.ui.green.activity.CouponListActivity
import com.landario.zuogongjiao.app.ui.home.adapter.ColumnAdapter
import com.landario.zuogongjiao.app.ui.home.adapter.HomeCollectionsLineAdapter
import com.landario.zuogongjiao.app.ui.home.adapter.MarqueeViewAdapter
import com.landario.zuogongjiao.app.ui.home.adapter.NearbyStationAdapter
import com.landario.zuogongjiao.app.ui.home.adapter.NearbyStationHeadLineAdapter
import com.landario.zuogongjiao.app.ui.home.dialog.CouponAlertDialog
import com.landario.zuogongjiao.app.ui.home.dialog.CouponFinishDialog
import com.landario.zuogongjiao.app.ui.home.dialog.CouponScanDialog
import com.landario.zuogongjiao.app.ui.home.model.ADType
import com.landario.zuogongjiao.app.ui.home.model.CityChangeBean
import com.landario.zuogongjiao.app.ui.main.MainViewModel
import com.landario.zuogongjiao.app.ui.main.UpdateDialog
import com.landario.zuogongjiao.app.ui.message.activity.AnnouncementDetailsActivity
import com.landario.zuogongjiao.app.ui.message.model.MessageListBean
import com.landario.zuogongjiao.app.ui.mine.model.QrCodeBean
import com.landario.zuogongjiao.app.util.DimenUtils
import com.landario.zuogongjiao.app.util.LoggerUtils
import com.landario.zuogongjiao.app.util.MMKVUtil
import com.landario.zuogongjiao.app.util.MiddleAdUtils
import com.landario.zuogongjiao.app.widget.home.HomeBottomTabView
import com.landario.zuogongjiao.app.widget.home.HomeStationTabView
import com.landario.zuogongjiao.app.widget.pagelayoutmannage.PagerGridLayoutManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Views are reached through mDatabind from BaseDbFragment. initView builds the views and
 * createObserver binds the LiveData and bus events that keep them current.
 */
class HomeFragment : BaseDbFragment<HomeFragmentBinding>() {
    val TAG = "HomeFragment"
    /**
     * Scoped to this fragment. Its isVisible, isPopAdShow and type flags gate polling, the popup
     * ad and which list is refreshed.
     */
    val viewModel: HomeViewModel by viewModels()
    val mEventViewModel: EventViewModel by viewModels()
    /**
     * The four adapters are created once per fragment instance. Each refresh replaces their
     * contents through setList rather than creating a new adapter.
     */
    val mNearbyStationAdapter = NearbyStationAdapter()
    val mNearbyHeadLineAdapter = NearbyStationHeadLineAdapter()
    val mNearbyCollectionLineAdapter = HomeCollectionsLineAdapter()
    val mColumnAdapter = ColumnAdapter()
    /**
     * Assigned in initView. Its callback refreshes the page only for result code 1000.
     */
    var launch: ActivityResultLauncher<Intent>? = null

    /**
     * 定位权限
     */
    val locations = arrayOf(
        Permission.ACCESS_FINE_LOCATION,
        Permission.ACCESS_COARSE_LOCATION
    )

    /**
     * 获取附近站点倒计时
     */
    var stationCountDownCoroutine: Job? = null

    /**
     * 获取附近线路倒计时
     */
    var lineCountDownCoroutine: Job? = null

    //权限提示dialog
    var locationDialog: PermissionDialog? = null

    /**
     * Pages the column grid. Its totalPageCount sets how many dots llIndicator shows in the column
     * observer.
     */
    val layoutManager: PagerGridLayoutManager =
        PagerGridLayoutManager(1, 4, 1)

    /**
     * Destroyed in onDestroy together with the banner listener and banner ad.
     */
    var expressAdCallBack: InteractionExpressAdCallBack? = null
    var bannerPositionAdListenerImpl: BannerPositionAdListenerImpl? = null
    /**
     * onResume walks this list and resumes video on entries whose adInfo.contentType is 4.
     */
    val bannerDataList: MutableList<BannerPositionAdCallBack> = mutableListOf()
    override fun layoutId(): Int = R.layout.home_fragment

    /**
     * Activity-scoped, so tabIndex is shared with the main screen. The popup ad checks it before
     * showing.
     */
    internal val mMainViewModel: MainViewModel by activityViewModels()
    /**
     * Order matters: the top scan bar, tab and lists are set up before the result launcher and the
     * refresh listener are attached. AndroidX only accepts registerForActivityResult before the
     * fragment reaches STARTED, so that call has to stay on this creation path.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initPermissionView()
        viewModel.cancelPriorityUse()
        initTopView {
            // Every backslash is removed before logging and parsing. For example, {\"a\":1}
            // becomes {"a":1}, which Gson can read.
            LogUtils.dTag(TAG, "扫码内容1", it.replace("\\", ""))
            // runCatching swallows a Gson parse failure, so a malformed scan does nothing instead
            // of crashing the fragment.
            runCatching {
                val qrContent = Gson().fromJson(it.replace("\\", ""), QRContent::class.java)
                if (qrContent != null)
                    // A null parse result is skipped. Otherwise the scan goes to the view model
                    // with a handler that holds this fragment.
                    viewModel.scanQr(qrContent, ScanResultHandler(this))
            }
        }
        initStationTan()
        //附近站点/线路列表
        initHeadView()
        initStationRv()
        initLineRv()
        initColumnRv()
        initEventAndViewFirstState()

        launch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->
            if (result != null && result.resultCode == 1000) {
                appViewModel.getThemePackageUrl()
                viewModel.getCityChangeState()
                refreshAdAndNotice()
                //广播通知其他页面城市切换
                LiveEventBus.get<Boolean>("MAIN_CHANGE_CITY_STATE").post(true)
                //广播通知中间广告关闭 可重新显示
                appViewModel.middleLineAdClose.value = false
            }
        }
        //下拉刷新
        mDatabind.refreshLayout.setOnRefreshListener {
            onDownRef()
        }
    }

    /**
     * Shows the scanned-coupon dialog. Its item click opens CouponListActivity only while the
     * fragment still has an activity.
     */
    internal fun showCouponDialog(qr: QrCodeBean) {
        val baseDialog = CouponScanDialog(requireActivity(), qr).apply {
            setItemClick {
                this@HomeFragment.activity?.let {
                    it.startActivity(Intent(it, CouponListActivity::class.java).putExtras())
                }
            }
        }
        XPopup.Builder(requireActivity())
            .asCustom(baseDialog).show()
    }

    /**
     * Shared by the coupon alert flow in createObserver to show a simple title and message popup.
     */
    internal fun showCouponOtherDialog(title: String, content: String) {
        val baseDialog = CouponFinishDialog(requireActivity(), title, content)
        XPopup.Builder(requireActivity())
            .asCustom(baseDialog).show()
    }

    /**
     * 下拉刷新
     */
    fun onDownRef() {
        // Unlike onRefresh, this restarts both the station and line timers whatever tab is
        // selected. It requests only the banner ad, not the middle ad. The spinner is ended by the
        // nearStation or lineData observer.
        LogUtils.dTag(TAG, "onDownRef")
        viewModel.getAdvertInfo(ADType.HOME_BANNER)
        viewModel.getNotice()
        getStation()
        getLine()
        viewModel.queryColumnList()
    }

    /**
     * Every observer here uses the fragment itself as lifecycle owner, so each is registered once
     * per call of this method.
     */
    override fun createObserver() {
        // The dialog is built on every emission but shown only when the message is non-empty. A
        // logged-out click calls isNeedLogin instead of querying coupons.
        viewModel.mCouponAlertMsg.observe(this) {
            val baseDialog = CouponAlertDialog(requireActivity(), it).apply {
                setItemClick {
                    if (appViewModel.isLogin) {
                        viewModel.queryMyUnUseCoupons(this, {
                            // Unused coupons win: with 3 of them the popup reads "您还有3张优惠券待使用!".
                            // Only an empty or null result falls through to the used/invalidated
                            // query.
                            if (!it.isNullOrEmpty()) {
                                showCouponOtherDialog("优惠券", "您还有${it.size}张优惠券待使用!")
                            } else {
                                // A non-empty used/invalidated result means no coupon is left to
                                // use. An empty one shows the "none available" text.
                                viewModel.queryMyUsedOrInvalidatedCoupons(this, 20, {
                                    if (!it.isNullOrEmpty()) {
                                        showCouponOtherDialog(
                                            "优惠券",
                                            "您所有优惠券都已核销或作废,快去看看吧!"
                                        )
                                    } else {
                                        showCouponOtherDialog("优惠券", "暂无优惠券可用!")
                                    }
                                })
                            }
                        })
                    } else {
                        appViewModel.isNeedLogin()
                    }
                }
            }
            if (it.isNotEmpty()) {
                XPopup.Builder(requireActivity()).asCustom(baseDialog).show()
            }
        }
        // A successful load replaces the station list. Success and failure both end the
        // pull-to-refresh spinner.
        viewModel.nearStation.observe(this) {
            parseState(it, {
                mNearbyStationAdapter.setList(it)
            }, {
                // A failed load leaves the list as it was (the head line rows carry no checked
                // state or station id in this version, so they are only redrawn).
                if (mNearbyHeadLineAdapter.data.isNotEmpty()) {
                    mNearbyHeadLineAdapter.notifyDataSetChanged()
                }
            })
            mDatabind.refreshLayout.finishRefresh()
        }
        viewModel.headStation.observe(this) {
            parseState(it, {
                // The result is one StationsBean (no list to put a placeholder in): it fills the
                // nearest stop's card and its lines.
                HeadStationObserver(this).invoke(it)
            }, {
                // Only error code 2 hides the head card list. Other failures leave it as shown.
                if (it.errorCode == 2) {
                    mNearbyHeadLineAdapter.notifyDataSetChanged()
                    mDatabind.homeHeadRv.gone()
                }
            })
        }
        viewModel.lineData.observe(this) {
            parseState(it, {
                // On failure the previous line list stays; an empty collection (code 100) empties it.
                mNearbyCollectionLineAdapter.setList(it)
            }, {
                if (it.errorCode == 100) mNearbyCollectionLineAdapter.setList(null)
            })
            // Both this observer and the station observer call finishRefresh, so whichever result
            // arrives first stops the spinner.
            mDatabind.refreshLayout.finishRefresh()
        }

        viewModel.bannerAD.observe(this) {
            // A null list is passed through as null. Otherwise the banner gets a new mutable list
            // built from the result.
            initBanner(it?.toMutableList())
        }
        viewModel.middleAD.observe(this) {
            // Only the first entry is shown. Its picture is loaded and an "exposure" report is
            // sent with its id. A null or empty result hides all four ad views.
            if (!it.isNullOrEmpty()) {
                mDatabind.flAdContent.visible()
                mDatabind.ivAd.visible()
                mDatabind.ivCloseAd.visible()
                mDatabind.slAdTip.visible()
                mDatabind.ivAd.load(it.get(0).ad_picture)
                viewModel.pushReport(it[0].id, "exposure")
            } else {
                mDatabind.flAdContent.gone()
                mDatabind.ivAd.gone()
                mDatabind.ivCloseAd.gone()
                mDatabind.slAdTip.gone()
            }
        }
        viewModel.selfDialogAD.observe(this) {
            // Three gates must all pass: a non-empty list, isPopAdShow false and the main screen
            // on tab 0. The exposure report is sent before the dialog opens.
            if (!it.isNullOrEmpty() && !viewModel.isPopAdShow && mMainViewModel.tabIndex == 0) {
                viewModel.pushReport(it[0].id, "exposure")
                val baseDialog =
                    AdDialog(requireContext(), it[0]) {
                        // AdDialog's callback sets isPopAdShow, which blocks another popup.
                        // onDismiss clears it, so a later emission can show again.
                        viewModel.isPopAdShow = true
                    }
                XPopup.Builder(requireContext())
                    .dismissOnTouchOutside(false)
                    .setPopupCallback(object : SimpleCallback() {
                        override fun onDismiss(popupView: BasePopupView?) {
                            // 弹窗显示/关闭的回调，可用于是否显示广告的判断
                            viewModel.isPopAdShow = false
                        }
                    })
                    //禁用返回键
                    .dismissOnBackPressed(false)
                    .asCustom(baseDialog).show()

            }
        }
        viewModel.thirdADType.observe(this) {
            // Picks the third-party ad slot. Any other ADType value is ignored.
            when (it) {
                ADType.HOME_BANNER -> getThirdBannerAd()
                ADType.HOME_DIALOG -> {
                    // Skipped when the fragment has no activity. The delayed show runs in
                    // lifecycleScope, so it stops when that scope is cancelled.
                    activity?.let {
                        lifecycleScope.launch {
                            showDialogAdAfterDelay(this@HomeFragment, it)
                        }
                    }
                }
                ADType.HOME_MIDDLE -> {
                    // Each HOME_MIDDLE emission creates a new MiddleAdUtils on flAdContent. The
                    // first callback shows the ad views, the second hides them and sets
                    // middleLineAdClose, and the third is empty.
                    val thirdADUtils = MiddleAdUtils(
                        requireActivity(),
                        mDatabind.flAdContent,
                        {
                            mDatabind.flAdContent.visible()
                            mDatabind.ivCloseAd.visible()
                            mDatabind.slAdTip.visible()
                        },
                        {
                            appViewModel.middleLineAdClose.value = true//关闭后 中间线路广告不再展示 只展示自营
                            mDatabind.flAdContent.gone()
                            mDatabind.ivCloseAd.gone()
                            mDatabind.slAdTip.gone()
                        },
                        {})
                    // Registered as a lifecycle observer before initMiddleAd so it receives this
                    // fragment's lifecycle events.
                    lifecycle.addObserver(thirdADUtils)
                    thirdADUtils.initMiddleAd()
                }
                else -> {}
            }
        }
        //切换城市
        viewModel.cityChangeBean.observe(this) {
            LoggerUtils.logD(TAG, "viewModel.cityChangeBean.observe")
            //定位城市
            val locationCityCode = MMKVUtil.decodeLocationCity("LOCATION_CITY")?.cityCode
                ?: ""
            val locationCity = MMKVUtil.decodeLocationCity("LOCATION_CITY")?.cityName
                ?: ""
            val hasLocation =
                XXPermissions.isGranted(requireContext(), Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION)
            LoggerUtils.logD(
                TAG,
                "viewModel.cityChangeBean.observe,\nlocationCityCode:$locationCityCode,\nlocationCity:$locationCity"
            )
            LoggerUtils.logD(TAG, "是否有定位权限,$hasLocation")
            // Branches are tried in order: no permission or no located code goes to
            // noLocationCity; a stored selected city is checked against both bean cities;
            // otherwise the located city alone decides.
            when {
                //没定位权限／定位失败
                !hasLocation || locationCityCode.isEmpty() -> {
                    LoggerUtils.logD(TAG, "!hasLocation || locationCityCode.isEmpty()")
                    noLocationCity(it)
                }

                //切换过城市
                MMKVUtil.decodeSelectCity("SELECT_CITY") != null -> {
                    MMKVUtil.decodeSelectCity("SELECT_CITY")?.let { select ->
                        LoggerUtils.logD(TAG, "MMKVUtil.decodeSelectCity:$select")
                        // locationIs and selectIs are true when the code equals either ySwitchs or
                        // nSwitchs. For example, a located code outside both with a selection
                        // equal to ySwitchs takes the second branch and refreshes with no dialog.
                        val locationIs =
                            locationCityCode == it.ySwitchs?.cityCode || locationCityCode == it.nSwitchs?.cityCode
                        val selectIs =
                            select.cityCode == it.ySwitchs?.cityCode || select.cityCode == it.nSwitchs?.cityCode
                        when {
                            //定位城市不是开通城市 选择城市不是开通
                            locationIs.not() && selectIs.not() -> {
                                LoggerUtils.logD(TAG, "111000")
                                mDatabind.groupLocationTip.gone()
                                appViewModel.selectCityNeedLocationLatLag.value = false
                                LoggerUtils.logD(
                                    TAG,
                                    "定位城市不是开通城市 选择城市不是开通,selectCityNeedLocationLatLag${appViewModel.selectCityNeedLocationLatLag.value}"
                                )
                                showCityChangeDialog(
                                    it,
                                    "检测到您的定位城市为$locationCity",
                                    "暂未开通服务，敬请期待",
                                    false
                                )
                            }
                            //定位城市不是开通城市 选择城市是开通的,直接刷新首页开通城市
                            locationIs.not() && selectIs -> {
                                LoggerUtils.logD(TAG, "111555")
                                mDatabind.groupLocationTip.gone()
                                appViewModel.selectCityNeedLocationLatLag.value = false
                                LoggerUtils.logD(
                                    TAG,
                                    "定位城市不是开通城市 选择城市是开通（不需要弹窗,selectCityNeedLocationLatLag${appViewModel.selectCityNeedLocationLatLag.value}"
                                )
                                onRefresh()
                            }
                            //定位城市是开通城市 选择城市不是开通
                            locationIs && selectIs.not() -> {
                                LoggerUtils.logD(TAG, "111556")
                                mDatabind.groupLocationTip.gone()
                                //切换城市弹窗
                                showCityChangeDialog(
                                    it,
                                    "检测到您的定位城市为",
                                    locationCity,
                                    true
                                )
                            }
                            //定位城市和选择城市都是开通
                            else -> {
                                LoggerUtils.logD(TAG, "111557")
                                // HOME_NEED_LOCATION_CHANGE is set to true by this branch and by
                                // the nSwitchs choice in showCityChangeDialog, and to false by the
                                // ySwitchs choice. It decides between showing the tip banner and
                                // opening a new dialog.
                                if (MMKVUtil.decodeBoolean("HOME_NEED_LOCATION_CHANGE")) {
                                    //2次进入app
                                    if (locationCityCode == select.cityCode) {
                                        mDatabind.groupLocationTip.gone()
                                        LoggerUtils.logD(TAG, "111559")
                                        appViewModel.selectCityNeedLocationLatLag.value = true
                                    } else {
                                        LoggerUtils.logD(TAG, "111560")
                                        appViewModel.selectCityNeedLocationLatLag.value = false
                                        LoggerUtils.logD(
                                            TAG,
                                            "111,selectCityNeedLocationLatLag,${appViewModel.selectCityNeedLocationLatLag.value}"
                                        )
                                        mDatabind.groupLocationTip.visible()
                                        MMKVUtil.encode("HOME_NEED_LOCATION_CHANGE", true)
                                        if (it.ySwitchs != null) {
                                            mDatabind.tvLocationTip.setText("您似乎位于${it.ySwitchs!!.cityName},")
                                        }
                                    }
                                    onRefresh()
                                } else {
                                    mDatabind.groupLocationTip.gone()
                                    // Without the flag, a matching code refreshes directly, while
                                    // a differing code asks the user through the city dialog.
                                    if (locationCityCode == select.cityCode) {
                                        //一次进入app
                                        LoggerUtils.logD(TAG, "111558")
                                        appViewModel.selectCityNeedLocationLatLag.value = true
                                        onRefresh()
                                    } else {
                                        //切换城市弹窗
                                        showCityChangeDialog(
                                            it,
                                            "检测到您的定位城市为",
                                            locationCity,
                                            true
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

                //定位
                else -> {
                    mDatabind.groupLocationTip.gone()
                    // No city has been stored yet, so a located code that matches one bean city
                    // becomes the selected city. If it equals both codes, ySwitchs is encoded last
                    // and ends up stored.
                    if (locationCityCode == it.ySwitchs?.cityCode || locationCityCode == it.nSwitchs?.cityCode) {
                        LoggerUtils.logD(TAG, "1119999")
                        appViewModel.selectCityNeedLocationLatLag.value = true
                        if (locationCityCode == it.nSwitchs?.cityCode) {
                            MMKVUtil.encodeSelectCity("SELECT_CITY", it.nSwitchs)
                        }
                        if (locationCityCode == it.ySwitchs?.cityCode) {
                            MMKVUtil.encodeSelectCity("SELECT_CITY", it.ySwitchs)
                        }
                        onRefresh()
                    } else {
                        // A located city that matches neither bean city gets the "not yet open"
                        // dialog and nothing is stored.
                        showCityChangeDialog(
                            it,
                            "检测到您的定位城市为$locationCity",
                            "暂未开通服务，敬请期待",
                            false
                        )
                    }
                }
            }
        }
        //监听主activity是否可见
        LiveEventBus.get<MainActivityStateEvent>("MAIN_ACTIVITY_STATE").observe(this) {
            it?.let {
                // isVisible follows this event: true only when the main activity resumes on the
                // HOME tab. The polling callbacks in getStation and getLine check it, so a false
                // value pauses fetching without cancelling the timers.
                if (it.isResume && it.type == HomeBottomTabView.HOME) {
                    loge("HomeFragment== $it", "主页状态")
                    mainStatusBarStyle(mDatabind.viewLine)
                    viewModel.isVisible = true
                    onRefresh()
                    // The permission bar shows only while location permission is not granted.
                    mDatabind.llLocationPermission.visibleOrGone(
                        !XXPermissions.isGranted(
                            requireContext(),
                            locations
                        )
                    )

                } else {
                    viewModel.isVisible = false
                }
                // Runs for every event, whatever tab it names. The service is started only with
                // permission and only when ServiceUtils reports it is not running, so a running
                // service keeps its Config flags.
                if (XXPermissions.isGranted(requireContext(), locations)) {
                    //判断服务是否启动
                    if (!ServiceUtils.isServiceRunning(
                            requireContext(),
                            LocationService::class.java
                        )
                    ) {
                        //获取定位
                        Config.locationResult = false
                        Config.hasCityCode = false
                        // startForegroundService exists only from API 26 (O), hence the version
                        // check before choosing it over startService.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            //службы переднего плана
                            requireContext().startForegroundService(
                                Intent(
                                    requireContext(),
                                    LocationService::class.java
                                )
                            )

                        } else {
                            //службы
                            requireContext().startService(
                                Intent(
                                    requireContext(),
                                    LocationService::class.java
                                )
                            )
                        }
                    }
                }
            }
        }
        // observeSticky also delivers the latest style event already posted, so the background and
        // search bar style apply as soon as the observer is bound.
        LiveEventBus.get<Any>("APP_STYLE_CHANGE").observeSticky(this) {
            //背景变化
            initViewBg()
            mDatabind.homeSearchView.refViewStyle()
        }
        //公告
        viewModel.messageListBean.observe(this) { it ->
            it?.let {
                val mVerticalOffsetAdapter = MarqueeViewAdapter(requireContext(), it)
                // An empty notice list gets a single placeholder item. Flipping runs only with
                // more than one item: 1 notice stops it, 3 start it.
                if (it.isEmpty()) {
                    val messageListBean = MessageListBean()
                    messageListBean.content = "暂无公告"
                    it.add(messageListBean)
                }
                if (it.size > 1) {
                    mDatabind.downNotifyTv.startFlip()
                } else {
                    mDatabind.downNotifyTv.stopFilp()
                }
                mDatabind.downNotifyTv.setAdapter(mVerticalOffsetAdapter)
                mVerticalOffsetAdapter.setOnItemClickListener { position, view ->
                    val item = mVerticalOffsetAdapter.getItem(position)
                    // Only items with a non-null id open the detail page, which receives the id as
                    // a string and type "1".
                    if (null != item.id) {
                        activity?.let {
                            it.startActivity(
                                Intent(
                                    it, AnnouncementDetailsActivity::class.java
                                ).putExtras(
                                    "id" to item.id.toString(), "type" to "1"
                                )
                            )
                        }
                    }
                }
            }
        }
        //广播通知 获取定位成功 刷新附近站点／线路
        LiveEventBus.get<Any>(" ACCESS_FINE_LOCATION_SUCCESS")
            .observeSticky(this) {
                LogUtils.dTag(TAG, "EventConfig.ACCESS_FINE_LOCATION_SUCCESS observe")
                // Re-checks the city state and restarts both polling timers whatever tab is
                // selected. Because the observer is sticky, an event posted earlier also triggers
                // this when the observer is bound.
                viewModel.getCityChangeState()
                getStation()
                getLine()
            }

        viewModel.noticeOpenOrCloseState.observe(this) {
            // Acts only on a true emission. nowNoticeState chooses the toast: true gives "closed"
            // and false gives "opened". A null value shows no toast but still restarts line
            // polling.
            if (it == true) {
                if (viewModel.nowNoticeState == true) {
                    Toaster.show("已关闭提醒")
                }
                if (viewModel.nowNoticeState == false) {
                    Toaster.show("已开启提醒")
                }
                getLine()
            }
        }

        viewModel.column.observe(this) {
            // A null or empty column list hides both the grid and its indicator.
            mDatabind.rvColumn.visibleOrGone(!(it.isNullOrEmpty()))
            mDatabind.llIndicator.visibleOrGone(!(it.isNullOrEmpty()))
            mColumnAdapter.setList(it)
            // The dot count is read from layoutManager after the new list is set. The page
            // listener is attached again on every emission and keeps the selected dot and the dot
            // count in step with the grid.
            mDatabind.llIndicator.setIndicatorData(layoutManager.totalPageCount)
            layoutManager.setPageListener(object : PagerGridLayoutManager.PageListener {
                override fun onPageSelect(pageIndex: Int) {
                    mDatabind.llIndicator.currentPosition = pageIndex
                }

                override fun onPageSizeChanged(pageSize: Int) {
                    mDatabind.llIndicator.setIndicatorData(layoutManager.totalPageCount)
                }
            })
        }
    }

    /**
     * Clears the stored located city, turns selectCityNeedLocationLatLag off and refreshes. Then a
     * stored selection matching neither bean city gets the "not yet open" dialog. With no stored
     * selection, ySwitchs is adopted, or nothing happens when it is null.
     */
    private fun noLocationCity(it: CityChangeBean) {
        LoggerUtils.logD(TAG, "noLocationCity")
        //没有定位权限
        MMKVUtil.removeKey("LOCATION_CITY")
        mDatabind.groupLocationTip.gone()
        LoggerUtils.logD(TAG, "1118888")
        appViewModel.selectCityNeedLocationLatLag.value = false
        LoggerUtils.logD(
            TAG,
            "10222,selectCityNeedLocationLatLag,${appViewModel.selectCityNeedLocationLatLag.value}"
        )
        // onRefresh runs before any city is stored here. When ySwitchs is adopted below,
        // changeCityUpdate restarts the current tab's timer again with the new city.
        onRefresh()
        val selectCityBean = MMKVUtil.decodeSelectCity("SELECT_CITY")
        if (selectCityBean != null) {
            if ((selectCityBean.cityCode != it.ySwitchs?.cityCode && selectCityBean.cityCode != it.nSwitchs?.cityCode)
            ) {
                showCityChangeDialog(
                    it,
                    "检测到您的选择城市为${selectCityBean.cityName}",
                    "暂未开通服务，敬请期待",
                    false
                )
            }
        } else {
            it.ySwitchs?.let { city ->
                changeCityUpdate(city)
            }
        }
    }

    private fun showCityChangeDialog(
        it: CityChangeBean,
        title: String,
        cityName: String,
        isCheckLocation: Boolean
    ) {
        // Any open city dialog is dismissed and dropped first, so at most one is referenced at a
        // time.
        cityChangeDialog?.dismiss()
        cityChangeDialog = null
        cityChangeDialog =
            CityChangeDialog(title, cityName, requireContext(), {
                // The first callback acts on nSwitchs and the second on ySwitchs. Each runs 100 ms
                // later on the root view's queue and does nothing if its city is null.
                mDatabind.root.postDelayed({
                    it.nSwitchs?.let { city ->
                        if (isCheckLocation) {
                            LoggerUtils.logD(TAG, "111550999")
                            appViewModel.selectCityNeedLocationLatLag.value = false
                            LoggerUtils.logD(
                                TAG,
                                "33333,showCityChangeDialog,selectCityNeedLocationLatLag,${appViewModel.selectCityNeedLocationLatLag.value}"
                            )
                            mDatabind.groupLocationTip.visible()
                            MMKVUtil.encode("HOME_NEED_LOCATION_CHANGE", true)
                            if (it.ySwitchs != null) {
                                mDatabind.tvLocationTip.setText("您似乎位于${it.ySwitchs!!.cityName},")
                            }
                        }
                        changeCityUpdate(city)
                        appViewModel.getThemePackageUrl()
                    }
                }, 100)
            }, {
                mDatabind.root.postDelayed({
                    it.ySwitchs?.let { city ->
                        if (isCheckLocation) {
                            LoggerUtils.logD(TAG, "11155598888")
                            appViewModel.selectCityNeedLocationLatLag.value = true
                            mDatabind.groupLocationTip.gone()
                            // The located coordinates are copied onto the ySwitchs bean before
                            // changeCityUpdate stores it, so SELECT_CITY carries the device
                            // position.
                            val locationCity = MMKVUtil.decodeLocationCity("LOCATION_CITY")
                            if (locationCity != null) {
                                city.latitude = locationCity.latitude
                                city.longitude = locationCity.longitude
                            }
                            MMKVUtil.encode("HOME_NEED_LOCATION_CHANGE", false)
                        }
                        changeCityUpdate(city)
                        appViewModel.getThemePackageUrl()
                    }
                }, 100)
            })
        XPopup.Builder(requireContext())
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(cityChangeDialog!!).show()
    }


    /**
     * Resumes video only for banner entries with contentType 4. Other entries are left as they
     * are.
     */
    override fun onResume() {
        super.onResume()
        bannerDataList.forEach {
            if (it.adInfo.contentType == 4) {
                it.resumeVideo()
            }
        }
    }

    /**
     * 默认城市更新
     */
    fun changeCityUpdate(city: CityBean) {
        LogUtils.dTag(TAG, "changeCityUpdate")
        MMKVUtil.encodeSelectCity("SELECT_CITY", city)
        refreshAdAndNotice()
        //首页顶部城市更新
        mDatabind.homeSearchView.setCityName(city.cityName)
        //刷新当前城市站点／线路
        if (viewModel.type == HomeStationTabView.LINE) {
            getLine()
        } else if (viewModel.type == HomeStationTabView.STATION) {
            getStation()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only on a fresh start. Recreation from saved state skips the city check, update
        // prompt and ad requests.
        if (savedInstanceState == null) {
            LogUtils.dTag(TAG, "initData")
            viewModel.getCityChangeState()
            // The popup ad is requested only after suspendUpdateApp resumes, so it never opens
            // while the update dialog is still up.
            lifecycleScope.launch {
                //检测app是否有更新
                suspendUpdateApp()
                viewModel.getAdvertInfo(ADType.HOME_DIALOG)
            }
            refreshAdAndNotice()
        }
    }

    private var cityChangeDialog: CityChangeDialog? = null

    //app更新弹窗
    private suspend fun suspendUpdateApp() = suspendCoroutine { cont ->
        LogUtils.dTag(TAG, "版本升级弹窗,suspendUpdateApp")
        val updateBean = MMKVUtil.decodeUpdateBean()
        updateBean?.let {
            if (it.isneedupdate) {
                val baseDialog = UpdateDialog(requireActivity(), updateBean).apply {
                    setOnDialogDismiss {
                        cont.resume(true)
                    }
                }
                XPopup.Builder(requireActivity())
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(baseDialog).show()
            } else {
                cont.resume(false)
            }
        } ?: run {
            cont.resume(false)
        }
    }

    /**
     * Restarts only the selected tab's timer, unlike onDownRef. The tip is hidden only when both
     * codes are non-empty and equal. The city name falls back from the selected city to the
     * located city, then to the built-in default name.
     */
    private fun onRefresh() {
        LogUtils.dTag(TAG, "onRefresh")
        viewModel.queryColumnList()
        if (viewModel.type == HomeStationTabView.LINE) {
            getLine()
        }
        if (viewModel.type == HomeStationTabView.STATION) {
            getStation()
        }
        val selectCity = MMKVUtil.decodeSelectCity("SELECT_CITY")
        val locationCityCode = MMKVUtil.decodeLocationCity("LOCATION_CITY")?.cityCode ?: ""
        val selectCityCode = selectCity?.cityCode ?: ""
        //定位城市与选择城市一致时隐藏定位提示
        if (locationCityCode.isNotEmpty() && selectCityCode.isNotEmpty() && locationCityCode == selectCityCode) {
            mDatabind.groupLocationTip.gone()
        }
        selectCity?.let {
            mDatabind.homeSearchView.setCityName(it.cityName)
        } ?: run {
            mDatabind.homeSearchView.setCityName(
                MMKVUtil.decodeLocationCity("LOCATION_CITY")?.cityName ?: "邯郸"
            )
        }
        //关怀模式
        mDatabind.llCareRoot.visibleOrGone(MMKVUtil.decodeBoolean("APP_STYLE"))
        mDatabind.homeStationTabView.setTextViewSize()
        mDatabind.ivStation.apply {
            setViewStyleHeightAndWidth(
                DimenUtils.dp2px(requireContext(), 14f),
                DimenUtils.dp2px(requireContext(), 15f),
                DimenUtils.dp2px(requireContext(), 16f),
                DimenUtils.dp2px(requireContext(), 18f)
            )
        }
        mDatabind.tvStationName.setStyleTextSize(
            DimenUtils.dp2px(requireContext(), 15f).toFloat(),
            DimenUtils.dp2px(requireContext(), 17f).toFloat()
        )
        mDatabind.tvNearStationTag.setStyleTextSize(
            DimenUtils.dp2px(requireContext(), 10f).toFloat(),
            DimenUtils.dp2px(requireContext(), 13f).toFloat()
        )
        mDatabind.tvDistance.setStyleTextSize(
            DimenUtils.dp2px(requireContext(), 12f).toFloat(),
            DimenUtils.dp2px(requireContext(), 15f).toFloat()
        )
        mDatabind.tvExpansion.setStyleTextSize(
            DimenUtils.dp2px(requireContext(), 10f).toFloat(),
            DimenUtils.dp2px(requireContext(), 13f).toFloat()
        )
    }

    /**
     * Covers the banner and middle ads and the notice. The popup ad is left out because
     * onViewCreated requests it after the update check.
     */
    private fun refreshAdAndNotice() {
        viewModel.getAdvertInfo(ADType.HOME_BANNER)
        viewModel.getAdvertInfo(ADType.HOME_MIDDLE)
        viewModel.getNotice()
    }

    /**
     * Empty: this fragment shows no loading indicator through these overrides.
     */
    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }

    fun getStation() {
        LogUtils.dTag(TAG, "getStation")

        // The old job is cancelled before a new one starts, so at most one station timer runs.
        // Each tick fetches only while isVisible is true.
        stationCountDownCoroutine?.cancel()
        stationCountDownCoroutine = countDownCoroutine(Int.MAX_VALUE, 15, lifecycleScope,
            {
                if (viewModel.isVisible)
                    viewModel.getStation()
            })
    }

    fun getLine() {
        // Same single-job rule as getStation, for the line list. onDownRef and the
        // location-success event start both timers at once.
        lineCountDownCoroutine?.cancel()
        lineCountDownCoroutine = countDownCoroutine(Int.MAX_VALUE, 15, lifecycleScope,
            {
                if (viewModel.isVisible)
                    viewModel.getLine()
            })
    }


    /**
     * Empty: first data loading is done in onViewCreated and initView instead.
     */
    override fun lazyLoadData() {
    }

    /**
     * The timers run in lifecycleScope and are also cancelled here explicitly. The express ad and
     * banner resources are released after them.
     */
    override fun onDestroy() {
        super.onDestroy()
        stationCountDownCoroutine?.cancel()
        lineCountDownCoroutine?.cancel()
        expressAdCallBack?.destroy()
        releaseBannerListener()
        destroyBannerAd()
    }

    /**
     * The message comes back through mCouponAlertMsg, whose observer shows the dialog only when
     * the text is non-empty.
     */
    internal fun showCouponAlertMsg() {
        viewModel.getCouponAlertMsg()
    }
}
