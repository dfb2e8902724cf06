/*
 * Extension functions on HomeFragment that set up the home screen: skin-aware background and
 * colours, click handling for the search bar, scan, city switch and location prompts, the
 * nearby-station, collected-line, column and head-station lists, a local image banner, and ads
 * loaded through ReaperAdSDK. Every function works on the fragment's shared binding, view model
 * and adapters. The list click handlers turn a clicked item into a LineParam or StationParam and
 * start LineActivity or StationLinePlanningActivity. The banner view is rebuilt each time
 * initBanner or showAd runs, and the last call decides which adapter it holds. getThirdBannerAd
 * tears down the previous ads and listener before it loads new ones.
 */
package com.landario.zuogongjiao.app.ui.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.norrinix.loader.ReaperAdSDK
import com.norrinix.loader.adspace.ReaperAdSpace
import com.norrinix.loader.adspace.ReaperBannerPositionAdSpace
import com.norrinix.loader.listener.BannerPositionAdListenerImpl
import com.norrinix.loader.listener.InteractionExpressAdCallBack
import com.norrinix.loader.listener.InteractionExpressAdListener
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.XXPermissions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landario.baselibrary.ext.loge
import com.landario.baselibrary.ext.parseState
import com.landario.baselibrary.ext.view.gone
import com.landario.baselibrary.ext.view.visible
import com.landario.baselibrary.ext.view.visibleOrGone
import com.landario.baselibrary.ext.view.notNull
import com.landario.baselibrary.util.putExtras
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.base.MyApplication
import com.landario.zuogongjiao.app.base.appViewModel
import com.landario.zuogongjiao.app.databinding.HomeLineEmptyBinding
import com.landario.zuogongjiao.app.dialog.PermissionDialog
import com.landario.zuogongjiao.app.ext.setOnSingleClickListener
import com.landario.zuogongjiao.app.ui.citys.CitySelectActivity
import com.landario.zuogongjiao.app.ui.green.activity.GreenTravelActivity
import com.landario.zuogongjiao.app.ui.home.adapter.ColumAdapterUtils
import com.landario.zuogongjiao.app.ui.home.model.ADInfo
import com.landario.zuogongjiao.app.ui.line.activity.LineActivity
import com.landario.zuogongjiao.app.ui.line.activity.StationLinePlanningActivity
import com.landario.zuogongjiao.app.ui.line.model.LineParam
import com.landario.zuogongjiao.app.ui.line.model.StationParam
import com.landario.zuogongjiao.app.ui.login.activity.LoginActivity
import com.landario.zuogongjiao.app.ui.main.MainActivity
import com.landario.zuogongjiao.app.ui.search.activity.SearchActivity
import com.landario.zuogongjiao.app.ui.search.model.StationsBean
import com.landario.zuogongjiao.app.util.DimenUtils
import com.landario.zuogongjiao.app.util.MMKVUtil
import com.landario.zuogongjiao.app.util.ScreenUtil
import com.landario.zuogongjiao.app.util.SkinUtils
import com.landario.zuogongjiao.app.widget.banner.BannerIndicator
import com.landario.zuogongjiao.app.widget.banner.ImageAdapter
import com.landario.zuogongjiao.app.widget.banner.ThreeBannerAdapter
import com.landario.zuogongjiao.app.widget.home.HomeBottomTabView
import com.landario.zuogongjiao.app.widget.home.HomeSearchView
import com.landario.zuogongjiao.app.widget.home.HomeStationTabView
import com.landario.zuogongjiao.app.widget.pagelayoutmannage.PagerGridSnapHelper
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.youth.banner.listener.OnPageChangeListener

import kotlin.jvm.internal.Ref

/**
 * Uses a two-level fallback: with no skin resources at all, or a skin that lacks "home_bg", the
 * background falls back to the bundled R.mipmap.home_bg.
 */
