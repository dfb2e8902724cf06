/*
 * Runs the search screen, where the user finds a bus route, a station or a place and opens the
 * matching detail or planning screen. Text typed into the search box goes through initEvent to
 * searchData and the view model's keyword query, and the searchData observer fills the result
 * list. When the box is empty, the screen shows the home group with the search history and the
 * home, company and other address shortcuts. Tapping a result or a history entry builds a
 * LineParam or StationParam and starts a screen under the extra key "route", "station" or "poi".
 * Tapping an address shortcut either plans to the saved address or opens a bottom dialog where the
 * user picks one.
 */
package com.landario.zuogongjiao.app.ui.search.activity

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.baselibrary.ext.loge
import com.landario.baselibrary.ext.view.gone
import com.landario.baselibrary.ext.view.visible
import com.landario.baselibrary.ext.view.visibleOrGone
import com.landario.baselibrary.util.putExtras
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.base.appViewModel
import com.landario.zuogongjiao.app.content.AddressSettingType
import com.landario.zuogongjiao.app.content.HistoryType
import com.landario.zuogongjiao.app.databinding.ActivitySearchBinding
import com.landario.zuogongjiao.app.dialog.HistoryDeleteDialog
import com.landario.zuogongjiao.app.dialog.SearchBottomDialog
import com.landario.zuogongjiao.app.ext.searchFlow
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.landario.zuogongjiao.app.ui.line.activity.GaoLinePlanningActivity
import com.landario.zuogongjiao.app.ui.line.activity.LineActivity
import com.landario.zuogongjiao.app.ui.line.activity.StationLinePlanningActivity
import com.landario.zuogongjiao.app.ui.line.model.LineParam
import com.landario.zuogongjiao.app.ui.line.model.StationParam
import com.landario.zuogongjiao.app.ui.login.activity.LoginActivity
import com.landario.zuogongjiao.app.ui.search.adapter.HistoryAdapter
import com.landario.zuogongjiao.app.ui.search.adapter.SearchAdapter
import com.landario.zuogongjiao.app.ui.search.model.RoutesBean
import com.landario.zuogongjiao.app.ui.search.model.StationsBean
import com.landario.zuogongjiao.app.ui.search.viewModel.SearchViewModel
import com.landario.zuogongjiao.app.util.MMKVUtil
import com.landario.zuogongjiao.sdklibrary.gaode.SearchPoiBean
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Screen state lives in the activity-scoped SearchViewModel and in the shared appViewModel.
 */
class SearchActivity : BaseDbActivity<ActivitySearchBinding>() {

    /**
     * Shows keyword results, which may mix RoutesBean, StationsBean and SearchPoiBean items.
     */
    private val mSearchAdapter = SearchAdapter()
    private val mHistoryAdapter = HistoryAdapter()
    private val viewModel: SearchViewModel by viewModels()

    override fun layoutId(): Int = R.layout.activity_search

    override fun initView(savedInstanceState: Bundle?) {
        whiteStatusBarStyle()
        //绑定点击事件处理对象
        mDatabind.setVariable(1, this)
        initEvent()
        initRv()
        //请求家地址、公司地址
        if (MMKVUtil.decodeUser("user") != null) viewModel.queryAddress()
        //初始化公交路线
        if (appViewModel.busLineData.value.isNullOrEmpty()) appViewModel.getBusLineList()
    }

    /**
     * Runs on every return to the screen, such as coming back from a line or planning screen, so
     * the layout falls back to the default state and the history is reloaded.
     */
    override fun onResume() {
        super.onResume()
        initGroupInitialState()
        viewModel.getSearchHistory()
    }

