/*
 * Shows orders of type 2 in a pull-to-refresh list, where a row can carry a button that opens a
 * code dialog. The list is fetched through MyOrderViewModel at start, on every pull, and whenever
 * true is posted to the CANCEL_ORDER or CHECK_TICKET bus events; each success replaces all rows.
 * UnusedAdapter is an inner class, so a row's button can reach the fragment's activity to show the
 * dialog. Tapping a row opens the detail screen with type 2 and that order.
 */
package com.landario.zuogongjiao.app.ui.bus.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landario.baselibrary.base.fragment.BaseDbFragment
import com.landario.baselibrary.ext.view.gone
import com.landario.baselibrary.ext.view.invisible
import com.landario.baselibrary.ext.view.visible
import com.landario.baselibrary.util.putExtras
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.FragmentUnusedBinding
import com.landario.zuogongjiao.app.ext.setVisibleOrGone
import com.landario.zuogongjiao.app.ui.bus.activity.OrderDetailActivity
import com.landario.zuogongjiao.app.ui.bus.dialog.CodeDialog
import com.landario.zuogongjiao.app.ui.bus.model.GetOrderListBean
import com.landario.zuogongjiao.app.ui.bus.viewmodel.MyOrderViewModel
import com.landario.zuogongjiao.app.widget.RoundTextView
import com.lxj.xpopup.XPopup
import java.math.BigDecimal
import java.math.RoundingMode

class UnusedFragment : BaseDbFragment<FragmentUnusedBinding>() {
    /**
     * As an instance of an inner class it keeps a reference to this fragment, which convert uses
     * to reach activity.
     */
    private val mAdapter = UnusedAdapter()
    private val mViewModel = MyOrderViewModel()

    override fun layoutId(): Int {
        return R.layout.fragment_unused
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.fragment = this
        mDatabind.rv.adapter = mAdapter
        // The type 2 sent here matches the order type fetched in getOrderList; a null activity
        // means the tap does nothing.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)
            activity?.let {
                it.startActivity(
                    Intent(it, OrderDetailActivity::class.java).putExtras("type" to 2, "detail" to item)
                )
            }
        }
        // The indicator closes before the reload, so the rows change only when the fetch callback
        // runs.
        mDatabind.refreshLayout.setOnRefreshListener {
            it.finishRefresh()
            getOrderList()
        }
        mAdapter.setEmptyView(R.layout.recyclerview_empty_view)
        getOrderList()
    }

    /**
     * A success replaces every row with a mutable copy of the result; a failure leaves the current
     * rows as they are.
     */
    private fun getOrderList() {
        mViewModel.getOrderList(2, {
            mAdapter.setNewInstance(it.toMutableList())
        }, {

        })
    }

    override fun lazyLoadData() {

    }

    override fun dismissLoading() {
    }

    override fun showLoading(message: String) {
    }

    override fun createObserver() {
        // Observing with this fragment as owner ties the subscription to the fragment's lifecycle;
        // a false value is ignored.
        LiveEventBus.get<Boolean>("CANCEL_ORDER").observe(this, Observer {
            if (it)
                getOrderList()
        })
        // Handled the same way as CANCEL_ORDER, with a reload only for true.
        LiveEventBus.get<Boolean>("CHECK_TICKET").observe(this, Observer {
            if (it)
                getOrderList()
        })
    }

    inner class UnusedAdapter :
        BaseQuickAdapter<GetOrderListBean, BaseViewHolder>(R.layout.item_fragment_unused) {
        override fun convert(holder: BaseViewHolder, item: GetOrderListBean) {

            val view = holder.getView<RoundTextView>(R.id.tvStatus)
            // Only routeStat 1 gets the orange label; any other value gets the blue one.
            if (item.routeStat == 1) {
                view.text = "预售"
                view.setBackgroundColor("#F47600")
            } else {
                view.text = "开通"
                view.setBackgroundColor("#0086FF")
            }
            holder.setText(R.id.tv_up_station_name, item.upStationName)
            holder.setText(R.id.tv_down_station_name, item.downStationName)
            holder.setText(R.id.tv_start_date, item.startDate)
            holder.setText(R.id.tvRouteName, item.routeName)
            // Shown only when the shift is not enabled. Stat 8 hides it further down even then.
            val tvStatus = holder.getView<TextView>(R.id.tv_shift_status)
            tvStatus.setVisibleOrGone(!item.isShiftEnable)
            val bigDecimal = BigDecimal(item.totalPrice.toString())
            // The quotient is rounded to two decimals, so 10/3 gives 3.33; a num of 0 still throws
            // ArithmeticException.
            val price = bigDecimal.divide(BigDecimal(item.num.toString()), 2, RoundingMode.HALF_UP)
            holder.setText(R.id.tv_remark, "${item.startTime} | 单价:￥$price | ${item.createTime}")
            val tvCode = holder.getView<RoundTextView>(R.id.tv_code)
            // The bottom bar and the divider share one rule: they show when the shift is enabled
            // or stat is 8, and they are gone otherwise. For example, a disabled shift with stat 2
            // hides both, so the code button is not seen.
            holder.getView<View>(R.id.llBottom).setVisibleOrGone(item.isShiftEnable || item.stat == 8)
            holder.getView<View>(R.id.line).setVisibleOrGone(item.isShiftEnable || item.stat == 8)
            // Only stats 2 and 8 touch tvCode; for other stats its visibility, text and listener
            // are left as they were.
            when (item.stat) {
                2 -> {
                    // The button shows only when dateType is 1 and the shift is enabled. Every
                    // other case makes it invisible, so it keeps its space.
                    if (item.dateType == 1) {
                        if (item.isShiftEnable) {
                            tvCode.visible()
                            tvCode.setBorderColor("#0086FF")
                            tvCode.setTextColor(Color.parseColor("#0086FF"))
                            tvCode.text = "乘车码"
                            // Set again on each bind, so a recycled view opens the dialog for the
                            // item it shows now.
                            tvCode.setOnClickListener {
                                val dialog = CodeDialog(activity!!, item)
                                XPopup.Builder(activity).asCustom(dialog).show()
                            }
                        } else {
                            tvCode.invisible()
                        }
                    } else {
                        tvCode.invisible()
                    }
                }
                // Stat 8 shows a grey label, hides the shift status text, and clears any listener
                // left from an earlier bind of this recycled view.
                8 -> {
                    tvCode.visible()
                    tvCode.setBorderColor("#999999")
                    tvCode.setTextColor(Color.parseColor("#999999"))
                    tvCode.text = "已失效"
                    tvStatus.gone()
                    tvCode.setOnClickListener(null)
                }
            }
        }

    }
}
