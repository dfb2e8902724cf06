/*
 * Lists orders of type 4 in a pull-to-refresh list and opens a detail screen for the order that is
 * tapped. initView attaches the adapter, then fetches the list through MyOrderViewModel once and
 * again on every pull. Each successful result replaces all the adapter's rows. RefundAdapter fills
 * each row with the route label, the stations, the date and the unit price, and picks a status
 * badge from the order's stat.
 */
package com.landario.zuogongjiao.app.ui.bus.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.baselibrary.base.fragment.BaseDbFragment
import com.landario.baselibrary.util.putExtras
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.FragmentRefundTicketBinding
import com.landario.zuogongjiao.app.ui.bus.activity.OrderDetailActivity
import com.landario.zuogongjiao.app.ui.bus.model.GetOrderListBean
import com.landario.zuogongjiao.app.ui.bus.viewmodel.MyOrderViewModel
import com.landario.zuogongjiao.app.widget.RoundTextView
import java.math.BigDecimal
import java.math.RoundingMode

class RefundTicketFragment : BaseDbFragment<FragmentRefundTicketBinding>() {
    /**
     * Created with the fragment instance and attached to the list in initView.
     */
    private val mAdapter = RefundAdapter()
    /**
     * Built directly as a plain object, so it is tied to this fragment instance.
     */
    private val mViewModel = MyOrderViewModel()

    override fun layoutId(): Int {
        return R.layout.fragment_refund_ticket
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Gives the layout's binding expressions access to this fragment.
        mDatabind.fragment = this
        mDatabind.rv.adapter = mAdapter
        // The pull indicator closes at once and the reload starts after it, so the rows change
        // only when the fetch callback runs.
        mDatabind.refreshLayout.setOnRefreshListener {
            it.finishRefresh()
            getOrderList()
        }
        getOrderList()
        // The adapter shows this layout whenever its data is empty, including after a fetch
        // returns an empty list.
        mAdapter.setEmptyView(R.layout.recyclerview_empty_view)
        // The type 4 sent to the detail screen matches the order type fetched in getOrderList, and
        // the tapped bean goes with it.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)
            // activity is null when the fragment is not attached, and then the tap does nothing.
            activity?.let {
                it.startActivity(
                    Intent(it, OrderDetailActivity::class.java).putExtras("type" to 4, "detail" to item)
                )
            }
        }
    }

    /**
     * On success the result is copied into a MutableList that replaces every row; the failure
     * callback is empty, so the rows already shown stay.
     */
    private fun getOrderList() {
        mViewModel.getOrderList(4, {
            mAdapter.setNewInstance(it.toMutableList())
        }, {

        })

    }

    override fun lazyLoadData() {
        // nothing to do
    }

    override fun createObserver() {
        // nothing to do
    }

    override fun dismissLoading() {
    }

    override fun showLoading(message: String) {
    }

    /**
     * Nested rather than inner, so it holds no reference to the fragment.
     */
    class RefundAdapter :
        BaseQuickAdapter<GetOrderListBean, BaseViewHolder>(R.layout.item_fragment_refund) {
        override fun convert(holder: BaseViewHolder, item: GetOrderListBean) {
            val view = holder.getView<RoundTextView>(R.id.tvRouteStatus)
            // Only routeStat 1 gets the orange label; every other value, including unknown ones,
            // gets the blue one.
            if (item.routeStat == 1) {
                view.text = "预售"
                view.setBackgroundColor("#F47600")
            } else {
                view.text = "开通"
                view.setBackgroundColor("#0086FF")
            }

            holder.setText(R.id.tv_start_station_name, item.upStationName)
            holder.setText(R.id.tv_end_station_name, item.downStationName)
            holder.setText(R.id.tv_start_date, item.startDate)
            holder.setText(R.id.tvRouteName, item.routeName)
            // Parsing from the string form keeps the decimal digits as written. For example, a
            // total of 10.0 for 4 tickets gives a unit price of 2.50.
            val bigDecimal = BigDecimal(item.totalPrice.toString())
            // The quotient is rounded half up to two decimal places, so 10/3 gives 3.33. A num
            // of 0 throws ArithmeticException.
            val price = bigDecimal.divide(BigDecimal(item.num.toString()), 2, RoundingMode.HALF_UP)
            holder.setText(
                R.id.tv_remark,
                "${item.startTime} | 单价:￥$price | ${item.createTime}"
            )
            val tvStatus = holder.getView<RoundTextView>(R.id.tv_status)
            // Only stats 4, 5 and 6 set the badge; any other value leaves its text and colours as
            // they were. States 4 and 6 share the red colours and differ only in text, while 5
            // uses green.
            when (item.stat) {
                4 -> {
                    tvStatus.text = "退票中"
                    tvStatus.setBackgroundColor("#FFE6E6")
                    tvStatus.setTextColor(Color.parseColor("#D90000"))
                }
                5 -> {
                    tvStatus.text = "已退票"
                    tvStatus.setBackgroundColor("#D8FFE2")
                    tvStatus.setTextColor(Color.parseColor("#2AB650"))
                }
                6 -> {
                    tvStatus.text = "退票失败"
                    tvStatus.setBackgroundColor("#FFE6E6")
                    tvStatus.setTextColor(Color.parseColor("#D90000"))
                }
            }
        }

    }
}
