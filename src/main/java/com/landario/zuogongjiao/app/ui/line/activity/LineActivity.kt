/*
 * Shows one bus route: a map with its path and stops, a horizontal strip of stations, live arrival
 * info for the two nearest buses, notices, ads, and favourite and reminder toggles. The route
 * request travels as a serializable LineParam in the launching intent. getBusData re-reads that
 * extra and asks LineViewModel for data, and the observers in createObserver render each result.
 * Station taps, direction changes, the refresh buttons and a repeating countdown all re-enter
 * getBusData. lineParam, lineAdapter.mSelectIndex, viewModel.isMoveOrDraw and the Boolean tags on
 * the star and bell icons are shared state across these paths.
 */
package com.landario.zuogongjiao.app.ui.line.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.toast.Toaster
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.baselibrary.ext.lifecycle.KtxActivityManger
import com.landario.baselibrary.ext.loge
import com.landario.baselibrary.ext.view.canClick
import com.landario.baselibrary.ext.view.gone
import com.landario.baselibrary.ext.view.invisible
import com.landario.baselibrary.ext.view.visible
import com.landario.baselibrary.ext.view.visibleOrGone
import com.landario.baselibrary.util.putExtras
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.base.appViewModel
import com.landario.zuogongjiao.app.content.UserEvent
import com.landario.zuogongjiao.app.databinding.ActivityLineBinding
import com.landario.zuogongjiao.app.dialog.CollectionCancelDialog
import com.landario.zuogongjiao.app.dialog.LineNoticeDialog
import com.landario.zuogongjiao.app.dialog.LineNotifyDialog
import com.landario.zuogongjiao.app.dialog.SeatStatusDialog
import com.landario.zuogongjiao.app.ext.countDownCoroutine
import com.landario.zuogongjiao.app.ext.load
import com.landario.zuogongjiao.app.ext.mapStatusBarStyle
import com.landario.zuogongjiao.app.ext.getViewGoneHeight
import com.landario.zuogongjiao.app.ext.setOnSingleClickListener
import com.landario.zuogongjiao.app.ui.home.model.ADType
import com.landario.zuogongjiao.app.ui.line.adapter.LineAdapter
import com.landario.zuogongjiao.app.ui.line.adapter.LineMarqueeViewAdapter
import com.landario.zuogongjiao.app.ui.line.model.Current
import com.landario.zuogongjiao.app.ui.line.model.LineParam
import com.landario.zuogongjiao.app.ui.line.model.RouteDetailsBean
import com.landario.zuogongjiao.app.ui.line.setBottomSheet
import com.landario.zuogongjiao.app.ui.line.setLeftOrRightArrState
import com.landario.zuogongjiao.app.ui.line.viewmodel.LineViewModel
import com.landario.zuogongjiao.app.ui.login.activity.LoginActivity
import com.landario.zuogongjiao.app.ui.main.MainActivity
import com.landario.zuogongjiao.app.util.MMKVUtil
import com.landario.zuogongjiao.app.util.MapUtils
import com.landario.zuogongjiao.app.util.MiddleAdUtils
import com.landario.zuogongjiao.app.util.StringUtils
import com.landario.zuogongjiao.app.util.TimeUtils
import com.landario.zuogongjiao.app.util.TravelUtil
import com.landario.zuogongjiao.app.widget.home.HomeBottomTabView
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Job

/**
 * Several public methods taking a View (goToSelect, changeDirection, refresh, collect,
 * allInclusive, back) are reached through the binding, since initView hands this activity to the
 * layout with setActivity.
 */
class LineActivity : BaseDbActivity<ActivityLineBinding>() {

    val viewModel: LineViewModel by viewModels()
    /**
     * Holds the stations with a display name. mSelectIndex is the zero-based selected stop, and
     * isMoveOrDraw-style flags are kept on the adapter as isMove.
     */
    var lineAdapter: LineAdapter = LineAdapter()
    private var mapUtils: MapUtils? = null
    /**
     * Replaced by the intent extra on every getBusData call. Its destStationNo, stationName and
     * boundStation are then updated from the selection and the loaded route.
     */
    var lineParam: LineParam? = null
    private var dialog: CollectionCancelDialog? = null

