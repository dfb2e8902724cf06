/*
 * Shows one bus-ticket order passed in through the launching intent, and lets the user copy its
 * order number, open a ride-code dialog or cancel the order. initView reads the "type" and
 * "detail" extras, fills every field from the detail object, then toggles sections by type before
 * handing off to a branch-specific method. That method then adjusts the view further by the
 * order's stat value. Cancelling goes through the view model and, on success, broadcasts on the
 * event bus before closing. The activity also closes itself when a "CHECK_TICKET" event arrives.
 */
package com.landario.zuogongjiao.app.ui.bus.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.hjq.toast.Toaster
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.baselibrary.ext.view.gone
import com.landario.baselibrary.ext.view.visible
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityOrderDetailBinding
import com.landario.zuogongjiao.app.ext.content
import com.landario.zuogongjiao.app.ext.removeDotAndZero
import com.landario.zuogongjiao.app.ext.setVisibleOrGone
import com.landario.zuogongjiao.app.ext.transparentStatusBarAndDarkFont
import com.landario.zuogongjiao.app.ui.bus.dialog.CodeDialog
import com.landario.zuogongjiao.app.ui.bus.dialog.MakeSureDialog
import com.landario.zuogongjiao.app.ui.bus.model.GetOrderListBean
import com.landario.zuogongjiao.app.ui.bus.viewmodel.OrderDetailViewModel
import com.lxj.xpopup.XPopup

class OrderDetailActivity : BaseDbActivity<ActivityOrderDetailBinding>() {

    /**
     * Built directly as a field initializer rather than obtained from a provider; it is only used
     * for the cancel request.
     */
    private val mViewModel: OrderDetailViewModel = OrderDetailViewModel()

    /**
     * Set once in initView from the "detail" extra; every other method reads it, so none may run
     * before initView.
     */
    private lateinit var mDetail: GetOrderListBean

    /**
     * Order category from the intent: 1 to 4 select the title label and which sections are shown;
     * any other value, including the default 0, matches none of them.
     */
    private var mType = 0

    /**
     * Shared accumulator for getAllTextViews.
     */
    private val viewList = mutableListOf<TextView>()

    /**
     * Left empty, so any loading indicator the base class would request shows nothing on this
     * screen.
     */
    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {

    }

