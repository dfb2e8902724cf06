/*
 * Shows a paged list of the user's orders for one type, and sends taps on an order to detail,
 * payment, evaluation, refund or coupon screens based on its productType and stat codes. initView
 * sets the view model's type and page and asks for page one. The data observer then replaces or
 * appends adapter rows and advances viewModel.page, which load-more and pull-to-refresh depend on.
 * Evaluated orders are fetched through the view model, and the orderDetails observer opens their
 * evaluation screen when the result arrives.
 */
package com.landario.zuogongjiao.app.ui.shop.fragment

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.viewModels
import com.landario.baselibrary.base.fragment.BaseDbFragment
import com.landario.baselibrary.ext.lifecycle.KtxActivityManger
import com.landario.baselibrary.util.putExtras
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.FragmentMineOrderBinding
import com.landario.zuogongjiao.app.ui.green.activity.CouponListActivity
import com.landario.zuogongjiao.app.ui.main.MainActivity
import com.landario.zuogongjiao.app.ui.shop.activity.OrderDetailsActivity
import com.landario.zuogongjiao.app.ui.shop.activity.OrderEvaluateActivity
import com.landario.zuogongjiao.app.ui.shop.activity.OrderEvaluateDetailsActivity
import com.landario.zuogongjiao.app.ui.shop.activity.ProductWaitPayActivity
import com.landario.zuogongjiao.app.ui.shop.activity.ShopRefundProgressActivity
import com.landario.zuogongjiao.app.ui.shop.adapter.MineOrderAdapter
import com.landario.zuogongjiao.app.ui.shop.model.OrderBeanRecord
import com.landario.zuogongjiao.app.ui.shop.viewmodel.MineOrderViewModel
import com.landario.zuogongjiao.app.widget.CustomLoadMoreView
import com.landario.zuogongjiao.app.widget.home.HomeBottomTabView

/**
 *  描述：在我的页面看到的订单
 */