    /**
     * 设置列表adapter及点击事件
     * 1. 搜索结果
     * 2. 历史记录
     */
    private fun initRv() {
        mDatabind.rvSearchResult.adapter = mSearchAdapter
        mDatabind.rvHistoryDel.adapter = mHistoryAdapter


        mSearchAdapter.setOnItemClickListener { adapter, view, position ->
            if (SystemClock.elapsedRealtime() - viewModel.lastClickTime < viewModel.CLICK_DELAY) return@setOnItemClickListener
            val item = mSearchAdapter.getItem(position)
            // The item type picks the target: a route opens LineActivity, a station opens
            // StationLinePlanningActivity, and a map POI opens GaoLinePlanningActivity.
            if (item is RoutesBean) {
                //跳转线路
                val param = LineParam().also {
                    it.direction = item.direction
                    it.routeId = item.routeId
                    it.routeName = item.routeName
                    // The route's end station is passed as the bound station.
                    it.boundStation = item.endStation
                }
                val intent = Intent(this, LineActivity::class.java)
                startActivity(intent.putExtras(Pair("route", param)))
            } else if (item is StationsBean) {
                //跳转站点
                val param = StationParam().also {
                    it.stationName = item.name
                    it.direction = item.direction
                    it.lat = item.latitude
                    it.lng = item.longitude
                    it.stationId = item.stationId

                    val reverseStation = item.reverseStation
                    // When a station has no reverse station, the id and name become empty strings
                    // and the coordinates and distance become 0.0. A null special becomes 0.
                    it.reverseStationId = reverseStation?.stationId ?: ""
                    it.reverseStationName = reverseStation?.name ?: ""
                    it.reverseLat = reverseStation?.latitude ?: 0.0
                    it.reverseLng = reverseStation?.longitude ?: 0.0
                    it.reverseDistance = reverseStation?.distance ?: 0.0
                    it.special = item.special ?: 0
                }
                val intent = Intent(this, StationLinePlanningActivity::class.java)
                startActivity(intent.putExtras(Pair("station", param)))
            } else if (item is SearchPoiBean) {
                //跳转地点
                val param = StationParam().also {
                    it.stationName = item.address
                    it.lat = item.latitude
                    it.lng = item.longitude
                }
                val intent = Intent(this, GaoLinePlanningActivity::class.java)
                startActivity(intent.putExtras(Pair("poi", param)))
            }
            //保存历史数据
            viewModel.saveHistory(mSearchAdapter.getItem(position))
        }

        mHistoryAdapter.setOnItemClickListener { adapter, view, position ->
            if (SystemClock.elapsedRealtime() - viewModel.lastClickTime < viewModel.CLICK_DELAY) return@setOnItemClickListener
            val item = mHistoryAdapter.getItem(position)
            // History entries store their kind in type, so the same three screens are reached from
            // saved fields rather than from the original beans; tapping history does not save a
            // new entry.
            when (item.type) {
                HistoryType.ROUTE -> {
                    //跳转线路
                    val param = LineParam().also {
                        it.direction = item.direction
                        it.routeId = item.routeId
                        it.routeName = item.name
                        it.boundStation = item.endStation
                    }
                    val intent = Intent(this, LineActivity::class.java)
                    startActivity(intent.putExtras(Pair("route", param)))
                }
                HistoryType.STATION -> {
                    //跳转站点
                    val param = StationParam().also {
                        it.stationName = item.name
                        it.direction = item.direction
                        it.lat = item.latitude.toDouble()
                        it.lng = item.longitude.toDouble()
                        it.stationId = item.stationId
                        it.reverseStationId = item.reverseStationId
                        it.reverseStationName = item.reverseStationName
                        it.reverseLat = item.reverseLat
                        it.reverseLng = item.reverseLng
                        it.reverseDistance = item.reverseDistance
                        // Station history does not carry special, so it is always sent as 0.
                        it.special = 0
                    }
                    val intent = Intent(this, StationLinePlanningActivity::class.java)
                    startActivity(intent.putExtras(Pair("station", param)))
                }
                HistoryType.ADDRESS -> {
                    //跳转地点
                    val param = StationParam().also {
                        it.stationName = item.name
                        it.lat = item.latitude.toDouble()
                        it.lng = item.longitude.toDouble()
                    }
                    val intent = Intent(this, GaoLinePlanningActivity::class.java)
                    startActivity(intent.putExtras(Pair("poi", param)))
                }
                else -> {
                }
            }
        }
    }

