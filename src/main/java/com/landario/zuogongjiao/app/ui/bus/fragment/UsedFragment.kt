/*
 * Shows the list of used orders. The view model is asked for orders of type 3, and the result
 * replaces the adapter's data. Each row shows the route, the stations, a status label and a price
 * per ticket. The list loads when the view is set up, on pull-to-refresh, and whenever a true
 * value arrives on the CHECK_TICKET event. Tapping a row opens OrderDetailActivity with type 3 and
 * that row's bean.
 */
package com.landario.zuogongjiao.app.ui.bus.fragment

import android.content.Intent
import android.os.Bundle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landario.baselibrary.base.fragment.BaseDbFragment
import com.landario.baselibrary.util.putExtras
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.FragmentUsedBinding
import com.landario.zuogongjiao.app.ui.bus.activity.OrderDetailActivity
import com.landario.zuogongjiao.app.ui.bus.model.GetOrderListBean
import com.landario.zuogongjiao.app.ui.bus.viewmodel.MyOrderViewModel
import com.landario.zuogongjiao.app.widget.RoundTextView
import java.math.BigDecimal
import java.math.RoundingMode

/**
 *
 * 描述　:已使用
 */
class UsedFragment : BaseDbFragment<FragmentUsedBinding>() {

    private val mAdapter = UsedAdapter()

    private val mViewModel = MyOrderViewModel()

    override fun layoutId(): Int = R.layout.fragment_used

    override fun showLoading(message: String) {

    }

    override fun dismissLoading() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.fragment = this
        mDatabind.rv.adapter = mAdapter
        // The refresh spinner is closed at once, not when the reload finishes, so it never waits
        // on the network call.
        mDatabind.refreshLayout.setOnRefreshListener {
            it.finishRefresh()
            getOrderList()
        }
        mAdapter.setEmptyView(R.layout.recyclerview_empty_view)
        //Item点击事件监听
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val detail = mAdapter.getItem(position)
            // The fragment may already be detached when the click is handled, and then no screen
            // is opened.
            activity?.let {
                it.startActivity(
                    Intent(it, OrderDetailActivity::class.java).putExtras(
                        "type" to 3,
                        "detail" to detail
                    )
                )
            }
        }
        getOrderList()
    }

    /**
     * Type 3 selects used orders. setNewInstance replaces the whole list, so duplicate rows do not
     * build up across reloads.
     */
    private fun getOrderList() {
        mViewModel.getOrderList(3, { detail ->
            mAdapter.setNewInstance(detail.toMutableList())
        }, {

        })
    }

    override fun createObserver() {
        // A true value reloads the list, so a ticket checked elsewhere shows up here. A false
        // value is ignored.
        LiveEventBus.get<Boolean>("CHECK_TICKET").observe(this, {
            if (it) getOrderList()
        })
    }

    override fun lazyLoadData() {

    }

    /**
     * Nested and not inner, so it cannot reach the fragment's state and only renders the bean it
     * is given.
     */
    class UsedAdapter : BaseQuickAdapter<GetOrderListBean, BaseViewHolder>(R.layout.item_fragment_used) {
        override fun convert(holder: BaseViewHolder, item: GetOrderListBean) {
            val tvStatus: RoundTextView = holder.getView(R.id.tvStatus)
            // routeStat 1 gets the first label on an orange background. Every other value,
            // including unknown ones, gets the second label on blue.
            if (item.routeStat == 1) {
                tvStatus.text = "预售"
                tvStatus.setBackgroundColor("#F47600")
            } else {
                tvStatus.text = "开通"
                tvStatus.setBackgroundColor("#0086FF")
            }
            holder.setText(R.id.tvRouteName, item.routeName)
            holder.setText(R.id.tv_start_date, item.startDate)
            holder.setText(R.id.tv_start_station_name, item.upStationName)
            holder.setText(R.id.tv_end_station_name, item.downStationName)
            // The price comes from the value's string form, so BigDecimal works on the decimal
            // digits as they are printed.
            val price = BigDecimal(item.totalPrice.toString())
            // The unit price is rounded to two places, half up. For example, a total of 25 over
            // num 3 gives 8.33. A num of 0 makes divide throw ArithmeticException.
            val unitPrice = price.divide(BigDecimal(item.num.toString()), 2, RoundingMode.HALF_UP)
            holder.setText(R.id.tvRemark, "${item.startTime} | 单价:￥$unitPrice | ${item.createTime}")
        }
    }


}