fun HomeFragment.initViewBg() {
    SkinUtils.getSkinResources(requireContext())?.let {
        val home_bg =
            SkinUtils.run { it.getMipmap(requireContext(), "home_bg") }
        if (home_bg != null) {
            mDatabind.llRoot.background=home_bg
        } else {
            mDatabind.llRoot.setBackgroundResource(R.mipmap.home_bg)
        }
    } ?: run {
        mDatabind.llRoot.setBackgroundResource(R.mipmap.home_bg)
    }
    // Uses the same fallback for the location tip's text colour: the skin's colour when present,
    // otherwise the app's own colour resource.
    SkinUtils.getSkinResources(requireContext())?.let {
        val tvLocationTipFF0086FF =
            SkinUtils.run { it.getSkinColor(requireContext(), "tv_location_tip_FF0086FF") }
        if (tvLocationTipFF0086FF != null) {
            mDatabind.tvLocationTipClick.setTextColor(
                tvLocationTipFF0086FF
            )
        } else {
            mDatabind.tvLocationTipClick.setTextColor(resources.getColor(R.color.tv_location_tip_FF0086FF))
        }
    } ?: run {
        mDatabind.tvLocationTipClick.setTextColor(resources.getColor(R.color.tv_location_tip_FF0086FF))
    }

}

/**
 * Sets the initial state, with the nearby-station list shown and the collected-line list hidden,
 * then attaches the click handlers.
 */
fun HomeFragment.initEventAndViewFirstState() {
    mDatabind.homeStationRv.visible()
    mDatabind.homeLineRv.gone()
    mDatabind.tvLocationTipClick.setOnSingleClickListener {
        // Acts only when the city-change data holds a switch target. It then flags that city
        // selection should use the located lat/lng and hides the tip. It also copies the target's
        // coordinates onto the decoded location-city object.
        viewModel.cityChangeBean.value?.let {
            //切换到定位城市
            it.ySwitchs?.let { item ->
                appViewModel.selectCityNeedLocationLatLag.value = true
                mDatabind.groupLocationTip.gone()
                MMKVUtil.decodeLocationCity("LOCATION_CITY")?.let { cityItem ->
                    cityItem.latitude = item.latitude
                    cityItem.longitude = item.longitude
                }
                // The city is switched first, then the theme package is requested for it, and only
                // then is the change broadcast on the bus.
                changeCityUpdate(item)
                appViewModel.getThemePackageUrl()
                LiveEventBus.get<Any>("MAIN_CHANGE_CITY_STATE")
                    .post(true)

            }
        }
    }

    // Only the first middle ad is used, and a click does nothing when that ad has no link.
    mDatabind.ivAd.setOnSingleClickListener {
        viewModel.middleAD.value?.let {
            if (!it.isNullOrEmpty()) {
                if (it[0].link_url.isNullOrEmpty()) return@let
                ColumAdapterUtils.onAdClick(requireActivity(), it[0])
            }
        }
    }

    mDatabind.ivHomeSearch.setOnSingleClickListener {
        activity?.let {
            it.startActivity(Intent(it, SearchActivity::class.java).putExtras())
        }
    }
    // A logged-in user is switched to MainActivity's scan tab, and anyone else is sent to login.
    // Any exception is swallowed, so the click then does nothing; this includes the cast failing
    // when the host is not a MainActivity.
    mDatabind.ivHomeCode.setOnSingleClickListener {
        try {
            val user = MMKVUtil.decodeUser("user")
            if (user != null) {
                (activity as MainActivity).changeFragment(HomeBottomTabView.SCAN)

            } else {
                activity?.let {
                    it.startActivity(Intent(it, LoginActivity::class.java).putExtras())
                }
            }
        } catch (e: Throwable) {
            // 异常忽略
        }
    }

}

/**
 * Issues the permission request first. If location is still not granted and the stored flag is
 * false, a top-sliding explanation dialog is shown over the system prompt. The dialog is kept in
 * the fragment's locationDialog field, which the camera path below also uses.
 */
