package com.landario.zuogongjiao.app.ui.shop.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.google.android.material.tabs.TabLayout
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityShopPointsRecordsBinding
import com.landario.zuogongjiao.app.ext.init
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.landario.zuogongjiao.app.ui.shop.adapter.ShopPointsRecordsAdapter
import com.landario.zuogongjiao.app.ui.shop.viewmodel.ShopPointsRecordsViewModel
import com.landario.zuogongjiao.app.widget.CustomLoadMoreView

/**
 * Points history list, paged by viewModel.page. The tab picks the points model, and
 * tvAll/tvObtain/tvUsed pick type (3 all, 1 obtained, 2 used).
 */
class ShopPointsRecordsActivity : BaseDbActivity<ActivityShopPointsRecordsBinding>() {
    private val viewModel: ShopPointsRecordsViewModel by viewModels()
    private val adapter = ShopPointsRecordsAdapter()
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setActivity(this)
        whiteStatusBarStyle()
        mDatabind.root.tvTitle.text = "积分记录"
        mDatabind.root.ivBack.setOnClickListener { finish() }
        initRv()
        viewModel.pointsCount()
        viewModel.queryTotalIntegral()
        setUiStyle()
        val list = listOf("坐公交积分", "绿色积分")
        mDatabind.tabLayout.init(list)
        mDatabind.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val text = tab?.text ?: ""
                // Tabs are matched by their label text, so these strings must equal the ones
                // passed to tabLayout.init.
                if (text == "坐公交积分") {
                    viewModel.setIntegralModel(1)
                    // Switching tab always resets the filter back to all.
                    viewModel.type = 3
                    viewModel.page = 1
                    setUiStyle()
                } else if (text == "绿色积分") {
                    viewModel.setIntegralModel(2)
                    viewModel.type = 3
                    viewModel.page = 1
                    setUiStyle()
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
        adapter.setOnItemClickListener { _, _, _ -> }
        adapter.loadMoreModule.setOnLoadMoreListener { viewModel.pointsListDetail() }
        adapter.loadMoreModule.isAutoLoadMore = true
        adapter.loadMoreModule.enableLoadMoreEndClick = false
        adapter.loadMoreModule.loadMoreView = CustomLoadMoreView()
    }

    override fun createObserver() {
        viewModel.data.observe(this) {
            adapter.loadMoreModule.isEnableLoadMore = true
            if (it != null) {
                if (viewModel.page == 1) {
                    adapter.setList(it)
                } else {
                    adapter.addData(it)
                }
                // A page holds up to 10 items. A page of 7 ends paging, while a page of exactly 10
                // allows another request.
                if (it.size < 10) {
                    //没有更多数据了
                    adapter.loadMoreModule.loadMoreEnd()
                } else {
                    //当前页加载完了
                    adapter.loadMoreModule.loadMoreComplete()
                }
                // The page only advances after a non-null page, so a failed load-more asks for the
                // same page again.
                viewModel.page++
            } else {
                // Null on page 1 empties the list. On later pages the loaded rows are kept and the
                // footer shows failure.
                if (viewModel.page == 1) {
                    adapter.setList(null)
                } else {
                    adapter.loadMoreModule.loadMoreFail()
                }
            }

        }
        viewModel.count.observe(this) {
            mDatabind.tvPointsNum.text = it?.integralTotal ?: "0"
        }
        viewModel.mTotalIntegrationCount.observe(this) {
            // This also writes tvPointsNum, as the count observer does, so whichever response
            // arrives last is shown.
            it.model?.let { it1 ->
                mDatabind.tvPointsNum.text = it1.integralTotal
                mDatabind.tvGreenCount.text = "含绿色出行积分:${it1.greenIntegral}"
            }
        }
    }

    fun all(view: View) {
        viewModel.type = 3
        setUiStyle()
    }

    fun obtain(view: View) {
        viewModel.type = 1
        setUiStyle()
    }


    fun used(view: View) {
        viewModel.type = 2
        setUiStyle()
    }

    /**
     * Resetting page to 1 makes the next response replace the list through setList instead of
     * appending to it.
     */
    private fun setUiStyle() {
        viewModel.page = 1
        adapter.loadMoreModule.isAutoLoadMore = true
        mDatabind.tvAll.isSelected = viewModel.type == 3
        mDatabind.tvObtain.isSelected = viewModel.type == 1
        mDatabind.tvUsed.isSelected = viewModel.type == 2
        viewModel.pointsListDetail()
    }

    private fun setUiStyleWithoutHttp() {
        viewModel.page = 1
        adapter.loadMoreModule.isAutoLoadMore = true
        mDatabind.tvAll.isSelected = viewModel.type == 3
        mDatabind.tvObtain.isSelected = viewModel.type == 1
        mDatabind.tvUsed.isSelected = viewModel.type == 2
    }

    override fun showLoading(message: String) {

    }

    override fun dismissLoading() {

    }

    override fun layoutId(): Int = R.layout.activity_shop_points_records
}
