/*
 * Lists the user's IC card purchase orders in a pull-to-refresh list, with action buttons that
 * depend on each order's status, and counts down the payment time of unpaid orders. getOrderList
 * asks the view model for the orders. On the first load it replaces the adapter data and starts a
 * countdown coroutine that ticks once a second. Later loads only copy status fields into rows
 * whose id already exists. Tapping a row opens the pay screen for stat "0" or a status screen
 * otherwise, and most child screens and confirm dialogs call getOrderList again when they finish.
 * The countdown changes the same item objects the adapter binds, so a rebind shows its latest
 * values.
 */
package com.landario.zuogongjiao.app.ui.buycard.activity

import android.os.Bundle

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import cn.jpush.android.ui.RoundedImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.toast.Toaster
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.baselibrary.ext.view.gone
import com.landario.baselibrary.ext.view.visible
import com.landario.baselibrary.util.ActivityMessenger
import com.landario.baselibrary.util.startActivity
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.base.MyApplication
import com.landario.zuogongjiao.app.databinding.ActivityMyIcCardOrderBinding
import com.landario.zuogongjiao.app.ext.load
import com.landario.zuogongjiao.app.ext.removeZeroAndDot
import com.landario.zuogongjiao.app.ext.toDoubleOrZero
import com.landario.zuogongjiao.app.ext.toIntOrZero
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.landario.zuogongjiao.app.ui.bus.dialog.MakeSureDialog
import com.landario.zuogongjiao.app.ui.buycard.bean.AddressListBean
import com.landario.zuogongjiao.app.ui.buycard.bean.CreateByIcCardOrderBean
import com.landario.zuogongjiao.app.ui.buycard.bean.GetIcCardOrderListBean
import com.landario.zuogongjiao.app.ui.buycard.viewmodel.MyIcCardOrderViewModel
import com.landario.zuogongjiao.app.util.ScreenUtil
import com.landario.zuogongjiao.app.widget.RoundTextView
import com.lxj.xpopup.XPopup

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Hosts the order list. The nested OrderAdapter reaches the activity's dialog and navigation
 * helpers directly.
 */
class MyICCardOrderActivity : BaseDbActivity<ActivityMyIcCardOrderBinding>()  {
    companion object {
        val TAG = MyICCardOrderActivity::class.simpleName
    }

    /**
     * An inner adapter, so its button listeners can call showCancelOrderDialog, goRefundDetail,
     * showReceivedDialog and getOrderList on this activity.
     */
    private val mAdapter: OrderAdapter = OrderAdapter()

    private val mViewModel: MyIcCardOrderViewModel by viewModels()

    /**
     * Holds the single countdown coroutine. refreshAdapter cancels it before launching a new one,
     * so two loops never tick the same rows twice a second. The coroutine runs in lifecycleScope
     * and ends when the activity is destroyed.
     */
    private var countdownJob: Job? = null


    override fun layoutId() = R.layout.activity_my_ic_card_order

    override fun initView(savedInstanceState: Bundle?) {
        whiteStatusBarStyle()

        mDatabind.rv.layoutManager = LinearLayoutManager(this)
        mDatabind.rv.adapter = mAdapter

        mAdapter.setEmptyView(R.layout.item_line_empty)

        getOrderList()

        mDatabind.refreshLayout.setOnRefreshListener {
            // The spinner is closed at once, before data arrives. Clearing the adapter makes its
            // data empty, so the next getOrderList takes the full-replace branch and restarts the
            // countdown. Without the clear, a refresh would only patch status changes and never
            // show added or removed orders.
            mDatabind.refreshLayout.finishRefresh()
            mAdapter.setNewInstance(null)
            getOrderList()
        }

        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)

