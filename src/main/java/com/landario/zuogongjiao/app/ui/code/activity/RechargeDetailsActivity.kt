/*
 * Shows a paged list of a wallet's transactions, filtered by tab. initView reads the wallet id
 * from the intent, gives it to the view model and asks for the first page. Tab picks and load-more
 * at the list's end go through the same getRecharge call, and createObserver puts each result into
 * the adapter. The view model's page counter is shared state: tabs reset it to 1, the observer
 * reads it to choose between replacing and appending, then raises it after each non-null result.
 */
package com.landario.zuogongjiao.app.ui.code.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.google.android.material.tabs.TabLayout
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityRechargeDetailsBinding
import com.landario.zuogongjiao.app.databinding.ItemLineEmptyBinding
import com.landario.zuogongjiao.app.ext.init
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.landario.zuogongjiao.app.ui.code.adapter.RechargeDetailsAdapter
import com.landario.zuogongjiao.app.ui.code.viewmodel.RechargeDetailsViewModel
import com.landario.zuogongjiao.app.widget.CustomLoadMoreView

class RechargeDetailsActivity : BaseDbActivity<ActivityRechargeDetailsBinding>() {
    private val viewModel:RechargeDetailsViewModel by viewModels()
    /**
     * Tab labels in display order; a tab's position, 0 to 2, is the value written to transCode
     * when that tab is picked.
     */
    val tabData = mutableListOf("全部", "充值", "支出")
    private val adapter = RechargeDetailsAdapter()


    override fun layoutId(): Int {
        return R.layout.activity_recharge_details
    }

    override fun showLoading(message: String) {

    }

    override fun dismissLoading() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setActivity(this)
        whiteStatusBarStyle()
        mDatabind.top.tvTitle.text = getString(R.string.tv_recharge_details)
        mDatabind.top.ivBack.setOnClickListener {
            finish()
        }
        initTab()
        initRv()
        // With no "WalletId" extra, no request is made here and the list stays on its empty tip.
        val walletId = intent.getStringExtra("WalletId")
        walletId?.let {
            viewModel.walletId = it
            viewModel.getRecharge()
        }

    }

    private fun initTab() {
        mDatabind.tabLayout.init(tabData)
        mDatabind.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    // Each branch sets page back to 1 so the next result replaces the list instead
                    // of being appended to rows from the previous filter. Reselecting the current
                    // tab loads nothing, since only onTabSelected requests data.
                    when (it.position) {
                        0 -> {
                            viewModel.page = 1
                            viewModel.transCode = 0
                            viewModel.getRecharge()
                        }
                        1->{
                            viewModel.page = 1
                            viewModel.transCode = 1
                            viewModel.getRecharge()
                        }
                        2->{
                            viewModel.page = 1
                            viewModel.transCode = 2
                            viewModel.getRecharge()
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
    }

    private fun initRv() {
        mDatabind.rv.adapter = adapter
        val empty = ItemLineEmptyBinding.inflate(layoutInflater, mDatabind.rv, false)
        empty.tvTip.text = "当前查询无结果"
        adapter.setEmptyView(empty.root)
        // Load-more reuses getRecharge; by the time it fires, the observer has already raised page
        // after the previous result.
        adapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.getRecharge()
        }
        adapter.loadMoreModule.isAutoLoadMore = true //当列表滑动到倒数第N个Item的时候(默认是1)回调onLoadMore
        adapter.loadMoreModule.enableLoadMoreEndClick = false
        adapter.loadMoreModule.loadMoreView = CustomLoadMoreView()//自定义的加载更多样式
        adapter.setOnItemClickListener { adapter, view, position ->
        }
    }

    override fun createObserver() {
        viewModel.data.observe(this){
            // Load-more is turned back on for every result so it works again after an earlier end
            // or fail.
            adapter.loadMoreModule.isEnableLoadMore = true
            if (it != null){
                if (viewModel.page == 1){
                    adapter.setList(it)
                }else{
                    adapter.addData(it)
                }
                // A short page marks the end: with pageSize 10, a page of 10 rows keeps load-more
                // going, while a page of 4 rows calls loadMoreEnd.
                if (it.size < viewModel.pageSize){
                    adapter.loadMoreModule.loadMoreEnd()
                }else{
                    adapter.loadMoreModule.loadMoreComplete()
                }
                viewModel.page++
            }else{
                // A null first page clears the list so the empty tip shows. A null later page
                // keeps the rows and shows the load-more failure, and page is not raised, so a
                // retry asks again from the same counter.
                if (viewModel.page == 1){
                    adapter.setList(null)
                }else{
                    adapter.loadMoreModule.loadMoreFail()
                }
            }
        }
    }
}