class MineOrderFragment(val type: Int) :
    BaseDbFragment<FragmentMineOrderBinding>() {

    /**
     * A single adapter is shared by the data observer, the click handlers and the load-more
     * listener.
     */
    private val adapter = MineOrderAdapter()

    private val viewModel: MineOrderViewModel by viewModels()

    override fun layoutId(): Int {
        return R.layout.fragment_mine_order
    }

    override fun initView(savedInstanceState: Bundle?) {
        initRv()
        // Type and page are assigned before the first request, because the data observer treats
        // page 1 as a full replace rather than an append.
        viewModel.type = type
        viewModel.page = 1
        viewModel.getOrder()
        mDatabind.refreshLayout.setOnRefreshListener {
            // The refresh spinner is stopped at once rather than when data returns. getOrder
            // resets page to 1, so the next result replaces the list.
            mDatabind.refreshLayout.finishRefresh()
            getOrder()
        }
    }

    /**
     * Left empty because the first load already happens in initView.
     */
    override fun lazyLoadData() {

    }

    override fun createObserver() {
        // Example: page 1 returns 10 items, so setList runs, loadMoreComplete runs and page
        // becomes 2. Page 2 then returns 4 items, so addData runs, loadMoreEnd runs and page
        // becomes 3. A null result is handled differently: on page 1 it clears the list, and later
        // it marks load-more as failed without advancing page, so a retry asks for the same page.
        viewModel.data.observe(this) {
            val loadMoreModule = adapter.loadMoreModule
            loadMoreModule.isEnableLoadMore = true
            if (it != null) {
                if (viewModel.page == 1) {
                    adapter.setList(it)
                } else {
                    adapter.addData(it)
                }
                // A result of fewer than 10 items is treated as the last page.
                if (it.size < 10) {
                    adapter.loadMoreModule.loadMoreEnd()
                } else {
                    adapter.loadMoreModule.loadMoreComplete()
                }
                viewModel.page++
            } else {
                if (viewModel.page == 1) {
                    adapter.setList(null)
                } else {
                    adapter.loadMoreModule.loadMoreFail()
                }
            }
            // The empty layout is set whenever the result is null or empty, including an empty
            // later page.
            if (it == null || it.isEmpty()) {
                adapter.setEmptyView(R.layout.item_line_empty)
            }
        }

        // A null details value is ignored. A non-null one opens the evaluation details screen with
        // the details passed as "data".
        viewModel.orderDetails.observe(this) { details ->
            if (details != null) {
                activity?.let { act ->
                    act.startActivity(
                        Intent(act, OrderEvaluateDetailsActivity::class.java).putExtras("data" to details)
                    )
                }
            }
        }
    }

    /**
     * Restarts paging from page one, and runCatching discards any exception thrown while doing so.
     */
    fun getOrder() {
        kotlin.runCatching {
            viewModel.page = 1
            viewModel.getOrder()
        }
    }

    private fun initRv() {
        mDatabind.rv.adapter = adapter
        // A row tap opens order details only when orderNo is non-null, and it passes productStat
        // along.
        adapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            val item = baseQuickAdapter.getItem(i) as OrderBeanRecord
            item.orderNo?.let { orderNo ->
                activity?.let { act ->
                    act.startActivity(
                        Intent(act, OrderDetailsActivity::class.java)
                            .putExtras("orderNo" to orderNo, "productStat" to item.productStat)
                    )
                }
            }
        }

        // Only the tv_use_state view inside a row triggers the child click listener below.
        adapter.addChildClickViewIds(R.id.tv_use_state)
        adapter.setOnItemChildClickListener { baseQuickAdapter, view, i ->
            val item = baseQuickAdapter.getItem(i) as OrderBeanRecord
            // Example: productType "6" with stat "2" opens the coupon list and skips every other
            // branch. productType "6" with stat "5" falls into the else branch and fetches
            // evaluation details.
            if (item.productType == "6" && item.stat != "4" && item.stat != "6" && item.stat != "5") {
                activity?.let { act ->
                    act.startActivity(Intent(act, CouponListActivity::class.java).putExtras())
                }
            } else {
                // For unpaid orders the shoppingOrder value is passed as "orderNo", or an empty
                // string if it is null.
                if (item.stat == "1") {
                    activity?.let { act ->
                        act.startActivity(
                            Intent(act, ProductWaitPayActivity::class.java).putExtras(
                                "orderNo" to (baseQuickAdapter.getItem(i) as OrderBeanRecord).shoppingOrder.orEmpty()
                            )
                        )
                    }
                }
                // The return stops this case from also reaching the stat "2" details branch. If
                // MainActivity is not found, only the pay type update happens.
                if (item.productType == "5" && item.stat == "2") {
                    viewModel.updatePayTypeNowSetting("3")
                    KtxActivityManger.getActivity(MainActivity::class.java)?.let { mainActivity ->
                        (mainActivity as MainActivity).changeFragment(HomeBottomTabView.SCAN)
                        KtxActivityManger.finishOtherAllActivity(MainActivity::class.java)
                    }
                    return@setOnItemChildClickListener
                }
                // The stat "2" and "3" branches open order details, the same screen a row tap
                // opens.
                if (item.stat == "2" || item.stat == "3") {
                    item.orderNo?.let { orderNo ->
                        activity?.let { act ->
                            act.startActivity(
                                Intent(act, OrderDetailsActivity::class.java)
                                    .putExtras("orderNo" to orderNo, "productStat" to item.productStat)
                            )
                        }
                    }
                }
                // The stat "4" branch opens the evaluation form, and the merchant name is sent as
                // an empty string when it is null.
                if (item.stat == "4") {
                    item.orderNo?.let { orderNo ->
                        activity?.let { act ->
                            act.startActivity(
                                Intent(act, OrderEvaluateActivity::class.java).putExtras(
                                    "orderNo" to orderNo, "merchantName" to item.merchantName.orEmpty()
                                )
                            )
                        }
                    }
                }
                // The result arrives later through the orderDetails observer, not here.
                if (item.stat == "5") {
                    item.orderNo?.let {
                        viewModel.getOrderEvaluateDetails(it)
                    }
                }
                // The stat "6" branch opens the refund progress screen.
                if (item.stat == "6") {
                    item.orderNo?.let { orderNo ->
                        activity?.let { act ->
                            act.startActivity(
                                Intent(act, ShopRefundProgressActivity::class.java).putExtras("orderNo" to orderNo)
                            )
                        }
                    }
                }
            }
        }
        // No page reset happens here, because the observer already advanced page after the last
        // successful load.
        adapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.getOrder()
        }
        adapter.loadMoreModule.isAutoLoadMore = true
        // Tapping the end-of-list view does not trigger another load.
        adapter.loadMoreModule.enableLoadMoreEndClick = false
        adapter.loadMoreModule.loadMoreView = CustomLoadMoreView()
    }

    /**
     * Left empty, so loading calls do nothing on this screen.
     */
    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }

}
