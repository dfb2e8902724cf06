/*
 * Shows one bus station: its name and distance, the routes serving it with real-time data, a map
 * with the station and its opposite-direction station marked, and a scrolling strip of route
 * notices. initData reads the StationParam extra, fills the header, requests routes once and then
 * starts a repeating job that repeats the request only while the screen is resumed. Each result
 * reaches the findLineState observer, which draws the markers at most once per station, stores the
 * reverse station in the param, refills the list and asks for notices once. changeStation swaps
 * the param to its reverse fields and restarts the polling for the new station id.
 */
package com.landario.zuogongjiao.app.ui.line.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.baselibrary.ext.lifecycle.KtxActivityManger
import com.landario.baselibrary.ext.view.canClick
import com.landario.baselibrary.ext.view.gone
import com.landario.baselibrary.ext.view.notNull
import com.landario.baselibrary.ext.view.visible
import com.landario.baselibrary.util.putExtras
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.base.appViewModel
import com.landario.zuogongjiao.app.content.UserEvent
import com.landario.zuogongjiao.app.databinding.ActivityStationLinePlanBinding
import com.landario.zuogongjiao.app.dialog.LineNotifyDialog
import com.landario.zuogongjiao.app.ext.mapStatusBarStyle
import com.landario.zuogongjiao.app.ext.setOnSingleClickListener
import com.landario.zuogongjiao.app.ext.setVisibleOrGone
import com.landario.zuogongjiao.app.ext.countDownCoroutine
import com.landario.zuogongjiao.app.ui.line.adapter.LineMarqueeViewAdapter
import com.landario.zuogongjiao.app.ui.line.adapter.StationLinePlanningAdapter
import com.landario.zuogongjiao.app.ui.line.model.LineParam
import com.landario.zuogongjiao.app.ui.line.model.StationParam
import com.landario.zuogongjiao.app.ui.line.viewmodel.StationLinePlanningViewModel
import com.landario.zuogongjiao.app.ui.login.activity.LoginActivity
import com.landario.zuogongjiao.app.ui.main.MainActivity
import com.landario.zuogongjiao.app.ui.search.activity.SearchActivity
import com.landario.zuogongjiao.app.ui.search.model.RouteListBean
import com.landario.zuogongjiao.app.util.MMKVUtil
import com.landario.zuogongjiao.app.util.MapDrawPointUtils
import com.landario.zuogongjiao.app.util.StringUtils
import com.landario.zuogongjiao.app.widget.home.HomeBottomTabView
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Job

class StationLinePlanningActivity : BaseDbActivity<ActivityStationLinePlanBinding>() {

    /**
     * Holds the flags isOnResume, isDrawMark and isNotice that the observers and the polling job
     * read, so they outlive the activity across configuration changes.
     */
    private val viewModel: StationLinePlanningViewModel by viewModels()
    var mapDrawPointUtils: MapDrawPointUtils? = null
    private var stationParam: StationParam? = null
    private var adapter: StationLinePlanningAdapter = StationLinePlanningAdapter()

    override fun layoutId(): Int = R.layout.activity_station_line_plan

    override fun initView(savedInstanceState: Bundle?) {
        mapStatusBarStyle(mDatabind.viewBack)
        // Lets the layout call goToSearch, changeStation and back through data binding.
        mDatabind.activity = this
        // The MapView gets the saved state before the drawing helper is built on top of it.
        mDatabind.mapView.onCreate(savedInstanceState)
        mapDrawPointUtils = MapDrawPointUtils(this, mDatabind.mapView)
        mapDrawPointUtils?.let { lifecycle.addObserver(it) }
        mDatabind.ivCode.setOnSingleClickListener {
            // Logged in with the main screen open: switch to the scan tab, otherwise ask to log in
            MMKVUtil.decodeUser("user")?.let {
                KtxActivityManger.getActivity(MainActivity::class.java)?.also {
                    (it as MainActivity).changeFragment(HomeBottomTabView.SCAN)
                    KtxActivityManger.finishOtherAllActivity(MainActivity::class.java)
                }
            } ?: startActivity(Intent(this, LoginActivity::class.java).putExtras())
        }
        initRv()
        initData()
    }

    /**
     * Kept so an older polling job can be cancelled before a new one starts and when the activity
     * is destroyed.
     */
    private var countDownCoroutine: Job? = null

    private fun initRv() {
        mDatabind.homeHeadRv.adapter = adapter
        // A tapped route opens LineActivity with a LineParam; direction is copied only when it is
        // non-null, so otherwise LineParam keeps its own default.
        adapter.setOnItemClickListener { adapter, view, i ->
            val register = adapter.getItem(i) as RouteListBean
            val param = LineParam()
            register.direction?.let { param.direction = it }
            param.routeId = register.routeId
            param.routeName = register.routeName
            // Every occurrence of "开往" is removed from the title, so a title of "开往X" becomes "X".
            param.boundStation = register.title.replace("开往", "")
            param.destStationNo = register.stationNo
            startActivity(Intent(this, LineActivity::class.java).putExtras("route" to param))
        }
    }