    override fun layoutId(): Int {
        return R.layout.activity_line
    }

    /**
     * At most one periodic refresh job is kept. The stationListBean observer cancels the old job
     * before storing a new one, and onDestroy cancels whatever is left.
     */
    internal var countDownCoroutine: Job? = null
    var viewRunnable: Runnable? = null

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setActivity(this)
        mapStatusBarStyle(mDatabind.viewBack)
        mDatabind.ivCloseAd.setOnSingleClickListener { onAdClose() }
        // The map is created before setBottomSheet and data loading, so the mapUtils calls made by
        // later observers find it ready.
        initMap(savedInstanceState)
        setBottomSheet()

        initRv()
        // initData runs after initRv, so the first busData result fills an adapter that is already
        // attached.
        initData()

        // Both notice rows share one handler. The bell and star state is read from view tags that
        // the busData observer writes, not from the view model.
        listOf(mDatabind.llNoticeRoot, mDatabind.llNoticeRootOne).forEach {
            (it as View).setOnSingleClickListener {
                if (MMKVUtil.decodeUser("user") == null) {
                    startActivity(Intent(this, LoginActivity::class.java).putExtras())
                    return@setOnSingleClickListener
                }
                // The tags are cast to Boolean inside runCatching. A tag that is not a Boolean
                // ends the click without showing a dialog.
                runCatching {
                    //当前已设置提醒
                    val isOpen = mDatabind.ivNotice.tag as Boolean
                    val isCollect = mDatabind.ivCollect.tag as Boolean
                    // Both branches confirm with the same action: toggle the reminder and add the
                    // route to favourites. Only the prompt text depends on whether the route is
                    // already collected.
                    if (isCollect) {
                        val tip = if (isOpen) "是否关闭提醒" else "是否开启提醒"
                        val pop = LineNoticeDialog(this, tip) {
                            viewModel.setLineNoticeOpenOrClose()
                            viewModel.userCollectionAdd(lineParam!!)
                        }
                        XPopup.Builder(this).asCustom(pop).show()
                    } else {
                        val tip = if (isOpen) "是否关闭提醒" else "是否添加收藏和提醒"
                        val pop = LineNoticeDialog(this, tip) {
                            viewModel.setLineNoticeOpenOrClose()
                            viewModel.userCollectionAdd(lineParam!!)
                        }
                        XPopup.Builder(this).asCustom(pop).show()
                    }
                }
            }
        }

        // A logged-in user with a live MainActivity is sent to its scan tab, and every other
        // activity is finished. Otherwise, including when logged in but no MainActivity is found,
        // the login screen opens.
        mDatabind.ivCode.setOnSingleClickListener {
            if (MMKVUtil.decodeUser("user") != null) {
                KtxActivityManger.getActivity(MainActivity::class.java)?.apply {
                    (this as MainActivity).changeFragment(HomeBottomTabView.SCAN)
                    KtxActivityManger.finishOtherAllActivity(MainActivity::class.java)
                    return@setOnSingleClickListener
                }
            }
            startActivity(Intent(this, LoginActivity::class.java).putExtras())
        }