            // Unpaid orders are copied into a CreateByIcCardOrderBean with number fields converted
            // from strings, because that is the type the pay screen receives.
            if (item.stat == "0") {//待支付
                val order = CreateByIcCardOrderBean().apply {
                    order_no = item.order_no
                    carriage = item.carriage.toDoubleOrZero()
                    product_price = item.product_price.toDoubleOrZero()
                    ic_card_price = item.ic_card_price.toDoubleOrZero()
                    // The countdown may already have lowered surplusTime, so the pay screen
                    // receives the seconds left as shown in the list, not the value from the last
                    // load.
                    surplusTime = item.surplusTime
                    id = item.id
                    product_img_url = item.product_img_url
                    amount = item.amount.toDoubleOrZero()
                    stat = item.stat.toIntOrZero()
                    create_time = item.create_time
                    get_address = item.get_address
                    product_name = item.product_name
                    recipient = item.recipient
                    recipient_phone = item.recipient_phone
                    is_verify = item.is_verify.toIntOrZero()
                    verify_id = item.verify_id
                    self_address = item.self_address
                    delivery_type = item.delivery_type.toInt()
                    area = item.area ?: ""
                }
                ActivityMessenger.startActivityForResult<ICCardWaitPayActivity>(
                    this,
                    Pair("order", order),
                    Pair("typeName", item.product_type_name)
                ) {
                    // Reloads on return, so a payment made on the pay screen changes this row's
                    // stat through the patch branch of getOrderList.
                    getOrderList()
                }
            } else {//其他状态
                ActivityMessenger.startActivityForResult<ICCardOrderStatusActivity>(
                    this,
                    Pair("item", item)
                ) {
                    getOrderList()
                }
            }

        }
    }

    // Counts down the remaining pay time of unpaid orders every second; expired ones switch to "8".
    private fun refreshAdapter() {
        // Stops any earlier loop before starting a new one, because every full reload calls this
        // method.
        countdownJob?.cancel()
        countdownJob = lifecycleScope.launch {
            // The first tick comes one second after the data is set, then once a second until the
            // job is cancelled.
            delay(1000)
            while (true) {
                // Only unpaid rows with at least one second left are touched. Example: surplusTime
                // 3 goes 3, 2, 1, 0 over three ticks. At 0 the stat becomes "8" and only that row
                // is rebound, which hides both buttons. The earlier decrements do not rebind, so a
                // row's view is not redrawn on each tick.
                mAdapter.data.forEachIndexed { index, info ->
                    if (info.stat == "0"  && info.surplusTime >= 1) {
                        info.surplusTime--
                        if (info.surplusTime == 0) {
                            info.stat = "8"
                            mAdapter.notifyItemChanged(index)
                        }
                    }
                }
                delay(1000)
            }
        }
    }

    fun getOrderList() {
        mViewModel.getICCardOrderList({
            val list = it.toMutableList()
            // An empty adapter serves as the first-load signal. Only this branch replaces the list
            // and restarts the countdown.
            if (mAdapter.data.isEmpty()) {
                mAdapter.setNewInstance(list)
                refreshAdapter()
            } else {
                // Matches by id with a nested scan, about orders × rows comparisons. Only rows
                // whose stat changed get stat, refund_time, verify_id and is_verify copied in. Ids
                // missing from the adapter are not added, rows missing from the reply are not
                // removed, and surplusTime is not reset.
                list.forEach { new ->
                    mAdapter.data.forEachIndexed { index, old ->
                        if (old.id == new.id && old.stat != new.stat) {
                            mAdapter.data[index].apply {
                                stat = new.stat
                                refund_time = new.refund_time
                                verify_id = new.verify_id
                                is_verify = new.is_verify
                                // Rebinds just the patched row, so its status text and buttons
                                // follow the new stat.
                                mAdapter.notifyItemChanged(index)
                            }
                        }
                    }
                }
            }

        }, {

        })
    }


    private fun showCancelOrderDialog(id: String) {
        // Asks for confirmation first. Only a confirm calls cancelOrder, and its success reloads
        // the list so the row picks up its new stat through the patch branch.
        val dialog = MakeSureDialog(this, "是否取消订单?")
        dialog.setOnConfirmClickListener {
            mViewModel.cancelOrder(id, {
                getOrderList()
                Toaster.show("订单已经取消!")
            }) {
                // Cancel failures show the exception message. Receipt failures show errorMsg
                // instead.
                Toaster.show(it.message)
            }
        }
        XPopup.Builder(this).asCustom(dialog).show()
    }

    private fun goRefundDetail(order: GetIcCardOrderListBean) {
        // Passes the whole list item to the refund screen and reloads the orders when that screen
        // returns.
        ActivityMessenger.startActivityForResult<RefundDetailActivity>(
            this,
            Pair("order", order)
        ) {
            getOrderList()
        }
    }

    private fun showReceivedDialog(id: String) {
        val dialog = MakeSureDialog(this, "是否确认收货?")
        dialog.setOnConfirmClickListener {
            // On success the list reloads. There is no toast here, unlike cancel.
            mViewModel.confirmReceivedGood(id, {
                getOrderList()
            },{
                Toaster.show(it.errorMsg)
            })
        }

        XPopup.Builder(this).asCustom(dialog).show()
    }

    /**
     * These overrides are empty, so this screen registers no observers and draws no loading
     * indicator of its own.
     */
    override fun createObserver() {}

    override fun dismissLoading() {}

    override fun showLoading(message: String) {}


    inner class OrderAdapter : BaseQuickAdapter<GetIcCardOrderListBean, BaseViewHolder>(R.layout.rv_item_my_ic_card_order) {
        override fun convert(holder: BaseViewHolder, item: GetIcCardOrderListBean) {
            val area = item.area
            // A delivery_type of "0" shows get_address and an orange delivery tag. Any other value
            // shows self_address and a red self-pickup tag.
            holder.setText(R.id.tvAddress, if (item.delivery_type == "0") item.get_address else item.self_address)
            holder.setText(R.id.tvCardName, item.product_name)
            holder.setText(R.id.tvStatus, item.statusText)

            val iv = holder.getView<RoundedImageView>(R.id.iv)
            iv.load(item.product_img_url)
            // Corner radius is 5 dp converted to pixels on each bind and applied to all four
            // corners.
            val radius = ScreenUtil.dp2px(MyApplication.mContext, 5)
            iv.setRadius(radius, radius, radius, radius)

            holder.setText(R.id.tvTotalPrice, "¥" + item.amount.removeZeroAndDot())
            holder.setText(R.id.tvProductPrice, "卡内金额:${item.ic_card_price.removeZeroAndDot()}元")

            val tvDeliveryType = holder.getView<RoundTextView>(R.id.tvDeliveryType)
            if (item.delivery_type == "0") {
                tvDeliveryType.text = "外送"
                tvDeliveryType.setBackgroundColor("#F47600")
            } else {
                tvDeliveryType.text = "自提"
                tvDeliveryType.setBackgroundColor("#D90000")
            }


            //左边
            val tvLeft = holder.getView<RoundTextView>(R.id.tvLeft)
            //右边
            val tvRight = holder.getView<RoundTextView>(R.id.tvRight)
            // Rows are recycled, so each branch sets the text, visibility and listener of the
            // buttons it uses. Otherwise a row would keep the buttons of the order bound before
            // it.
            when (item.stat) {
                "0" -> {//待支付
                    tvLeft.text = "取消订单"
                    tvRight.text = "支付"
                    tvLeft.visible()
                    tvRight.visible()
                    tvLeft.setOnClickListener {
                        showCancelOrderDialog(item.id)
                    }
                    tvRight.setOnClickListener {
                        // The pay button reuses the row click, so it follows the same path to
                        // ICCardWaitPayActivity as tapping the row.
                        holder.itemView.performClick()
                    }
                }

                "1" -> {
                    tvLeft.text = "申请退款"
                    tvLeft.visible()
                    tvLeft.setOnClickListener {
                        goRefundDetail(item)
                    }
                    tvRight.gone()
                }
                "2" -> {
                    tvLeft.text = "申请退款"
                    tvLeft.visible()
                    tvLeft.setOnClickListener {
                        goRefundDetail(item)
                    }
                    tvRight.gone()
                    tvRight.setOnClickListener(null)
                }
                "3" -> {

                    tvLeft.visible()
                    tvLeft.text = "查看物流"
                    tvLeft.setOnClickListener {
                        // Builds the address for the logistics screen from the order's recipient
                        // fields. A null recipient or phone becomes an empty string. This screen
                        // opens without a result callback, so no reload follows.
                        val address = AddressListBean.AddressDTO()
                        address.get_address = item.get_address
                        address.receiver = item.recipient ?: ""
                        address.phone_no = item.recipient_phone ?: ""
                        startActivity<LogisticsRecordActivity>(
                            Pair("id", item.id),
                            Pair("address", address)
                        )
                    }
                    tvRight.visible()
                    tvRight.text = "确认收货"
                    tvRight.setOnClickListener {
                        showReceivedDialog(item.id)
                    }
                }
                "4" -> {
                    tvLeft.visible()
                    tvLeft.text = "申请退款"
                    tvLeft.setOnClickListener {
                        goRefundDetail(item)
                    }
                    tvRight.visible()
                    tvRight.text = "上传资料"
                    tvRight.setOnClickListener {
                        // Opens the document upload screen with the product and order ids, and
                        // reloads the list when it returns.
                        ActivityMessenger.startActivityForResult<InfoCheckActivity>(
                            this@MyICCardOrderActivity,
                            Pair("productId", item.product_id),
                            Pair("orderId", item.id)
                        ) {
                            getOrderList()
                        }
                    }
                }

                "5" -> {
                    // In this state only the right-hand receipt button is shown. The left button
                    // is hidden, though its text and listener are still set.
                    tvLeft.text = "申请退款"
                    tvLeft.gone()
                    tvLeft.setOnClickListener {
                        goRefundDetail(item)
                    }
                    tvRight.text = "确认收货"
                    tvRight.visible()
                    tvRight.setOnClickListener {
                        showReceivedDialog(item.id)
                    }
                }
                "6" -> {
                    // Statuses "6", "7" and "8" show no action buttons. "8" is also the stat the
                    // countdown assigns when an unpaid order runs out of time.
                    tvLeft.gone()
                    tvRight.gone()
                }
                "7" -> {
                    tvLeft.gone()
                    tvRight.gone()
                }
                "8" -> {
                    tvLeft.gone()
                    tvRight.gone()
                }
            }


        }

    }


}
