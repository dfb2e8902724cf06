/*
 * Lets the user pick a saved location by searching for places in a city they type in. Each edit of
 * the search field runs a place search scoped by the typed city name and city code, and the
 * results fill the list. Tapping a result saves it, with the typed city fields and the result's
 * coordinates and address, then closes the screen.
 */
package com.landario.zuogongjiao.app.ui

import android.os.Bundle
import com.hjq.toast.Toaster
import com.landario.baselibrary.BaseApplication
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.baselibrary.ext.view.afterTextChange
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ItemFloatWindowBinding
import com.landario.zuogongjiao.app.ui.citys.CityBean
import com.landario.zuogongjiao.app.ui.search.adapter.SearchPoiAdapter
import com.landario.zuogongjiao.app.util.MMKVUtil
import com.landario.zuogongjiao.sdklibrary.gaode.MapSearchPoiUtils
import com.landario.zuogongjiao.sdklibrary.gaode.SearchPoiBean

class LocationSettingActivity : BaseDbActivity<ItemFloatWindowBinding>() {

    override fun layoutId() = R.layout.item_float_window
    override fun initView(savedInstanceState: Bundle?) {
        var adapter = SearchPoiAdapter()
        mDatabind.rv.adapter = adapter
        // Every text change re-checks both city inputs; if either is empty a toast is shown and no
        // search runs.
        mDatabind.etSearch.afterTextChange {
            if (mDatabind.etAddress.text.toString().isEmpty()) {
                Toaster.show("请输入城市名称")
                return@afterTextChange
            }
            if (mDatabind.etCityCode.text.toString().isEmpty()) {
                Toaster.show("请输入城市编码")
                return@afterTextChange
            }
            // The callback's result replaces the list contents, so each new search discards the
            // previous results.
            MapSearchPoiUtils().searchPoi(
                it, mDatabind.etAddress.text.toString(),
                mDatabind.etCityCode.text.toString(),
                BaseApplication.instance, 60
            ) {
                adapter.setNewInstance(it)
            }
        }
        // City name and code are read again at tap time, so edits made after the search still go
        // into the saved record.
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as SearchPoiBean
            val location = CityBean()
            location.cityName = mDatabind.etAddress.text.toString()
            location.cityCode = mDatabind.etCityCode.text.toString()
            location.longitude = item.longitude
            location.latitude = item.latitude
            location.address = item.address
            // The record is stored under the fixed key "LOCATION_CITY", so each pick overwrites
            // the previous one.
            MMKVUtil.encodeLocationCity("LOCATION_CITY", location)
            finish()
        }
        mDatabind.ivBack.setOnClickListener {
            finish()
        }
    }

    /**
     * No observers are registered, and the loading hooks below do nothing, so a search shows no
     * progress indicator.
     */
    override fun createObserver() {

    }

    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }
}