fun HomeFragment.initPermissionView() {
    mDatabind.tvGetLocation.setOnSingleClickListener {
        XXPermissions.with(this)
            .permission(locations)
            .request(LocationPermissionCallback(this@initPermissionView as HomeFragment))
        if (!XXPermissions.isGranted(requireActivity(), locations) && !MMKVUtil.decodeBoolean(" Permission_ACCESS_FINE_LOCATION")
        ) {
            locationDialog = PermissionDialog(
                requireActivity(),
                ImmersionBar.getActionBarHeight(this),
                resources.getString(R.string.tv_permission_location_title),
                resources.getString(R.string.tv_permission_location_content)
            )
            XPopup.Builder(requireActivity())
                .popupWidth(ScreenUtil.getScreenWidthPixels(MyApplication.mContext)).popupAnimation(
                PopupAnimation.TranslateFromTop
            )
                .asCustom(locationDialog).show()
        }
    }
}

/**
 * onScan is handed to the camera permission callback. When launch is null, tapping the city
 * selector does nothing.
 */
fun HomeFragment.initTopView(onScan: (String) -> Unit) {
    val requestPermission = arrayOf(Manifest.permission.CAMERA)
    mDatabind.homeSearchView.setOnViewClick {
        when (it) {
            HomeSearchView.HomeViewSearch.TvSelectCity -> {
                launch?.launch(Intent(activity, CitySelectActivity::class.java))
            }

            HomeSearchView.HomeViewSearch.IvScan -> {
                // Scanning requires a stored user; otherwise the login screen opens instead.
                if (MMKVUtil.decodeUser("user") != null) {
                    XXPermissions.with(this)
                        .permission(requestPermission)
                        .request(TopViewPermissionCallback(this@initTopView, onScan))
                    // This dialog appears whenever the camera permission is not yet granted;
                    // unlike the location path, no stored flag is checked.
                    if (!XXPermissions.isGranted(requireActivity(), requestPermission)) {
                        locationDialog = PermissionDialog(
                            requireActivity(),
                            ImmersionBar.getActionBarHeight(this),
                            resources.getString(R.string.tv_permission_camera_title),
                            resources.getString(R.string.tv_permission_camera_content)
                        )
                        XPopup.Builder(requireActivity())
                            .popupWidth(ScreenUtil.getScreenWidthPixels(MyApplication.mContext))
                            .popupAnimation(PopupAnimation.TranslateFromTop)
                            .asCustom(locationDialog).show()
                    }
                } else {
                    activity?.let {
                        it.startActivity(Intent(it, LoginActivity::class.java).putExtras())
                    }
                }
            }
            HomeSearchView.HomeViewSearch.ViewSearch -> {
                activity?.let {
                    it.startActivity(Intent(it, SearchActivity::class.java).putExtras())
                }
            }
        }
    }
}

/**
 * A click plans from the tapped station. A missing name becomes "", a missing reverse station
 * becomes an empty name and id with 0.0 coordinates and distance, and a missing special becomes 0.
 */
fun HomeFragment.initStationRv() {
    mDatabind.homeStationRv.adapter = mNearbyStationAdapter

    mNearbyStationAdapter.setOnItemClickListener { adapter, view, position ->
        val data = mNearbyStationAdapter.getItem(position)
        startStationLinePlanning(
            data.name ?: "",
            data.direction,
            data.latitude,
            data.longitude,
            data.stationId.toString(),
            data.distance,
            data.reverseStation?.name ?: "",
            data.reverseStation?.stationId ?: "",
            data.reverseStation?.latitude ?: 0.0,
            data.reverseStation?.longitude ?: 0.0,
            data.reverseStation?.distance ?: 0.0, data.special ?: 0
        )
    }
}

/**
 * The empty view reads "no collected lines". Clicks on an item's iv_notice child toggle that
 * line's notice through the view model, while clicks elsewhere open the line.
 */
