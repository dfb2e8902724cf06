/*
 * Shows a city picker: the view model loads the city list, and typing in the search box reloads it
 * filtered by the typed text. Both adapters are fed from the same observed list. The header shows
 * the stored location city, and the current city comes from the saved selection. Tapping a city
 * saves it as the new selection, sets result code 1000 and closes the screen. A null list from the
 * view model is ignored, so the adapters keep showing their last data.
 */
package com.landario.zuogongjiao.app.ui.citys

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.baselibrary.ext.view.afterTextChange
import com.landario.baselibrary.ext.view.gone
import com.landario.baselibrary.ext.view.notNull
import com.landario.baselibrary.ext.view.visible
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityCitysBinding
import com.landario.zuogongjiao.app.databinding.SelectCityBottomTipViewBinding
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.landario.zuogongjiao.app.util.MMKVUtil

class CitySelectActivity : BaseDbActivity<ActivityCitysBinding>() {

    private val viewModel: CitySelectViewModel by viewModels()
    private val adapter = CitySelectAdapter()
    private val adapterSearch = CitySearchAdapter()

    override fun layoutId(): Int = R.layout.activity_citys

    override fun initView(savedInstanceState: Bundle?) {
        whiteStatusBarStyle()
        mDatabind.activity = this

        // An empty key loads the unfiltered list for the initial alphabetical view.
        viewModel.getCity("")

        initRv()

        // Clearing the text brings back the grouped adapter and hides the delete icon. Any other
        // text shows the search adapter and passes it the text. Either way the list is requested
        // again with the text as key.
        mDatabind.etSearch.afterTextChange {
            if (it.isEmpty()) {
                mDatabind.rv.adapter = adapter
                gone(mDatabind.ivSearchDel)
            } else {
                mDatabind.rv.adapter = adapterSearch
                adapterSearch.setKeyboard(it)
                visible(mDatabind.ivSearchDel)
            }
            viewModel.getCity(it)
        }

        // A stored location city fills the header and supplies the enable flag and name used for
        // the current-city fallback below.
        val selectLocationCity =
            MMKVUtil.decodeLocationCity("LOCATION_CITY")
        var isEnable = 0
        var cityName = ""
        selectLocationCity?.let {
            mDatabind.tvLocationName.text = it.cityName
            mDatabind.tvTip.text = getString(R.string.tv_city_location)
            isEnable = it.is_enable
            cityName = it.cityName
        }

        // With no stored location, a hard-coded city name is shown. isEnable stays 0, so the
        // current-city line below also uses the fallback.
        if (selectLocationCity == null) {
            mDatabind.tvTip.text = getString(R.string.tv_city_def)
            mDatabind.tvLocationName.text = "邯郸"
            cityName = "邯郸"
        }

        // A saved selection wins. Otherwise the location city name is used only when its is_enable
        // is nonzero, and the fallback name is used when it is 0.
        val selectSearch = MMKVUtil.decodeSelectCity("SELECT_CITY")
        selectSearch?.let {
            mDatabind.tvCurrentName.text = it.cityName
        } ?: run {
            if (isEnable == 0) {
                mDatabind.tvCurrentName.text = "邯郸"
            } else {
                mDatabind.tvCurrentName.text = cityName
            }
        }
    }

    private fun initRv() {
        mDatabind.rv.adapter = adapter

        val view =
            SelectCityBottomTipViewBinding.inflate(layoutInflater, mDatabind.rv, false).root

        // The tip view is a footer, so it sits after the last city row.
        adapter.addFooterView(view)

        adapter.addChildClickViewIds(R.id.tv_city_name)
        // Only taps on the city-name view count. Position indexes straight into cityList, the same
        // list given to both adapters.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            viewModel.cityList.value?.let {
                onItemClick(it[position])
            }
        }

        adapterSearch.setOnItemClickListener { adapter, view, position ->
            viewModel.cityList.value?.let {
                onItemClick(it[position])
            }
        }
    }

    override fun createObserver() {
        // notNull skips the empty branch, so a null result from a failed or empty request leaves
        // the lists unchanged.
        viewModel.cityList.observe(this) {
            it.notNull({
                adapter.setNewInstance(it)
                adapterSearch.setNewInstance(it)
            }, {})
        }
    }

    /**
     * The caller reads result code 1000 and then the saved city.
     */
    private fun onItemClick(bean: CityBean) {
        setResult(1000)
        MMKVUtil.encodeSelectCity("SELECT_CITY", bean)
        finish()
    }

    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }

    fun onClose(view: View) {
        finish()
    }

    fun deleteSearchData(view: View) {
        mDatabind.etSearch.setText("")
    }
}