    private fun initData() {
        // From API 33 the typed overload is used; below that, a missing extra or one of another
        // type becomes null through the safe cast.
        stationParam = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("station", StationParam::class.java)
        } else {
            intent.getSerializableExtra("station") as? StationParam
        }
        // A null param or any special value other than 1 hides both views.
        mDatabind.viewRed.setVisibleOrGone(stationParam?.special == 1)
        mDatabind.ivSpecial.setVisibleOrGone(stationParam?.special == 1)
        appViewModel.userEvent(UserEvent.APP_STATION.type)
        stationParam?.let {
            mDatabind.tvStationName.text = it.stationName
            mDatabind.tvDistance.text = StringUtils.formatDistance(it.distance)
            // The first request goes out directly, so the list does not depend on when the
            // repeating job first fires.
            viewModel.findRoutesWithRealTimeByStation(it.stationId)
            findRoutesWithRealTimeByStation(it.stationId)
        }
    }

    // Periodically refreshes the real-time routes while the screen is resumed
    private fun findRoutesWithRealTimeByStation(stationId: String) {
        // Without this cancel, switching stations would leave the old station's job running next
        // to the new one.
        countDownCoroutine?.cancel()
        countDownCoroutine = countDownCoroutine(Integer.MAX_VALUE, 15, lifecycleScope, {
            // Ticks that arrive while paused skip the request, but the job keeps running until it
            // is cancelled.
            if (viewModel.isOnResume) {
                viewModel.findRoutesWithRealTimeByStation(stationId)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        viewModel.isOnResume = true
    }

    override fun onPause() {
        super.onPause()
        viewModel.isOnResume = false
    }

    override fun createObserver() {
        viewModel.findLineState.observe(this) { result ->
            stationParam?.also { station ->
                mDatabind.tvDistance.text = StringUtils.formatDistance(result.distance)
                // The switch-direction button can only be clicked when the result names a reverse
                // station.
                mDatabind.tvInverting.canClick(result.reverseStation != null)
                result.reverseStation.notNull({ reverse ->
                    if (!viewModel.isDrawMark) {
                        station.lat = result.latitude
                        station.lng = result.longitude
                        mapDrawPointUtils?.removeAllMark()
                        mapDrawPointUtils?.moveToStation(station.lat, station.lng)
                        mapDrawPointUtils?.drawStation(station.stationName, station.lat, station.lng, true)
                        // The reverse station is stored in the param so changeStation can swap to
                        // it without another lookup.
                        station.reverseStationId = reverse.stationId
                        station.reverseStationName = reverse.name
                        station.reverseDistance = reverse.distance
                        station.reverseLat = reverse.latitude
                        station.reverseLng = reverse.longitude
                        mapDrawPointUtils?.drawStation(reverse.name, reverse.latitude, reverse.longitude, false)
                        viewModel.isDrawMark = true
                    }
                }, {
                    // isDrawMark is never set on this branch, so with no reverse station every
                    // poll result clears and redraws the single marker.
                    if (!viewModel.isDrawMark) {
                        station.lat = result.latitude
                        station.lng = result.longitude
                        mapDrawPointUtils?.removeAllMark()
                        mapDrawPointUtils?.moveToStation(station.lat, station.lng)
                        mapDrawPointUtils?.drawStation(station.stationName, station.lat, station.lng, true)
                    }
                })
            }
            adapter.setNewInstance(result.routeList?.toMutableList())
            // Route ids are joined with a trailing comma, so ids 12 and 34 give "12,34,".
            var registerId = ""
            result.routeList?.forEach {
                registerId += it.routeId + ","
            }
            // A null or empty route list stops here and no notices are requested.
            if (registerId.isEmpty()) {
                return@observe
            }
            // isNotice is not reset by changeStation, so notices are fetched once for the first
            // station's routes only.
            if (!viewModel.isNotice) {
                viewModel.isNotice = true
                viewModel.getNotice(registerId)
            }
        }

        viewModel.messageListBean.observe(this) {
            it?.let { messageListBean ->
                if (messageListBean.isEmpty()) {
                    mDatabind.downNotifyTv.gone()
                }else {
                    mDatabind.downNotifyTv.visible()
                    val adapter = LineMarqueeViewAdapter(this, messageListBean)
                    mDatabind.downNotifyTv.setAdapter(adapter)
                    // A single notice is shown without flipping; flipping starts only with two or
                    // more.
                    if (messageListBean.size > 1) {
                        mDatabind.downNotifyTv.startFlip()
                    } else {
                        mDatabind.downNotifyTv.stopFilp()
                    }
                    adapter.setOnItemClickListener { position, mMarqueeView ->
                        val notifyBean = messageListBean[position]
                        val compatDialog = LineNotifyDialog(this@StationLinePlanningActivity, notifyBean)
                        XPopup.Builder(this@StationLinePlanningActivity).apply {
                            asCustom(compatDialog).show()
                        }
                    }
                }
            } ?: kotlin.run { mDatabind.downNotifyTv.gone() }
        }
    }

    fun goToSearch(view: View) {
        startActivity(Intent(this, SearchActivity::class.java).putExtras())
    }

    fun changeStation(view: View) {
        // Clearing isDrawMark makes the next result redraw the markers for the new station.
        viewModel.isDrawMark = false
        stationParam?.let {
            // The reverse fields are not overwritten with the old station, so after the swap they
            // match the current station until a later result replaces them.
            mDatabind.tvStationName.text = it.reverseStationName
            it.stationId = it.reverseStationId
            it.stationName = it.reverseStationName
            it.distance = it.reverseDistance
            it.lat = it.reverseLat
            it.lng = it.reverseLng
            findRoutesWithRealTimeByStation(it.reverseStationId)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the repeating request together with the activity.
        countDownCoroutine?.cancel()
    }

    fun back(view: View) {
        finish()
    }

    /**
     * Both loading hooks are empty, so no loading indicator is shown from them.
     */
    override fun dismissLoading() {}

    override fun showLoading(message: String) {}
}