fun HomeFragment.initLineRv() {
    mDatabind.homeLineRv.adapter = mNearbyCollectionLineAdapter
    val bindView = HomeLineEmptyBinding.inflate(
        layoutInflater,
        mDatabind.homeLineRv,
        false
    )
    bindView.tvTip.text = "暂无收藏的线路"
    mNearbyCollectionLineAdapter.setEmptyView(bindView.root)
    mNearbyCollectionLineAdapter.addChildClickViewIds(R.id.iv_notice)
    mNearbyCollectionLineAdapter.setOnItemClickListener { adapter, view, position ->
        val lineParam = LineParam()
        val result = mNearbyCollectionLineAdapter.getItem(position)
        // Only non-null fields are copied, so LineParam keeps its own defaults for the rest. The
        // item's stationNo becomes the destination station number.
        result.direction?.let {
            lineParam.direction = it
        }
        result.routeId?.let {
            lineParam.routeId = it
        }
        result.routeName?.let {
            lineParam.routeName = it
        }
        result.boundStation?.let {
            lineParam.boundStation = it
        }
        result.stationNo?.let {
            lineParam.destStationNo = it
        }
        activity?.let {
            it.startActivity(
                Intent(it, LineActivity::class.java).putExtras(
                    "route" to lineParam
                )
            )
        }

    }
    mNearbyCollectionLineAdapter.setOnItemChildClickListener { adapter, view, position ->
        val data = mNearbyCollectionLineAdapter.getItem(position)
        viewModel.setLineNoticeOpenOrClose(data)
    }
}

/**
 * The column grid scrolls page by page through PagerGridSnapHelper.
 */
fun HomeFragment.initColumnRv() {
    mDatabind.rvColumn.layoutManager = layoutManager
    PagerGridSnapHelper().attachToRecyclerView(mDatabind.rvColumn)
    mDatabind.rvColumn.adapter = mColumnAdapter
    mColumnAdapter.setOnItemClickListener { adapter, view, position ->
        val result = mColumnAdapter.getItem(position)
        // The integration event is recorded only when the column has an id, and the column action
        // runs either way. activity!! throws if the fragment is detached.
        result?.id?.let { mEventViewModel.addIntegrationInfoByColumn(it) }
        ColumAdapterUtils.onColumClick(activity!!,result)
    }
}

fun HomeFragment.initHeadView() {
    // The view's tag must already hold a StationsBean; a null tag or one of another type makes the
    // cast throw.
    mDatabind.viewRoot.setOnSingleClickListener {
        val data = it.tag as StationsBean
        startStationLinePlanning(
            data.name,
            data.direction,
            data.latitude,
            data.longitude,
            data.stationId,
            data.distance,
            data.reverseStation?.name ?: "",
            data.reverseStation?.stationId ?: "",
            data.reverseStation?.latitude ?: 0.0,
            data.reverseStation?.longitude ?: 0.0,
            data.reverseStation?.distance ?: 0.0, data.special ?: 0
        )
    }
    // Closing the ad only hides its container and releases nothing.
    mDatabind.ivCloseAd.setOnSingleClickListener {
        mDatabind.flAdContent.gone()
    }
    val bindView = HomeLineEmptyBinding.inflate(
        layoutInflater,
        mDatabind.homeHeadRv,
        false
    )
    bindView.tvTip.text = "暂无附近站点"
    mNearbyHeadLineAdapter.setEmptyView(bindView.root)
    mDatabind.homeHeadRv.adapter = mNearbyHeadLineAdapter
    // Nested scrolling is turned off so this list does not scroll on its own inside its scrolling
    // parent.
    mDatabind.homeHeadRv.isNestedScrollingEnabled = false
    mNearbyHeadLineAdapter.setOnItemClickListener { adapter, view, position ->
        val result = mNearbyHeadLineAdapter.getItem(position)
        val lineParam = LineParam()
        result.direction?.let {
            lineParam.direction = it
        }
        lineParam.routeId = result.routeId
        lineParam.routeName = result.routeName
        // The destination is taken from the title with the "开往" marker removed, so "开往火车站" becomes
        // "火车站".
        lineParam.boundStation = result.title.replace("开往", "")
        lineParam.destStationNo = result.stationNo
        activity?.let {
            it.startActivity(
                Intent(it, LineActivity::class.java).putExtras(
                    "route" to lineParam
                )
            )
        }
    }
}

