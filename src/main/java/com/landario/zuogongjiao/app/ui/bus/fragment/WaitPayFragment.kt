/*
 * Lists unpaid orders (type 1), each with a live countdown. getOrderList replaces the adapter data
 * and rebuilds mLeftTimes, a list of seconds remaining that stays index-aligned with that data. It
 * then restarts a one-second timer that lowers those counts and drops an order when its count runs
 * out. The adapter reads mLeftTimes by position to draw each timer. goToDetail copies a row, with
 * its current seconds left, into a WaitPayParam for WaitPayActivity. The list reloads when the
 * view is set up, on refresh, and on cancel or payment events.
 */
package com.landario.zuogongjiao.app.ui.bus.fragment

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landario.baselibrary.base.fragment.BaseDbFragment
import com.landario.baselibrary.util.putExtras
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.FragmentWaitPayBinding
import com.landario.zuogongjiao.app.ui.bus.activity.CustomizeBusActivity
import com.landario.zuogongjiao.app.ui.bus.activity.WaitPayActivity
import com.landario.zuogongjiao.app.ui.bus.dialog.CancelScheduleDialog
import com.landario.zuogongjiao.app.ui.bus.model.GetOrderListBean
import com.landario.zuogongjiao.app.ui.bus.model.WaitPayParam
import com.landario.zuogongjiao.app.ui.bus.viewmodel.MyOrderViewModel
import com.landario.zuogongjiao.app.widget.RoundTextView
import com.lxj.xpopup.XPopup
import java.math.BigDecimal
import java.math.RoundingMode

class WaitPayFragment : BaseDbFragment<FragmentWaitPayBinding>() {

    private val mViewModel = MyOrderViewModel()

    private val mAdapter = WaitPayAdapter()

    /**
     * Entry n holds the seconds left for adapter item n. Every add or remove must hit both lists
     * at the same index, or the wrong timers get shown and removed.
     */
    private var mLeftTimes = mutableListOf<Int>()

    /**
     * A duration of Long.MAX_VALUE means the timer in effect ticks until it is cancelled, so
     * onFinish is never reached in practice.
     */
    private var timeCounter = object : CountDownTimer(Long.MAX_VALUE, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Walk backwards so removing an expired order keeps the remaining indices aligned
            for (index in mLeftTimes.indices.reversed()) {
                // i is the value before this tick. For example, [3, 1] becomes [2]: index 1 goes
                // to 0 and is removed, and index 0 goes to 2. Entries already at 0 or below keep
                // their value and stay in the list.
                val i = mLeftTimes[index]
                mLeftTimes[index] = if (i < 1) i else i - 1

                if (i == 1) {
                    mAdapter.data.removeAt(index)
                    mLeftTimes.removeAt(index)
                    mAdapter.notifyDataSetChanged()
                }
            }

            mAdapter.notifyDataSetChanged()
        }

