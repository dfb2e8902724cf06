/*
 * Loads the routes still gathering riders once, in initView, into a BusAdapter list. Tapping a row
 * opens BuyTicketMapActivity with that row's item.
 */
package com.landario.zuogongjiao.app.ui.bus.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.baselibrary.util.putExtras
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityBusLineCollectBinding
import com.landario.zuogongjiao.app.ext.transparentStatusBarAndDarkFont
import com.landario.zuogongjiao.app.ui.bus.adapter.BusAdapter
import com.landario.zuogongjiao.app.ui.bus.viewmodel.CustomizeBusViewModel

/**
 * 线路征集: the routes still gathering riders (presale, routeStat 1); a rider books a seat on one
 * through BuyTicketMapActivity, as from the route list.
 */
class BusLineCollectActivity : BaseDbActivity<ActivityBusLineCollectBinding>() {

    private val mAdapter = BusAdapter()
    private val mViewModel: CustomizeBusViewModel by viewModels()

    override fun layoutId(): Int = R.layout.activity_bus_line_collect

    override fun initView(savedInstanceState: Bundle?) {
        transparentStatusBarAndDarkFont()
        mDatabind.top.tvTitle.text = getString(R.string.custbus_line_collect_title)
        mDatabind.top.ivBack.setOnClickListener { finish() }
        mDatabind.rv.adapter = mAdapter
        // The tapped item goes under the "detail" key, where BuyTicketMapActivity reads it.
        mAdapter.setOnItemClickListener { _, _, position ->
            startActivity(Intent(this, BuyTicketMapActivity::class.java).putExtras("detail" to mAdapter.getItem(position)))
        }
        // A successful load replaces the list with a mutable copy of the result. The empty layout
        // is set only in the failure callback.
        mViewModel.getCustomerList(1, { mAdapter.setNewInstance(it.toMutableList()) }, {
            mAdapter.setEmptyView(R.layout.item_line_empty)
        })
    }

    override fun createObserver() {
    }

    /**
     * The loading hooks are no-ops, so nothing marks the list as loading while the request runs.
     */
    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }
}
