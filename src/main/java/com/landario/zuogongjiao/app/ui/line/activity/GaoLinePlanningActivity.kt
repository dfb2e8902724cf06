/*
 * Shows a route-planning screen where four recommendation pages share one start and one end
 * station and one departure time. The start station is built while the activity is constructed,
 * from stored location data and a shared flag; the end station comes from the launching intent's
 * "poi" extra. Swapping stations, picking a station in the search screen, or picking a departure
 * time updates the two labels or the time label, then pushes the new values to every page in
 * fragmentList. Each page is a LineRecommendationFragment, so these loops rely on initVp having
 * filled fragmentList before any click handler runs.
 */
package com.landario.zuogongjiao.app.ui.line.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.baselibrary.ext.view.gone
import com.landario.baselibrary.ext.view.visible
import com.landario.baselibrary.ext.view.visibleOrGone
import com.landario.baselibrary.util.ActivityMessenger
import com.landario.baselibrary.util.GhostFragment
import com.landario.baselibrary.util.putExtras
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.base.appViewModel
import com.landario.zuogongjiao.app.content.UserEvent
import com.landario.zuogongjiao.app.databinding.ActivityGaoLinePlanBinding
import com.landario.zuogongjiao.app.dialog.LineTimeDialog
import com.landario.zuogongjiao.app.ext.init
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.landario.zuogongjiao.app.ui.line.LineRecommendationType
import com.landario.zuogongjiao.app.ui.line.adapter.GaoLineAdapter
import com.landario.zuogongjiao.app.ui.line.fragment.LineRecommendationFragment
import com.landario.zuogongjiao.app.ui.line.model.StationParam
import com.landario.zuogongjiao.app.util.MMKVUtil
import com.lxj.xpopup.XPopup
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * @description: 线路规划
 */
class GaoLinePlanningActivity : BaseDbActivity<ActivityGaoLinePlanBinding>() {

    /**
     * Tab labels, in order: comprehensive, less walking, fewer transfers, shorter time; initVp
     * adds the fragments in this same order so tab i shows page i.
     */
    private val tabData = mutableListOf("综合推荐", "步行少", "换乘少", "时间短")
    /**
     * Filled only by initVp; the click handlers cast every entry to LineRecommendationFragment
     * when they push new stations or a new time.
     */
    private val fragmentList = mutableListOf<Fragment>()

    //开始站点
    private var startStationParam: StationParam? = null

    //终点站点
    private var endStationParam: StationParam? = null