        override fun onFinish() {

        }
    }


    /**
     * Any of the three events reloads the list from the server. This rebuilds mLeftTimes as well,
     * so cancelled or paid orders disappear and the countdowns start again from the server's
     * values.
     */
    private fun getEventMessage() {
        LiveEventBus.get("order", String::class.java).observe(this, {
            if (it == "cancel") {
                getOrderList()
            }
        })

        LiveEventBus.get<Boolean>("CANCEL_ORDER").observe(this, {
            if (it) {
                getOrderList()
            }
        })

        LiveEventBus.get<Boolean>("PAY_SUCCESS").observe(this, {
            if (it) {
                getOrderList()
            }
        })
    }

    override fun layoutId(): Int = R.layout.fragment_wait_pay

    override fun showLoading(message: String) {

    }

    override fun dismissLoading() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.fragment = this
        mDatabind.rv.adapter = mAdapter
        mDatabind.refreshLayout.setOnRefreshListener {
            // The spinner is closed before the reload starts, so a slow response never keeps it
            // spinning.
            it.finishRefresh()
            getOrderList()
        }
        mAdapter.setEmptyView(R.layout.recyclerview_empty_view)
        getOrderList()
        getEventMessage()
        mAdapter.setOnItemClickListener { _, _, position ->
            goToDetail(mAdapter.getItem(position), position)
        }
    }

    private fun getOrderList() {
        mViewModel.getOrderList(1, { detail ->
            mAdapter.setNewInstance(detail.toMutableList())
            // The seconds are taken from the new adapter data right after setNewInstance, so both
            // lists start with the same length and order.
            mLeftTimes = mAdapter.data.map { it.surplusTime }.toMutableList()

            // Cancelling first keeps a single timer running. Without it, each reload would start
            // another timer, and the counts would drop by more than one second per tick.
            timeCounter.cancel()
            timeCounter.start()
        }, {
        })
    }

    /**
     * The route-management id and the shift id are set to fixed values here, and from is set to 1.
     * The start date string is split on commas into the list of chosen dates.
     */
    private fun goToDetail(item: GetOrderListBean, position: Int) {
        val param = WaitPayParam()
        param.originPrice = item.originPrice
        param.dicount = item.discount
        param.discountPrice = item.discountPrice
        param.startStationName = item.startStationName
        // toInt throws NumberFormatException if a station id does not parse as an integer.
        param.startStationId = item.startStationId.toInt()
        param.endStationName = item.endStationName
        param.endStationId = item.endStationId.toInt()
        param.startTime = item.startTime
        param.routeManageId = ""
        param.scheduledShiftId = 0
        param.selectDateList = item.startDate.split(",").toMutableList()
        param.type = item.priceType
        param.orderNo = item.orderNo
        param.createTime = item.createTime
        // The detail screen gets the seconds left right now, not the original surplusTime, so its
        // countdown carries on from what the list shows.
        param.countDownTime = mLeftTimes[position]
        param.firstStationName = item.firstStationName
        param.lastStationName = item.lastStationName
        param.orderId = item.orderId
        param.vehicleCode = item.plateNum
        param.from = 1
        param.routeStat = item.routeStat
        param.routeName = item.routeName
        param.savePrice = item.savePrice
        activity?.let {
            it.startActivity(
                Intent(it, WaitPayActivity::class.java).putExtras(
                    "detail" to param
                )
            )
        }
    }

    /**
     * The timer runs apart from the view's lifecycle, so it is stopped here to end the ticks that
     * change the adapter.
     */
    override fun onDestroy() {
        timeCounter.cancel()
        super.onDestroy()
    }

    override fun createObserver() {

    }

    override fun lazyLoadData() {
    }

    /**
     * Declared inner so that it can read mLeftTimes and mViewModel and start screens from the
     * fragment.
     */
    inner class WaitPayAdapter :
        BaseQuickAdapter<GetOrderListBean, BaseViewHolder>(R.layout.item_fragment_wait_pay) {

        private fun formatTime(second: Int): String {
            // For example, 125 seconds gives 2 minutes and a seconds value of 5, which is padded
            // to "05" and shown as 2分05秒.
            val minute = second / 60//分钟
            val mSecond = second % 60//秒
            var sec = mSecond.toString()
            if (sec.length == 1) sec = "0$sec"
            return "${minute}分${sec}秒"
        }

        override fun convert(holder: BaseViewHolder, item: GetOrderListBean) {
            // The position is read at bind time and used both for the timer text and, later, in
            // the pay click handler.
            val position = holder.absoluteAdapterPosition
            val tvPay = holder.getView<TextView>(R.id.tv_pay)
            val tvStatus: RoundTextView = holder.getView(R.id.tvStatus)
            if (item.routeStat == 1) {
                tvStatus.text = "预售"
                tvStatus.setBackgroundColor("#F47600")
            } else {
                tvStatus.text = "开通"
                tvStatus.setBackgroundColor("#0086FF")
            }

            // This reads the shared countdown list. The timer's notifyDataSetChanged calls rebind
            // every row each second, and that is how the text updates.
            holder.setText(R.id.tv_time, formatTime(mLeftTimes[position]))
            holder.setText(R.id.tv_start_station_name, item.startStationName)
            holder.setText(R.id.tv_end_station_name, item.endStationName)
            holder.setText(R.id.tv_total_price, "￥${item.totalPrice}")
            holder.setText(R.id.tv_num, "x${item.num}")
            holder.setText(R.id.tvRouteName, item.routeName)
            val price = BigDecimal(item.totalPrice.toString())
            val unitPrice = price.divide(BigDecimal(item.num.toString()), 2, RoundingMode.HALF_UP)
            holder.setText(R.id.tv_remark, "${item.startTime} | 单价:￥$unitPrice | ${item.createTime}")
            tvPay.setOnClickListener {
                // The order is checked on the server before payment. A non-empty result string is
                // shown in a dialog instead of opening the payment screen.
                mViewModel.checkOrder(item.orderId, {
                    if (it.isNotEmpty()) {
                        XPopup.Builder(requireActivity())
                            .asCustom(
                                CancelScheduleDialog(
                                    requireActivity(),
                                    it
                                ).apply {
                                    // Confirming opens CustomizeBusActivity and then finishes the
                                    // host activity, so going back does not return to this list.
                                    setOnConfirmListener {
                                        this@WaitPayFragment.activity?.let { activity ->
                                            activity.startActivity(
                                                Intent(activity, CustomizeBusActivity::class.java).putExtras()
                                            )
                                        }
                                        this@WaitPayFragment.activity?.finish()
                                    }
                                }
                            )
                            .show()
                    } else {
                        // An empty result goes on to the payment screen with the position captured
                        // at bind time.
                        goToDetail(item, position)
                    }
                }, {

                })
            }
        }

    }


}