    /**
     * 初始默认状态
     */
    private fun initGroupInitialState() {
        // Shows the home group and hides the results list, the no-result text and the clear
        // button; the text already in the search box is left as it is.
        mDatabind.groupHome.visible()
        mDatabind.rvSearchResult.gone()
        mDatabind.tvSearchResult.gone()
        mDatabind.ivSearchDel.gone()
    }

    /**
     * 添加搜索监听
     */
    private fun initEvent() {
        // Collection is tied to lifecycleScope, so it stops when the activity is destroyed.
        mDatabind.etSearch.searchFlow().onEach {
            //是否显示清空框
            mDatabind.ivSearchDel.visibleOrGone(it.isNotEmpty())
            if (it.isNotEmpty()){
                searchData(it)
            }else {
                //还原默认状态
                mDatabind.groupHome.visible()
                mDatabind.rvSearchResult.gone()
                mDatabind.tvSearchResult.gone()
                // Clearing the box restores the home layout and reloads history, so that group is
                // rebuilt from fresh data.
                viewModel.getSearchHistory()
            }
        }.launchIn(lifecycleScope)
    }


    private fun searchData(data: String) {
        // Hides every home and history group; whether the results list or the no-result text
        // appears is decided later, when searchData emits.
        mDatabind.groupSearchHistory.gone()
        mDatabind.groupSearchUnHistory.gone()
        mDatabind.groupHome.gone()
        viewModel.queryRouteOrStationsByKeyword(data)
    }

    override fun createObserver() {
        viewModel.searchData.observe(this) {
            "searchData获取数据".loge()
            // Drops results that arrive after the box has been cleared, so a late response cannot
            // cover the restored home layout.
            if (mDatabind.etSearch.text.toString().isEmpty()) return@observe
            mDatabind.rvSearchResult.visibleOrGone(it.isNotEmpty())
            // An empty result list shows tvSearchResult in place of the list.
            mDatabind.tvSearchResult.visibleOrGone(it.isEmpty())
            // Passes the current text to the adapter, presumably for highlighting it in each row.
            mSearchAdapter.setKeyboard(mDatabind.etSearch.text.toString())
            mSearchAdapter.setList(it)
        }

        viewModel.searchHistoryData.observe(this){
            "searchHistoryData获取数据".loge()
            mDatabind.groupSearchHistory.visibleOrGone(it.isNotEmpty())
            mDatabind.groupSearchUnHistory.visibleOrGone(it.isEmpty())
            // The history groups switch on emptiness. On an empty list the adapter keeps its old
            // rows but stays hidden.
            if (it.isNotEmpty())mHistoryAdapter.setList(it.toMutableList())
        }

        viewModel.homeAddress.observe(this){
            if (it != null) {
                var homeAddress = it.address
                // Labels keep at most four characters, for example "ABCDEFG" becomes "ABCD...",
                // while "ABCD" stays as it is.
                if (homeAddress.length > 4) homeAddress = homeAddress.substring(0, 4) + "..."
                mDatabind.tvHome.text = homeAddress
            }
        }
        viewModel.companyAddress.observe(this){
            if (it != null){
                var companyAddress = it.address
                if (companyAddress.length > 4) companyAddress = companyAddress.substring(0, 4) + "..."
                mDatabind.tvCompany.text = companyAddress
            }
        }
        viewModel.otherAddress.observe(this){
            if (it != null){
                var otherAddress = it.address
                if (otherAddress.length > 4) otherAddress = otherAddress.substring(0, 4) + "..."
                mDatabind.tvOther.text = otherAddress
            }
        }
    }

    /**
     * 清空搜索框
     */
    fun deleteSearchData(
        view: View
    ) {
        // Setting empty text also makes searchFlow emit "" when it reports changes, which restores
        // the home layout; history is requested here as well.
        mDatabind.etSearch.setText("")
        viewModel.getSearchHistory()
    }

    /**
     * 关闭搜索界面
     */
    fun onClose(view: View) {
        finish()
    }

