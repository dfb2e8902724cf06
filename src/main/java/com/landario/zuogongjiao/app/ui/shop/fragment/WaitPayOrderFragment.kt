/*
 * Shows the user's unpaid shop orders in a paged list with pull-to-refresh and load-more, fed by
 * MineOrderViewModel. Requests start from initView or refresh, and the waitPay observer either
 * replaces or appends rows. The view model's page field is state shared by this fragment and the
 * view model: callers reset it to 1 and the observer advances it. Tapping a row opens the payment
 * screen, and orderDetails results open the evaluation details screen.
 */
package com.landario.zuogongjiao.app.ui.shop.fragment

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.viewModels
import com.landario.baselibrary.base.fragment.BaseDbFragment
import com.landario.baselibrary.util.putExtras
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.FragmentMineOrderBinding
import com.landario.zuogongjiao.app.ui.shop.activity.OrderEvaluateDetailsActivity
import com.landario.zuogongjiao.app.ui.shop.activity.ProductWaitPayActivity
import com.landario.zuogongjiao.app.ui.shop.adapter.WaitPayOrderAdapter
import com.landario.zuogongjiao.app.ui.shop.model.OrderBeanRecord
import com.landario.zuogongjiao.app.ui.shop.viewmodel.MineOrderViewModel
import com.landario.zuogongjiao.app.widget.CustomLoadMoreView

class WaitPayOrderFragment :
    BaseDbFragment<FragmentMineOrderBinding>() {

    private val viewModel: MineOrderViewModel by viewModels()
    private val adapter: WaitPayOrderAdapter = WaitPayOrderAdapter()

    override fun layoutId(): Int = R.layout.fragment_mine_order


    /**
     * Left empty because the first page is requested in initView.
     */
    override fun lazyLoadData() {}

    override fun initView(savedInstanceState: Bundle?) {
        initRv()

        // The page is reset before requesting so the observer treats the result as page 1 and
        // replaces the list.
        viewModel.page = 1
        viewModel.getWaitPayList()

        mDatabind.refreshLayout.setOnRefreshListener {
            // The refresh indicator closes at once rather than waiting for the reload.
            mDatabind.refreshLayout.finishRefresh()
            getOrder()
        }

    }


    fun getOrder() {
        // runCatching discards any exception thrown while starting the request.
        runCatching {
            viewModel.page = 1
            viewModel.getWaitPayList()
        }
    }

    private fun initRv() {
        mDatabind.rv.adapter = adapter
        adapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as OrderBeanRecord
            // A null shoppingOrder is sent as an empty string, so the extra is always present.
            val pairs = arrayOf(
                "orderNo" to (item.shoppingOrder ?: ""),
            )
            // Navigation is skipped when the fragment has no activity.
            activity?.apply {
                startActivity(
                    Intent(
                        this, ProductWaitPayActivity::class.java
                    ).putExtras(*pairs)
                )
            }
        }
        adapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.getOrder()
        }
        adapter.loadMoreModule.apply {
            isAutoLoadMore = true
            enableLoadMoreEndClick = false
            loadMoreView = CustomLoadMoreView()
        }
    }

    override fun createObserver() {
        viewModel.waitPay.observe(this) {
            adapter.loadMoreModule.isEnableLoadMore = true
            if (it != null) {
                if (viewModel.page == 1) {
                    adapter.setList(it)
                } else {
                    adapter.addData(it)
                }
                //如果少于10条代表最后一次
                if (it.size < 10)
                    adapter.loadMoreModule.loadMoreEnd()
                else
                    adapter.loadMoreModule.loadMoreComplete()
                // Example: a page-1 result of 10 rows replaces the list, allows more loading and
                // sets page to 2, so the next result is appended. A result of 7 rows ends loading
                // but still advances the page.
                viewModel.page++
            } else {
                // On a null result the page is left unchanged. Page 1 clears the list, and later
                // pages show a load-more failure.
                if (viewModel.page == 1) {
                    adapter.setList(null)
                } else {
                    adapter.loadMoreModule.loadMoreFail()
                }
            }
            if (it == null || it.isEmpty()) {
                adapter.setEmptyView(R.layout.item_line_empty)
            }
        }

        //查看评价
        viewModel.orderDetails.observe(this) {
            // Null emissions are ignored.
            it ?: return@observe
            val pairs = arrayOf(
                "data" to it
            )
            activity?.apply {
                startActivity(
                    Intent(
                        this, OrderEvaluateDetailsActivity::class.java
                    ).putExtras(*pairs)
                )
            }
        }
    }
    /**
     * The loading hooks are no-ops, so this fragment shows no loading indicator.
     */
    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {}




}