/**
 * Packs the station and its reverse station into a StationParam under the "station" key. Nothing
 * starts when the fragment has no activity.
 */
fun HomeFragment.startStationLinePlanning(
    name: String = "",
    direction: Int,
    latitude: Double,
    longitude: Double,
    stationId: String,
    distance: Double,
    reverseStationName: String,
    reverseStationId: String,
    reverseLat: Double,
    reverseLng: Double,
    reverseDistance: Double, special: Int = 0
) {
    val stationParam = StationParam()
    stationParam.stationName = name
    stationParam.direction = direction
    stationParam.distance = distance
    stationParam.lat = latitude
    stationParam.lng = longitude
    stationParam.stationId = stationId
    stationParam.reverseStationId = reverseStationId
    stationParam.reverseStationName = reverseStationName
    stationParam.reverseLat = reverseLat
    stationParam.reverseLng = reverseLng
    stationParam.reverseDistance = reverseDistance
    stationParam.special = special
    val pair = Pair("station", stationParam)
    activity?.let {
        it.startActivity(
            Intent(
                it,
                StationLinePlanningActivity::class.java
            ).putExtras(pair)
        )
    }
}

fun HomeFragment.initStationTan() {
    mDatabind.homeStationTabView.setOnClick { tabType ->
        when (tabType) {
            HomeStationTabView.STATION -> {
                // The STATION tab sets the view model's type, shows the station area and hides the
                // line list. It cancels the line countdown coroutine before reloading stations, so
                // line refreshing stops while stations are shown.
                mDatabind.homeStationTabView.setViewInvertingState(true)
                viewModel.type = tabType
                mDatabind.stationRoot.visibleOrGone(tabType == HomeStationTabView.STATION)
                mDatabind.homeLineRv.visibleOrGone(tabType == HomeStationTabView.LINE)
                lineCountDownCoroutine?.cancel()
                getStation()
            }

            HomeStationTabView.LINE -> {
                // The LINE tab switches only for a stored user, through StationTabSwitchLambda;
                // otherwise login opens.
                MMKVUtil.decodeUser("user").notNull(StationTabSwitchLambda(this, tabType), {
                    activity?.let {
                        it.startActivity(Intent(it, LoginActivity::class.java).putExtras())
                    }
                })
            }

            HomeStationTabView.CHANGE -> {
                val value = viewModel.headStation.value
                value?.let {
                    // Nothing happens unless headStation holds a successful result. The head
                    // station's reverse station is then requested in its place.
                    parseState(it, ReverseStationLambda(this))
                }
            }

        }
    }
}