    /**
     * 删除历史记录
     */
    fun historyDel(view: View) {
        // The dialog's callback runs only on confirmation; it hides the history group at once
        // instead of waiting for a new history emission.
        val historyDeleteDialog = HistoryDeleteDialog(this) {
            viewModel.delHistory()
            mDatabind.groupSearchHistory.gone()
            mDatabind.groupSearchUnHistory.visible()
        }
        XPopup.Builder(this)
            .moveUpToKeyboard(false)
            .asCustom(historyDeleteDialog)
            .show()
    }

    /**
     * 地址选择
     */
    fun setAddress(view: View) {
        if (MMKVUtil.decodeUser("user") == null){
            // A user who is not logged in is sent to LoginActivity, and no address dialog opens.
            startActivity(Intent(this, LoginActivity::class.java).putExtras())
            return
        }
        // For each shortcut, a saved address goes straight to route planning and returns early.
        // Otherwise settingAddressType is recorded and the branch yields the dialog title. An
        // unknown view id gives an empty title and leaves settingAddressType unchanged.
        val title = when (view.id) {
            R.id.tv_home, R.id.iv_home -> {
                val homeAddress = viewModel.homeAddress.value
                if (homeAddress != null){
                    val param = StationParam().also {
                        it.stationName = homeAddress.address
                        it.lat = homeAddress.latitude
                        it.lng = homeAddress.longitude
                    }
                    val intent = Intent(this, GaoLinePlanningActivity::class.java)
                    startActivity(intent.putExtras(Pair("poi", param)))
                    return
                }
                viewModel.settingAddressType = AddressSettingType.HOME
                "设置家地址"
            }
            R.id.tv_company, R.id.iv_company -> {
                val companyAddress = viewModel.companyAddress.value
                if (companyAddress != null){
                    val param = StationParam().also {
                        it.stationName = companyAddress.address
                        it.lat = companyAddress.latitude
                        it.lng = companyAddress.longitude
                    }
                    val intent = Intent(this, GaoLinePlanningActivity::class.java)
                    startActivity(intent.putExtras(Pair("poi", param)))
                    return
                }
                viewModel.settingAddressType = AddressSettingType.COMPANY
                "设置公司地址"
            }

            R.id.tv_other, R.id.iv_other -> {
                val otherAddress = viewModel.otherAddress.value
                if (otherAddress != null){
                    val param = StationParam().also {
                        it.stationName = otherAddress.address
                        it.lat = otherAddress.latitude
                        it.lng = otherAddress.longitude
                    }
                    val intent = Intent(this, GaoLinePlanningActivity::class.java)
                    startActivity(intent.putExtras(Pair("poi", param)))
                    return
                }
                viewModel.settingAddressType = AddressSettingType.OTHER
                "设置其他地址"
            }
            else -> {
                ""
            }
        }

        // The dialog opens only when the tapped shortcut has no saved address yet.
        val searchBottomDialog = SearchBottomDialog(this, title)
        
        searchBottomDialog.addSearchListener {
            // Each search in the dialog starts a new main-thread coroutine that collects the
            // getAddress flow. Any exception from setData is printed, so it does not end the
            // collection.
            CoroutineScope(Dispatchers.Main).launch {
                viewModel.getAddress(it).collect{ list ->
                    runCatching {
                        searchBottomDialog.setData(list)
                    }.onFailure {
                        it.printStackTrace()
                    }
                }
            }
        }
        searchBottomDialog.onItemClickListener {
            // settingAddressType was set before the dialog opened, so the choice is passed to
            // setAddress after the address type has been chosen.
            viewModel.setAddress(it)
            searchBottomDialog.dismiss()
        }
        XPopup.Builder(this)
            .moveUpToKeyboard(false)
            .hasNavigationBar(true)
            .asCustom(searchBottomDialog)
            .show()
    }

    /**
     * Left empty, so this screen shows no loading indicator of its own.
     */
    override fun showLoading(message: String) {
    }

    /**
     * Left empty, to match showLoading.
     */
    override fun dismissLoading() {
    }
}