        mDatabind.tvSeatStatus.setOnSingleClickListener {
            val pop = SeatStatusDialog(this@LineActivity)
            XPopup.Builder(this@LineActivity).asCustom(pop).show()
        }
    }

    private fun initRv() {
        mDatabind.rv.adapter = lineAdapter
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        mDatabind.rv.layoutManager = linearLayoutManager
        // Tapping a stop makes it the selection. destStationNo is one-based, so position 0 becomes
        // station 1. Live data is then refetched and the selected marker and station markers are
        // redrawn.
        lineAdapter.setOnItemClickListener { _, _, position ->
            val item = lineAdapter.getItem(position)
            lineAdapter.isMove = true
            lineAdapter.mSelectIndex = position
            lineParam?.let {
                it.destStationNo = position + 1
                it.stationName = item.showName
            }
            setLeftOrRightArrState(linearLayoutManager)
            getBusData()
            mapUtils?.drawSelectMark(lineAdapter.mSelectIndex)
            mapUtils?.addStationMarkersToMap(lineAdapter.mSelectIndex)
        }
        // The arrow state is re-evaluated on every scroll, as well as on selection, so it follows
        // whatever part of the strip is visible.
        mDatabind.rv.setOnScrollChangeListener { _, _, _, _, _ ->
            setLeftOrRightArrState(linearLayoutManager)
        }
    }

    private fun initData() {
        // getBusData must run before getNotice, because lineParam is only filled from the intent
        // inside getBusData. Before that call it would still be null and no notice request would
        // be sent.
        appViewModel.userEvent(UserEvent.APP_LINE.type)
        getBusData()
        lineParam?.let {
            // A trailing comma is appended to the route id. For routeId 12 the request sends
            // "12,".
            viewModel.getNotice(it.routeId + ",")
        }
        // Once the middle ad has been closed in the app-wide view model, it stays hidden for later
        // opens of this screen and no ad request is made.
        if (appViewModel.middleLineAdClose.value!!) {
            mDatabind.flAdContent.gone()
        } else {
            viewModel.getAdvertInfo(ADType.LINE_MIDDLE)
        }
    }

    private fun getBusData() {
        // From Android 13 the typed getSerializableExtra overload is used. Older versions use the
        // deprecated form with a safe cast, so a wrong type gives null rather than an exception.
        val bean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("route", LineParam::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("route") as? LineParam
        }
        bean?.let {
            // The view model takes the inverse flag of direction: direction 0 sends 1 and
            // direction 1 sends 0. With no extra, no request is made and lineParam becomes null.
            val isGo = if (it.direction == 0) 1 else 0
            viewModel.getStationNoByRoute(it, isGo)
        }
        lineParam = bean
    }

    private fun initMap(savedInstanceState: Bundle?) {
        // The MapView needs the saved state in onCreate. MapUtils is then added as a lifecycle
        // observer so it receives the later lifecycle calls.
        mDatabind.mapView.onCreate(savedInstanceState)
        mapUtils = MapUtils(this, mDatabind.mapView).also {
            lifecycle.addObserver(it)
            it.addOnScrollListener { aMap ->
                aMap?.let { mDatabind.customScaleBarView.refreshScaleView(it) }
            }
        }
        mapUtils?.initAMap()
    }


    /**
     * Records the close app-wide so initData skips the ad next time, then shifts the map by the
     * ad's collapsed height. For a height of 120 the map scrolls to y 240 and is translated up by
     * 120. setBottomSheet is re-run because the layout above the sheet changed.
     */
    fun onAdClose() {
        appViewModel.middleLineAdClose.value = true
        mDatabind.flAdContent.gone()
        val height = mDatabind.flAdContent.getViewGoneHeight()
        mDatabind.mapView.scrollTo(0, height * 2)
        mDatabind.mapView.translationY = -height.toFloat()

        setBottomSheet()
    }

    override fun createObserver() {
        // Each new station list restarts the refresh loop, but only while a route parameter
        // exists. The job runs on lifecycleScope, so it also stops when the activity's lifecycle
        // ends.
        viewModel.stationListBean.observe(this) {
            lineParam ?: return@observe
            countDownCoroutine?.cancel()
            //定时刷新
            countDownCoroutine = countDownCoroutine(Int.MAX_VALUE, 15, lifecycleScope, LineNotNullLineParamAction(this))
        }
        // A login change reloads route data, since the favourite and reminder fields come with it.
        appViewModel.loginState.observeInActivity(this) {
            getBusData()
        }
        // The whole rendering sits in runCatching. Any exception, for example a selected index
        // past the end of stations, clears isMoveOrDraw so the next emission tries to draw the map
        // again.
        viewModel.busData.observe(this) {
            runCatching {
                // The direction switch is enabled only when a reverse route with a non-null id
                // exists. A missing route or reverse route disables it.
                it.route?.reverseRoute?.let { reverseRoute ->
                    mDatabind.llChange.canClick(reverseRoute.id != null)
                } ?: mDatabind.llChange.canClick(false)
                mDatabind.tvPrice.text = "票价:" + it.route?.priceStr + "元"
                mDatabind.tvRouteBusNum.text = it.route?.routeName
                mDatabind.tvStartStationName.text = it.route?.startStation
                mDatabind.tvEndStationName.text = it.route?.endStation
                val startTime = it.route?.startTime ?: ""
                val endTime = it.route?.endTime ?: ""
                mDatabind.tvBusTime.text = "$startTime - $endTime"
                // An empty list is treated like null. With no live buses the error state is shown,
                // with one bus the second slot is cleared, and with two or more only the first two
                // are displayed.
                val currentData = it.current?.takeIf { it1 -> it1.isNotEmpty() }
                if (currentData.isNullOrEmpty()) {
                    showCarErrState(it)
                }
                if (!currentData.isNullOrEmpty() && currentData.size == 1) {
                    setCarData(currentData[0], mDatabind.tvStationOne, mDatabind.tvStationOneTime)
                    mDatabind.tvStationTwo.text = ""
                    mDatabind.tvStationTwoTime.text = "- -"
                }
                if (!currentData.isNullOrEmpty() && currentData.size > 1) {
                    setCarData(currentData[0], mDatabind.tvStationOne, mDatabind.tvStationOneTime)
                    setCarData(currentData[1], mDatabind.tvStationTwo, mDatabind.tvStationTwoTime)
                }
                // The segments are split by showName. For segments [A, unnamed, B], the strip gets
                // [A, B] and the adapter's middle data gets the unnamed one.
                val stations = it.routeSegments?.routeSegments?.toMutableList()
                stations?.removeAll { segment -> segment.showName.isNullOrEmpty() }
                val middleData = it.routeSegments?.routeSegments?.toMutableList()
                middleData?.retainAll { segment -> segment.showName.isNullOrEmpty() } //保留中间的站点信息
                middleData?.let { it1 -> lineAdapter.setMiddleData(it1) }
                lineAdapter.setList(stations)
                it.route?.let { route ->
                    val stationNo = route.stationNo
                    "stationNo===$stationNo".loge()
                    // The route's stationNo is one-based. 3 selects index 2, and 0 or a negative
                    // value falls back to index 0.
                    lineAdapter.mSelectIndex = if (stationNo <= 0) 0 else stationNo - 1
                }
                lineParam?.apply {
                    destStationNo = lineAdapter.mSelectIndex + 1
                    // get on the filtered stations throws when the index is out of range. That
                    // exception lands in the onFailure handler below.
                    stations?.get(lineAdapter.mSelectIndex)?.showName?.let {
                        stationName = it
                        mDatabind.tvSelectStation.text = it
                    }
                    boundStation = it.route?.endStation ?: ""
                }
                // Both copies of the notice row follow the route's showIcon. A missing route hides
                // them.
                mDatabind.llNoticeRoot.visibleOrGone(it.route?.showIcon ?: false)
                mDatabind.llNoticeRootOne.visibleOrGone(it.route?.showIcon ?: false)
                val collectId = it.route?.collectId
                val busRemind = it.route?.busRemind  //true 开启 false 关闭
                // A non-null collectId marks the route as collected. The star image and its
                // Boolean tag are set together because the click handlers read the tag.
                collectId?.let {
                    mDatabind.ivCollect.setImageResource(R.mipmap.iv_star_select)
                    mDatabind.ivCollect.tag = true
                    mDatabind.ivCollectRootOne.setImageResource(R.mipmap.iv_star_select)
                    mDatabind.ivCollectRootOne.tag = true
                }
                collectId ?: kotlin.run {
                    mDatabind.ivCollect.setImageResource(R.mipmap.iv_start)
                    mDatabind.ivCollect.tag = false
                    mDatabind.ivCollectRootOne.setImageResource(R.mipmap.iv_start)
                    mDatabind.ivCollectRootOne.tag = false
                }
                // Only an explicit true opens the bell. Otherwise the tag receives busRemind as it
                // is, which may be null or false.
                if (busRemind == true) { //开启
                    mDatabind.ivNotice.setImageResource(R.mipmap.ic_notice_line_open)
                    mDatabind.ivNotice.tag = true
                    mDatabind.ivNoticeOne.setImageResource(R.mipmap.ic_notice_line_open)
                    mDatabind.ivNoticeOne.tag = true
                } else { //关闭
                    mDatabind.ivNotice.setImageResource(R.mipmap.ic_notice_line_close)
                    mDatabind.ivNotice.tag = busRemind
                    mDatabind.ivNoticeOne.setImageResource(R.mipmap.ic_notice_line_close)
                    mDatabind.ivNoticeOne.tag = busRemind
                }
                // The view model keeps the collectId, or an empty string when there is none.
                viewModel.collectId = collectId ?: ""
                stations?.let { list ->
                    if (!viewModel.isMoveOrDraw) {
                        viewModel.isMoveOrDraw = true
                        //绘制路线
                        it.paths?.let { it2 -> mapUtils?.drawLine(it2) }
                        //绘制站点
                        mapUtils?.addStationMarkersToMap(list, lineAdapter.mSelectIndex)
                        //绘制开始和结束站点
                        mapUtils?.addStartAndEndMark(list[0], list[list.size - 1])

                        // The selected-stop marker is drawn last, after the start and end markers.
                        mapUtils?.drawSelectMark(lineAdapter.mSelectIndex)
                    }
                }

                //渲染公交车marker
                mapUtils?.clearBusMarker()
                // Bus markers are rebuilt on every emission. Only the bus whose busCode matches
                // the first live entry gets the live duration, distance and stops left, plus the
                // route name label.
                it.routeSegments?.routeSegments?.forEach { segment ->
                    segment.busDataList?.forEach { data ->
                        if (!currentData.isNullOrEmpty() && currentData.isNotEmpty() && currentData[0].busCode == data.busCode) {
                            data.duration = currentData[0].duration  //用当前的数据  实时
                            data.distance = currentData[0].distance
                            data.leftStation = currentData[0].leftStation
                            mapUtils?.addBusMarker(data, true, it.route?.routeName ?: "")
                        } else
                            mapUtils?.addBusMarker(data, false, "")
                    }
                }
            }.onFailure {
                // Resetting the flag lets the next successful emission redraw the map from
                // scratch.
                viewModel.isMoveOrDraw = false
                it.printStackTrace()
            }
        }

        //添加收藏
        viewModel.addCollectionState.observe(this) {
            //刷新
            getBusData()
            // The refetch happens before the null check, so data reloads even when the result is
            // null. Only non-null results produce a toast.
            it ?: return@observe
            Toaster.show(if (it) "收藏成功" else "收藏失败")
        }

        //取消收藏
        viewModel.cancelCollectionState.observe(this) {
            // Same order as for adding: reload first, then toast only for a non-null result.
            getBusData()
            it ?: return@observe
            Toaster.show(if (it) "取消收藏成功" else "取消收藏失败")
        }
        //通知数据
        viewModel.messageListBean.observe(this) {
            // Null and empty lists both hide the marquee. A single notice is shown without
            // flipping, and two or more rotate. Tapping an entry opens its full text.
            it?.let { list ->
                list.takeIf { it.isEmpty() }?.apply {
                    mDatabind.downNotifyTv.gone()
                } ?: kotlin.run {
                    mDatabind.downNotifyTv.visible()
                    val lineMarqueeViewAdapter = LineMarqueeViewAdapter(this, list)
                    mDatabind.downNotifyTv.adapter = lineMarqueeViewAdapter
                    if (list.size > 1) {
                        mDatabind.downNotifyTv.startFlip()
                    } else {
                        mDatabind.downNotifyTv.stopFilp()
                    }
                    lineMarqueeViewAdapter.setOnItemClickListener { p, v ->
                        val pop = LineNotifyDialog(this, list[p])
                        XPopup.Builder(this).asCustom(pop).show()
                    }
                }
            } ?: run {
                mDatabind.downNotifyTv.gone()
            }
            // The marquee's visibility changes the content above the sheet, so setBottomSheet is
            // re-run after every notice result.
            setBottomSheet()
        }
        //广告数据
        viewModel.ad.observe(this) {
            it ?: return@observe
            // With the switch on, type 1 shows the first ad image, hides the middle ad container
            // and reports one exposure for that ad id. An empty info list hides the ad area.
            if (it.switch) when (it.type) {
                1 -> {
                    val data = it.info
                    if (data.isNullOrEmpty()) {
                        mDatabind.flAdContent.gone()
                    } else {
                        mDatabind.ivAd.load(data[0].ad_picture)
                        mDatabind.flAdContent.visible()
                        mDatabind.flMiddleAdContent.gone()
                        mDatabind.ivAd.visible()
                        mDatabind.ivCloseAd.visible()
                        mDatabind.slAdTip.visible()
                        viewModel.pushReport(data[0].id, "exposure")
                        mDatabind.ivAd.setOnSingleClickListener { }
                    }
                    setBottomSheet()
                }
                else -> {}
            }
            //广告数据
            if (it.switch && it.type == 2) {
                MiddleAdUtils(this, mDatabind.flMiddleAdContent,
                    {
                        mDatabind.flAdContent.visible()
                        mDatabind.flMiddleAdContent.visible()
                        setBottomSheet()
                    },
                    { onAdClose() },
                    {
                        mDatabind.flAdContent.gone()
                        setBottomSheet()
                    }
                ).run {
                    // The helper observes this activity's lifecycle before the ad is loaded.
                    this@LineActivity.lifecycle.addObserver(this)
                    initMiddleAd()
                }
            }
        }

        //通知开启关闭状态
        viewModel.noticeOpenOrCloseState.observe(this) {
            // Only a true result refetches, so the bell icon and tag follow the server state.
            // false or null leave the screen unchanged.
            if (it == true) {
                getBusData()
            }
        }
    }

    private fun setCarData(current: Current, tvStationOne: TextView, tvStationOneTime: TextView) {
        //2-待发车 4-不在运营时间
        tvStationOneTime.visible()
        when (current.statusName) {
            "1" -> {
                tvStationOne.text = current.leftStation?.let {
                    // When zero stops are left, the time line is hidden and only the state text
                    // from getCarState is shown.
                    if (it == 0f) tvStationOneTime.gone()
                    StringUtils.getCarState(it) ?: ""
                } ?: ""
                val distance = current.distance?.let {
                    StringUtils.formatDistanceOne(it) ?: "--"
                } ?: "--"
                val timeS = current.duration?.let {
                    TimeUtils.formatTimeS(it) ?: "--"
                } ?: "--"
                // Missing or unformattable distance and duration each fall back to "--". For
                // example "--预计--".
                tvStationOneTime.text = "${distance}预计${timeS}"
            }
            "2" -> {
                tvStationOne.text = "待发车"
                tvStationOneTime.text = "预计${current.nextTime}发车"
            }
            "3" -> {
                tvStationOne.text = ""
                tvStationOneTime.text = "--"
            }
            "4" -> {
                tvStationOne.text = ""
                tvStationOneTime.text = "不在运营时间"
            }
            else -> {
                tvStationOne.text = ""
                tvStationOneTime.text = "--"
            }
        }
    }

    /**
     * Both slots are reset to "- -" first. Only the two ranges below replace that text.
     */
    private fun showCarErrState(it: RouteDetailsBean) {
        //不是运营时间、末班时间已过
        mDatabind.tvStationOne.text = ""
        mDatabind.tvStationOneTime.text = "- -"
        mDatabind.tvStationTwo.text = ""
        mDatabind.tvStationTwoTime.text = "- -"
        val time =
            TravelUtil.getTime(it.route?.startTime, it.route?.endTime)
        // && binds tighter than ||. [1, 45] and [2, 30] give the not-operating text, [2, 10] gives
        // the last-bus-passed text, and [1, 10] keeps "- -".
        if (time[0] == 1 && time[1] > 30 || time[0] == 2 && time[1] >= 30) { //不在运行时间内
            mDatabind.tvStationOne.invisible()
            mDatabind.tvStationOneTime.text = "不在运营时间内"
            mDatabind.tvStationTwo.invisible()
            mDatabind.tvStationTwoTime.text = "不在运营时间内"
        } else if (time[0] == 2 && time[1] < 30) {
            mDatabind.tvStationOne.invisible()
            mDatabind.tvStationOneTime.text = "末班时间已过"
            mDatabind.tvStationTwo.invisible()
            mDatabind.tvStationTwoTime.text = "末班时间已过"
        }
    }

    /**
     * Marks the adapter as moving and reassigns the current selection to itself, leaving the index
     * unchanged.
     */
    fun goToSelect(view: View) {
        lineAdapter.isMove = true
        lineAdapter.mSelectIndex = lineAdapter.mSelectIndex
    }

    /**
     * Flips direction, clears the map and allows a redraw. It then tries to keep the same stop by
     * matching the selected name against the station list's names, taking the last match's
     * stationNo.
     */
    fun changeDirection(view: View) {
        lineParam?.let {
            mapUtils?.clearMarkerAndLine()
            viewModel.isMoveOrDraw = false
            val direction = it.direction
            it.direction = if (direction == 0) 1 else 0
            // -1 stays as the destination when no name matches or the station list is empty or
            // null.
            it.destStationNo = -1
            runCatching {
                viewModel.stationListBean.value?.let { it1 ->
                    if (it1.isNotEmpty()) {
                        val item = lineAdapter.getItem(lineAdapter.mSelectIndex)
                        it1.forEach { station ->
                            if (station.name == item.showName) {
                                it.destStationNo = station.stationNo
                            }
                        }
                    }
                }
                // The change flag is set only if the lookup above did not throw.
                viewModel.change = true
            }
            lineAdapter.isMove = true
            getBusData()
        }
    }

    fun refresh(view: View) {
        // Only the tapped button's icon spins. Either button reloads the same data.
        when (view.id) {
            R.id.ll_ref ->
                mDatabind.ivRef.startAnimation(
                    AnimationUtils.loadAnimation(
                        this,
                        R.anim.ref_rotate
                    )
                )

            R.id.ll_ref_one ->
                mDatabind.ivRefTwo.startAnimation(
                    AnimationUtils.loadAnimation(
                        this,
                        R.anim.ref_rotate
                    )
                )
        }
        getBusData()
    }


    /**
     * Logged-out users go to login. A collected route asks for confirmation before cancelling, and
     * an uncollected one is added directly. A failed tag cast shows the failure toast.
     */
    fun collect(view: View) {
        if (MMKVUtil.decodeUser("user") != null) {
            runCatching {
                val isCollect = mDatabind.ivCollect.tag as Boolean
                if (isCollect) {
                    showTipDialog()
                } else {
                    lineParam?.let { viewModel.userCollectionAdd(it) }
                }
            }.onFailure {
                Toaster.show("收藏失败，请稍后再试")
            }
        } else {
            startActivity(Intent(this, LoginActivity::class.java).putExtras())
        }
    }

    /**
     * The prompt mentions the reminder only when the bell tag is true. On confirm the collection
     * is cancelled, and an open reminder is toggled off as well.
     */
    private fun showTipDialog() {
        var tipInfo = "是否取消收藏？"

        //当前已设置提醒
        runCatching {
            val isOpen = mDatabind.ivNotice.tag as Boolean
            if (isOpen)
                tipInfo = "是否取消收藏和提醒？"
        }
        dialog = CollectionCancelDialog(this, tipInfo) {
            viewModel.userCollectionCancel()
            runCatching {
                val isOpen = mDatabind.ivNotice.tag as Boolean
                if (isOpen) {
                    viewModel.setLineNoticeOpenOrClose()
                }
            }
        }
        XPopup.Builder(this).asCustom(dialog).show()
    }


    /**
     * Toggles between framing the whole route and centring on the selected marker. The icon is
     * swapped at the same time, and viewModel.inclusive records which mode is active.
     */
    fun allInclusive(view: View) {
        if (viewModel.inclusive) {
            mapUtils?.moveSelectMarker()
            mDatabind.ivMapMove.setImageResource(R.mipmap.iv_all_inclusive)
        } else {
            mapUtils?.allInclusive()
            mDatabind.ivMapMove.setImageResource(R.mipmap.ic_location_move)
        }
        viewModel.inclusive = !viewModel.inclusive
    }

    fun back(view: View) {
        finish()
    }


    /**
     * Cancels the refresh job and removes any pending runnable from the bottom root, so neither
     * runs after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownCoroutine?.cancel()
        viewRunnable?.let { mDatabind.llBottomRoot.removeCallbacks(it) }
        viewRunnable = null
    }

    /**
     * Empty overrides: loading requests from the base class show nothing on this screen.
     */
    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }

}