    override fun createObserver() {
        // The posted value is ignored; any "CHECK_TICKET" event closes the detail screen while
        // this activity is alive to observe it.
        LiveEventBus.get<Boolean>("CHECK_TICKET").observe(this) {
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        transparentStatusBarAndDarkFont()
        // Exposes this activity to the layout's binding variable, which is how the public close()
        // can be reached from the layout.
        mDatabind.activity = this
        mType = intent.getIntExtra("type", 0)
        // A missing "detail" extra, or one of another class, makes this cast throw and the screen
        // fails to open.
        mDetail = intent.getSerializableExtra("detail") as GetOrderListBean

        mDatabind.tvVehicleNo.text = mDetail.vehicleCode
        val titleMap = mapOf(1 to "待支付", 2 to "未使用", 3 to "已使用", 4 to "退票")
        // Map lookup returns null for a type outside 1 to 4, which leaves the title blank.
        mDatabind.tvTitle.text = titleMap[mType]
        mDatabind.tvUpStationName.text = mDetail.upStationName
        mDatabind.tvDownStationName.text = mDetail.downStationName
        mDatabind.tvDirection.text = mDetail.startStationName + " 开往 " + mDetail.endStationName
        mDatabind.tvNum.text = mDetail.num.toString() + "张"
        mDatabind.tvDiscountPrice.text = "¥" + mDetail.discountPrice?.removeDotAndZero()
        mDatabind.tvOriginPrice.text = "¥" + mDetail.originPrice?.removeDotAndZero()
        mDatabind.tvDiscount.text = "${mDetail.discount.removeDotAndZero()}折"
        mDatabind.tvSavePrice.text = "¥" + mDetail.savePrice?.removeDotAndZero()
        mDatabind.tvTotalPrice.text = "¥" + mDetail.totalPrice?.removeDotAndZero()
        mDatabind.tvOrderNo.text = mDetail.orderNo
        mDatabind.tvVehicleNo.text = mDetail.vehicleCode
        mDatabind.tvCreateDate.text = mDetail.createTime
        mDatabind.tvReturnTicketTime.text = mDetail.returnTicketTime
        mDatabind.tvReturnTicketNo.text = mDetail.returnTicketNo
        mDatabind.tvCheckTime.text = mDetail.checkTime
        mDatabind.tvOther.setVisibleOrGone(mType == 3 || mType == 4)
        mDatabind.llOther.setVisibleOrGone(mType == 3 || mType == 4)

        mDatabind.tvStartTime.text = mDetail.startTime
        mDatabind.tvStartDate.text = mDetail.startDate

        mDatabind.tvRouteName.text = mDetail.routeName
        mDatabind.tvStartTime1.text = mDetail.startTime
        // A routeStat of 1 gets the orange pre-sale badge. Every other value, including 0 or
        // unknown codes, gets the blue open badge.
        if (mDetail.routeStat == 1) {
            mDatabind.tvRouteStatus.text = "预售"
            mDatabind.tvRouteStatus.setBackgroundColor("#F47600")
        } else {
            mDatabind.tvRouteStatus.text = "开通"
            mDatabind.tvRouteStatus.setBackgroundColor("#0086FF")
        }

        // A payType of 0 or 1 maps to a payment provider name. Any other code shows an empty
        // label.
        val payMethod = when (mDetail.payType) {
            0 -> "微信"
            1 -> "支付宝"
            else -> ""
        }
        mDatabind.ivCodeCopy.setOnClickListener {
            // The copy only happens when an order number is shown. If the clipboard service is
            // unavailable, the apply block is skipped and no toast appears.
            if (mDatabind.tvOrderNo.text.isNotEmpty()) {
                ContextCompat.getSystemService(this, ClipboardManager::class.java)?.apply {
                    setPrimaryClip(
                        ClipData.newPlainText(
                            "Label",
                            mDatabind.tvOrderNo.content()
                        )
                    )
                    Toaster.show("复制成功")
                }
            }
        }
        mDatabind.tvPayMethod.text = payMethod
        mDatabind.ivBack.setOnClickListener {
            finish()
        }
        // These defaults run before the when below, so the branch methods can override them; for
        // example, showUnusedTicketUI can hide llBottom again.
        mDatabind.tvStatus.setVisibleOrGone(mType == 4)
        mDatabind.llReturnTicketNo.setVisibleOrGone(mType == 4)
        mDatabind.llReturnTicketTime.setVisibleOrGone(mType == 4)
        mDatabind.llCheckTime.setVisibleOrGone(mType == 3)
        mDatabind.llBottom.setVisibleOrGone(mType == 2)

        when (mType) {
            2 -> showUnusedTicketUI()
            3 -> {
                mDatabind.llOther.visible()
                mDatabind.llReturnTicketTime.gone()
            }

            4 -> showRefundTicketUI()
        }
    }

    // Recursively collects TextViews into viewList, which keeps previous results
    private fun getAllTextViews(viewGroup: ViewGroup): List<TextView> {
        val childCount = viewGroup.childCount
        for (i in 0 until childCount) {
            val child = viewGroup.getChildAt(i)
            if (child is ViewGroup) {
                getAllTextViews(child)
            } else if (child is TextView) {
                viewList.add(child)
            }
        }
        return viewList
    }

    /**
     * Applied to text in the expired-ticket view and to the two section headers.
     */
    private fun setTextViewGray(tv: TextView) {
        tv.setTextColor(android.graphics.Color.parseColor("#ff999999"))
    }

    /**
     * Hides the ticket count, then branches on stat. For stat 2, tvCode becomes either the
     * ride-code button or the cancel button. For stat 8, the ticket is marked expired and its text
     * is grayed. Other stat values leave tvCode as the layout defines it.
     */
    private fun showUnusedTicketUI() {
        mDatabind.tvNum.gone()

        when (mDetail.stat) {
            2 -> {
                // Worked case: dateType 1 with isShiftEnable true gives the ride-code button.
                // dateType 1 with isShiftEnable false gives the cancel button and the "not yet
                // open" title set below.
                val isOpen = mDetail.dateType == 1 && mDetail.isShiftEnable
                mDatabind.tvCode.text = if (isOpen) "乘车码" else "取消订单"
                mDatabind.tvCode.setBackgroundColor("#0086FF")
                mDatabind.tvCode.setBorderWidth(0)
                mDatabind.tvCode.setOnClickListener {
                    if (isOpen) {
                        val dialog = CodeDialog(
                            this,
                            mDetail
                        )
                        XPopup.Builder(this)
                            .asCustom(dialog).show()
                    } else {
                        showCancelOrderDialog()
                    }
                }

                if (!mDetail.isShiftEnable) {
                    mDatabind.tvTitle.text = "暂未开通"
                }
            }

            8 -> {
                mDatabind.tvNum.visible()
                mDatabind.tvTitle.text = "已失效"
                getAllTextViews(mDatabind.llTicket).forEach {
                    setTextViewGray(it)
                }
                getAllTextViews(mDatabind.llOrder).forEach {
                    setTextViewGray(it)
                }
                setTextViewGray(mDatabind.tvTicketInfo)
                setTextViewGray(mDatabind.tvOrderInfo)
            }
        }

        // Overrides the type-2 visibility set in initView. The bottom bar stays visible unless the
        // order is expired (stat 8).
        mDatabind.llBottom.setVisibleOrGone(!(mDetail.stat == 8))
    }

    private fun showCancelOrderDialog() {
        val dialog = MakeSureDialog(this, "是否取消订单?")
        dialog.setOnConfirmClickListener {
            // The first lambda gets the request's Boolean outcome, and the second covers a failed
            // request. Both a false outcome and a failure show the same failure toast. Only a true
            // outcome broadcasts "CANCEL_ORDER" to listening screens before closing.
            mViewModel.returnTicket(mDetail.orderNo, {
                if (it) {
                    LiveEventBus.get<Boolean>("CANCEL_ORDER")
                        .post(true)
                    Toaster.show("订单已经取消!")
                    finish()
                } else {
                    Toaster.show("订单取消失败!")
                }
            }, {
                Toaster.show("订单取消失败!")
            })
        }
        XPopup.Builder(this)
            .asCustom(dialog).show()
    }

    /**
     * Only stats 4, 5 and 6 restyle the status badge; each gets its own label, with red tones for
     * in-progress and failed and green for completed. Any other stat leaves tvStatus visible with
     * its layout text.
     */
    private fun showRefundTicketUI() {
        when (mDetail.stat) {
            4 -> {
                mDatabind.tvStatus.text = "退票中"
                mDatabind.tvStatus.setBackgroundColor("#FFE6E6")
                mDatabind.tvStatus.setTextColor(Color.parseColor("#D90000"))
            }

            5 -> {
                mDatabind.tvStatus.text = "已退票"
                mDatabind.tvStatus.setBackgroundColor("#D8FFE2")
                mDatabind.tvStatus.setTextColor(Color.parseColor("#2AB650"))
            }

            6 -> {
                mDatabind.tvStatus.text = "退票失败"
                mDatabind.tvStatus.setBackgroundColor("#FFE6E6")
                mDatabind.tvStatus.setTextColor(Color.parseColor("#D90000"))
            }
        }
    }

    /**
     * Public so it can be reached through the binding's activity variable set in initView.
     */
    fun close() {
        finish()
    }

    override fun layoutId(): Int {
        return R.layout.activity_order_detail
    }
}