    /**
     * Runs during construction, before initView, so the start station exists when initVp passes it
     * to the pages.
     */
    init {
        //获取起始站点
        startStationParam = StationParam().apply {
            // Coordinates stay at 0.0 when neither stored city is found.
            var lng: Double = 0.0
            var lat: Double = 0.0
            val locationCity = MMKVUtil.decodeLocationCity("LOCATION_CITY")
            if (locationCity != null) {
                lng = locationCity.longitude
                lat = locationCity.latitude
            }
            // When this flag is false, the stored selected city overrides the located city;
            // otherwise the located city's coordinates are kept.
            val selectCityNeedLocationLatLag = appViewModel.selectCityNeedLocationLatLag.value
            if (!(selectCityNeedLocationLatLag as Boolean)) {
                val locationLatLagCity = MMKVUtil.decodeSelectCity("SELECT_CITY")
                if (locationLatLagCity != null) {
                    lng = locationLatLagCity.longitude
                    lat = locationLatLagCity.latitude
                }
            }
            this.lng = lng
            this.lat = lat
            // The start always gets this label here, whichever coordinates were chosen.
            this.stationName = "我的位置"
        }
    }

    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }

    override fun layoutId(): Int {
        return R.layout.activity_gao_line_plan
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Binds the layout to this activity so the views can call change, back, goToStationSearch
        // and runningNow.
        mDatabind.activity = this
        whiteStatusBarStyle()
        initVp()
        // Reports that the planning screen was opened.
        appViewModel.userEvent(UserEvent.APP_PLANNING.type)
    }

    private fun initVp() {
        // On API 33 and later the typed getSerializableExtra overload is used; earlier versions
        // cast, so a missing or wrong-typed extra leaves the end station null.
        endStationParam =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getSerializableExtra(
                "poi",
                StationParam::class.java
            ) else intent.getSerializableExtra(
                "poi"
            ) as? StationParam
        // The end label is set only when a station arrived; otherwise it keeps its layout text.
        endStationParam?.let {
            mDatabind.tvUserStationEnd.text = it.stationName
        }

        mDatabind.tabLayout.init(tabData)

        //线路推荐
        val synthesizeFragment = LineRecommendationFragment(
            startStationParam, endStationParam, LineRecommendationType.SYNTHESIZE()
        )
        // Every page gets the same start and end objects and differs only in its recommendation
        // type.
        val stepFragment = LineRecommendationFragment(
            startStationParam, endStationParam, LineRecommendationType.WALK()
        )
        val longWalkFragment = LineRecommendationFragment(
            startStationParam, endStationParam, LineRecommendationType.TRANSFER()
        )

        val priceFragment = LineRecommendationFragment(
            startStationParam, endStationParam, LineRecommendationType.TIME()
        )

        fragmentList.add(synthesizeFragment)
        fragmentList.add(stepFragment)
        fragmentList.add(longWalkFragment)
        fragmentList.add(priceFragment)
        mDatabind.viewPage.adapter = GaoLineAdapter(supportFragmentManager, fragmentList, tabData)
        mDatabind.tabLayout.setupWithViewPager(mDatabind.viewPage)
        // With four pages, a limit of 4 keeps every page alive, so each one is present to receive
        // the station and time updates.
        mDatabind.viewPage.offscreenPageLimit = 4
    }

    fun change(view: View) {
        // Nothing is swapped unless both stations are known.
        if (endStationParam == null || startStationParam == null) {
            return
        }
        //交换站点
        val tvUserStation = mDatabind.tvUserStation.text
        val tvUserStationEnd = mDatabind.tvUserStationEnd.text
        mDatabind.tvUserStation.text = tvUserStationEnd
        mDatabind.tvUserStationEnd.text = tvUserStation
        val temp: StationParam? = startStationParam
        startStationParam = endStationParam
        endStationParam = temp
        // Each page receives the swapped pair, for example the old end now as start.
        for (fragment in fragmentList) {
            (fragment as LineRecommendationFragment).getStationData(
                startStationParam,
                endStationParam
            )
        }
    }

    fun back(view: View) {
        finish()
    }

    fun goToStationSearch(view: View) {
        val id = view.id
        // Only the end label is treated as "end"; any other view that triggers this counts as
        // "start".
        val type = if (id == R.id.tv_user_station_end) "end" else "start"
        val nowEnd = endStationParam
        val nowStart = startStationParam
        // With both stations known, one search screen gets both and the method returns, so the
        // single-station branches below do not also launch.
        if (nowEnd != null && nowStart != null) {
            //跳转到搜索界面
            val intent = Intent(
                this, GaoLinePlanningSearchActivity::class.java
            ).putExtras(
                "start" to nowStart, "end" to nowEnd, "type" to type
            )
            val ghostFragment = GhostFragment()
            // Each launch takes a new request code from the shared counter.
            ActivityMessenger.sRequestCode++
            ghostFragment.init(ActivityMessenger.sRequestCode, intent) {
                //现在出发
                mDatabind.tvNowGo.text = "现在出发"
                // The result intent goes to forSearch; afterwards the helper fragment removes
                // itself from the fragment manager.
                forSearch(it)
                supportFragmentManager.beginTransaction().remove(ghostFragment)
                    .commitAllowingStateLoss()
            }
            supportFragmentManager.beginTransaction().add(ghostFragment, "GhostFragment")
                .commitAllowingStateLoss()
            return
        }
        // Reached only when the start is null, so at most one search screen opens in this branch.
        if (nowEnd != null) {
            //跳转到搜索界面
            val intent = Intent(
                this, GaoLinePlanningSearchActivity::class.java
            ).putExtras(
                "end" to nowEnd, "type" to type
            )
            val ghostFragment = GhostFragment()
            ActivityMessenger.sRequestCode++
            ghostFragment.init(ActivityMessenger.sRequestCode, intent) {
                //现在出发
                mDatabind.tvNowGo.text = "现在出发"
                forSearch(it)
                supportFragmentManager.beginTransaction().remove(ghostFragment)
                    .commitAllowingStateLoss()
            }
            supportFragmentManager.beginTransaction().add(ghostFragment, "GhostFragment")
                .commitAllowingStateLoss()
        }
        // Reached only when the end was null, because a known end together with a known start
        // returned above.
        if (nowStart != null) {
            //跳转到搜索界面
            val intent = Intent(
                this, GaoLinePlanningSearchActivity::class.java
            ).putExtras(
                "start" to nowStart, "type" to type
            )
            val ghostFragment = GhostFragment()
            ActivityMessenger.sRequestCode++
            ghostFragment.init(ActivityMessenger.sRequestCode, intent) {
                //现在出发
                mDatabind.tvNowGo.text = "现在出发"
                forSearch(it)
                supportFragmentManager.beginTransaction().remove(ghostFragment)
                    .commitAllowingStateLoss()
            }
            supportFragmentManager.beginTransaction().add(ghostFragment, "GhostFragment")
                .commitAllowingStateLoss()
        }
    }

    private fun forSearch(intent: Intent?) {
        // A cancelled search with no result intent changes nothing.
        intent ?: return
        val start: StationParam? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("start", StationParam::class.java)
        } else {
            intent.getSerializableExtra("start") as? StationParam
        }
        if (start != null) {
            this.startStationParam = start
            // A start with an empty name is shown as "my location".
            mDatabind.tvUserStation.text = start.stationName.ifEmpty { "我的位置" }
        }
        val end: StationParam? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("end", StationParam::class.java)
        } else {
            intent.getSerializableExtra("end") as? StationParam
        }
        if (end != null) {
            this.endStationParam = end
            mDatabind.tvUserStationEnd.text = end.stationName
        }
        //刷新各推荐页面的站点
        for (fragment in fragmentList) {
            (fragment as LineRecommendationFragment).getStationData(
                startStationParam,
                endStationParam
            )
        }
    }

    //选择出行时间
    fun runningNow(view: View) {
        XPopup.Builder(this).hasNavigationBar(true)
            .asCustom(
                LineTimeDialog(this, {
                    // The "leave now" choice reads the current hour and minute and sends them to
                    // the pages.
                    val hour: Int = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
                    val min: Int = Calendar.getInstance().get(Calendar.MINUTE)
                    mDatabind.tvNowGo.text = "现在出发"
                    mDatabind.tvNowGo.visible()
                    mDatabind.tvNowGoTime.gone()
                    refFragment(min, hour)
                }, { dateString, min, hour ->
                    val format = "MM月dd日"
                    // The date label hides when the picked date string contains today's date in
                    // "MM月dd日" form, so only a different day is shown.
                    mDatabind.tvNowGo.visibleOrGone(
                        !dateString.contains(
                            SimpleDateFormat(
                                format,
                                Locale.getDefault()
                            ).format(Calendar.getInstance().time)
                        )
                    )
                    // Only the text before the first space is shown as the date.
                    mDatabind.tvNowGo.text =
                        if (dateString.contains(" ")) dateString.split(" ")[0] else dateString
                    mDatabind.tvNowGoTime.visible()
                    // The pages get the unpadded time, so hour 9 and minute 5 are sent as "9:5".
                    refFragment(min, hour)
                    var h = hour.toString()
                    var m = min.toString()
                    // The label pads one-digit values: hour 9 and minute 5 show as "09:05"
                    // followed by the word for departing.
                    if (h.length == 1) {
                        h = "0$h"
                    }
                    if (m.length == 1) {
                        m = "0$m"
                    }
                    mDatabind.tvNowGoTime.text = h + ":" + m + "出发"
                })
            ).show()
    }

    /**
     * Called from both dialog callbacks; min comes before hour here, the reverse of the string
     * built below.
     */
    private fun refFragment(min: Int, hour: Int) {
        for (fragment in fragmentList) {
            (fragment as LineRecommendationFragment).refTime("$hour:$min")
        }
    }

    override fun createObserver() {
    }

}