//初始化广告页
fun HomeFragment.initBanner(adInfo: MutableList<ADInfo>?) {

    // A new adapter and indicator are attached on every call, and the banner is bound to the
    // fragment's lifecycle.
    val adapter = ImageAdapter(requireContext(), null)
    val indicator = BannerIndicator(
        this@initBanner.requireContext(), R.mipmap.ic_banner_normal,
        R.mipmap.ic_banner_select
    )
    mDatabind.banner
        .addBannerLifecycleObserver(this)
        .setAdapter(adapter)
        .setIndicator(indicator)
    // A null or empty list shows one blank placeholder ADInfo and returns before any click
    // listener or exposure tracking is set.
    if (adInfo.isNullOrEmpty()) {
        val adInfo = ArrayList<ADInfo>()
        adInfo.add(ADInfo())
        adapter.setDatas(adInfo)
        return
    }
    adapter.setOnBannerListener { data, position ->
        data?.let {
            if (data.link_url.isNullOrEmpty()) return@let
            // Links containing "route|greenTravel" stay in the app: GreenTravelActivity opens for
            // a stored user, and login opens otherwise. Other links go to
            // ColumAdapterUtils.onAdClick.
            if (data.link_url.contains("route|greenTravel")) {
                if (MMKVUtil.decodeUser("user") == null) {
                    activity?.let {
                        it.startActivity(Intent(it, LoginActivity::class.java).putExtras())
                    }
                } else {
                    activity?.let {
                        it.startActivity(
                            Intent(
                                it,
                                GreenTravelActivity::class.java
                            ).putExtras()
                        )
                    }
                }
                return@setOnBannerListener
            }
            if (data.link_url.isNotEmpty()) {
                ColumAdapterUtils.onAdClick(requireActivity(),data)
            }
        }
    }
    mDatabind.banner.addOnPageChangeListener(object : OnPageChangeListener {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {
            // exposureNum counts reports and caps them at the number of real ads. With 3 ads, the
            // first three page selections each report and later ones do not. The count is by
            // selection, so selecting pages 0, 1, 0 uses all three.
            if (viewModel.exposureNum < adapter.realCount) {
                viewModel.exposureNum++
                val data = adapter.getData(position)
                data.let {
                    if (it != null) {
                        viewModel.exposureNum.toString().plus("====").plus(it.id).plus("===position===").plus(position).loge("广告曝光")
                        viewModel.pushReport(it.id,"exposure")
                    }
                }
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    })
    // The one-ad case is reported here directly. Raising exposureNum to 1 also stops the page
    // listener from reporting it again, since 1 is not below realCount 1.
    if (adInfo.size == 1) {
        viewModel.exposureNum++
        val data = adInfo[0]
        viewModel.exposureNum.toString().plus("====").plus(data.id).loge("广告曝光")
        viewModel.pushReport(data.id,"exposure")
    }
    //设置数据
    adapter.setDatas(adInfo)
}

fun HomeFragment.getThirdBannerAd() {
    // bannerViews and the IntRef counter are shared with the listener created below, which fills
    // them as ads arrive.
    val bannerViews = mutableListOf<View>()
    val viewSize = Ref.IntRef()
    // Without an initialized SDK, the default banner image is shown through showAd with the empty
    // list.
    if (!ReaperAdSDK.isInited()) {
        "ReaperAdSDK is not init".loge("getThirdBannerAd")
        showAd(bannerViews)
        return
    }
    //清空已有广告
    destroyBannerAd()
    //  PV曝光打点
    ReaperAdSDK.getLoadManager().reportPV("4107")
    val adSpace: ReaperAdSpace =
        ReaperBannerPositionAdSpace("4107")
    // Runs as a posted task on the banner's queue. The ad width is the screen width minus 20dp, in
    // dp: a 1080px screen at density 3 gives 1080 − 60 = 1020px, or 340dp.
    mDatabind.banner.post {
        (adSpace as ReaperBannerPositionAdSpace).setWidth(
            DimenUtils.px2dp(
                requireContext(),
                DimenUtils.getScreenWidth(requireContext()) - DimenUtils.dp2px(requireContext(), 20f)
            )
        )
        adSpace.showDislikeView(false)
        // The old listener is released before a new one is stored in bannerPositionAdListenerImpl,
        // which a later call releases in turn.
        releaseBannerListener()
        bannerPositionAdListenerImpl = BannerPositionAdListenerImpl(
            ThirdBannerAdListener(
                viewSize,
                this@getThirdBannerAd,
                bannerViews
            )
        )
        ReaperAdSDK.getLoadManager()
            .loadBannerPositionAd(
                adSpace as ReaperBannerPositionAdSpace,
                requireActivity(),
                bannerPositionAdListenerImpl
            )
    }
}

/**
 * Shows ad views in a ThreeBannerAdapter. An empty list falls back to a single full-size ImageView
 * with the bundled banner image.
 */
internal fun HomeFragment.showAd(viewList: MutableList<View>) {
    val adapter = ThreeBannerAdapter(requireContext(), null)
    val indicator = BannerIndicator(
        this@showAd.requireContext(), R.mipmap.ic_banner_normal,
        R.mipmap.ic_banner_select
    )
    mDatabind.banner
        .addBannerLifecycleObserver(this)
        .setAdapter(adapter)
        .setIndicator(indicator)
    if (viewList.isEmpty()) {
        val bannerviews = mutableListOf<View>()
        val view = ImageView(requireContext())
        view.scaleType = ImageView.ScaleType.FIT_XY
        view.setImageResource(R.mipmap.banner)
        view.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        bannerviews.add(view)
        adapter.setDatas(bannerviews)
        return
    }
    adapter.setDatas(viewList)
}

fun HomeFragment.getThirdDialogAD(
    activity: Activity,
    onClose: (() -> Unit),
) {
    // Returns silently when the SDK is not initialized, so onClose is not called in that case.
    if (!ReaperAdSDK.isInited()) {
        " ReaperAdSDK is not init".loge("getDialogAD")
        return
    }
    ReaperAdSDK.getLoadManager().reportPV("6095")
    val reaperAdSpace =
        ReaperAdSpace("6095")
    //加载模板渲染广告
    ReaperAdSDK.getLoadManager()
        .loadInteractionAd(reaperAdSpace, activity, object : InteractionExpressAdListener {
            override fun onInteractionExpressAdLoaded(p0: MutableList<InteractionExpressAdCallBack>?) {
                if (p0 != null && p0.size > 0) {
                    // Only the first loaded ad is kept, in the fragment's expressAdCallBack field,
                    // and rendered; showing waits for onRenderSuccess.
                    expressAdCallBack = p0[0]
                    expressAdCallBack?.render()
                }
            }

            override fun onAdShow(p0: InteractionExpressAdCallBack?) {
            }

            override fun onAdClicked(p0: InteractionExpressAdCallBack?) {
            }

            override fun onAdClosed(p0: InteractionExpressAdCallBack?) {
                // onClose runs only when the ad is closed, not on load or render failure.
                onClose.invoke()
            }

            override fun onRenderFail(
                p0: InteractionExpressAdCallBack?,
                p1: String?,
                p2: Int
            ) {
                // A failed render destroys the ad object it reports.
                p0?.destroy()
            }

            override fun onRenderSuccess(p0: InteractionExpressAdCallBack?) {
                // Shows the stored ad, not the callback's argument, and only while the activity's
                // decor view is visible. The tag is set to true before showing, so a repeated
                // render success does not show it twice.
                if (activity.window.decorView.visibility == View.VISIBLE && expressAdCallBack != null) {
                    // 已展示过的广告不再重复展示
                    if (expressAdCallBack!!.tag != null
                        && expressAdCallBack!!.tag as Boolean
                    ) {
                        return
                    }
                    expressAdCallBack!!.tag = true
                    expressAdCallBack!!.showInteractionExpressAd(activity)
                }
            }

            override fun onFailed(p0: String?, p1: String?) {
            }
        })
}

//释放广告监听
fun HomeFragment.releaseBannerListener() {
    // The listener is released and the field cleared, so a repeat call does nothing.
    bannerPositionAdListenerImpl?.release()
    bannerPositionAdListenerImpl = null
}

fun HomeFragment.destroyBannerAd() {
    "destroyAd".loge("getThirdBannerAd")
    // Each ad's tag is cleared before it is destroyed, and the list is emptied so later calls skip
    // ads already destroyed.
    bannerDataList.forEach {
        it.tag = null
        it.destroy()
    }
    bannerDataList.clear()
}
