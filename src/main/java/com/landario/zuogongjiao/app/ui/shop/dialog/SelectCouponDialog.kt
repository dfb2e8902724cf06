/*
 * Shows a bottom popup, at most half the screen tall, listing coupons so the user can pick one. On
 * create it marks the row whose id equals couponId as selected and loads the adapter. It then
 * starts a loop on the given lifecycle scope that rechecks every coupon's end time once a second.
 * Expired coupons are removed and the deletion listener is called. Coupons with under a day left
 * get a new countdown, written into the bean's mEndTime and applied through a partial "payload"
 * rebind. Tapping a row records the selection, passes that coupon to the select listener and
 * closes the popup.
 */
package com.landario.zuogongjiao.app.ui.shop.dialog

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ext.load
import com.landario.zuogongjiao.app.ext.removeZeroAndDot
import com.landario.zuogongjiao.app.ext.setVisibleOrGone
import com.landario.zuogongjiao.app.ext.setVisibleOrInvisible
import com.landario.zuogongjiao.app.ui.shop.model.GetProductCouponBean
import com.landario.zuogongjiao.app.util.ScreenUtil
import com.landario.zuogongjiao.app.util.TimeUtils
import com.landario.zuogongjiao.app.widget.RoundLinearLayout
import com.landario.zuogongjiao.app.widget.RoundTextView
import com.lxj.xpopup.core.BottomPopupView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.grantland.widget.AutofitTextView

class SelectCouponDialog(
    context: Context,
    var couponId: String,
    private var lifeScope: LifecycleCoroutineScope,
    var data: List<GetProductCouponBean>
) : BottomPopupView(context) {

    /**
     * 确定点击监听
     */
    private var mOnSelectListener: ((GetProductCouponBean) -> Unit)? = null
    fun setOnSelectClickListener(l: (GetProductCouponBean) -> Unit) {
        this.mOnSelectListener = l
    }

    /**
     * 优惠券删除监听
     */
    internal var mOnCouponDelListener: (() -> Unit)? = null
    fun setOnCouponDelListener(l: () -> Unit) {
        this.mOnCouponDelListener = l
    }

    override fun getMaxHeight(): Int {
        return ScreenUtil.getScreenHeightPixels(context) / 2
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_select_coupon

    internal val mAdapter = ItemAdapter()
    override fun onCreate() {
        super.onCreate()
        findViewById<RecyclerView>(R.id.rv).apply {
            adapter = mAdapter
        }
        // If several coupons share couponId, the last match wins. If none match, mSelectIndex
        // stays -1 and no row shows "已选".
        data.forEachIndexed { index, getProductCouponBean ->
            if (getProductCouponBean.id == couponId) {
                mAdapter.mSelectIndex = index
            }
        }
        // The adapter gets its own mutable copy, so the timer loop can remove expired entries from
        // mAdapter.data while `data` is left as passed in.
        mAdapter.setNewInstance(data.toMutableList())
        mAdapter.setEmptyView(R.layout.rv_empty_view)

        // Started only after the list is loaded, because the loop reads mAdapter.data.
        countTime()

        mAdapter.setOnItemClickListener { adapter, view, position ->
            val couponBean = mAdapter.getItem(position)
            // The setter redraws every row before the listener runs and the popup is dismissed.
            mAdapter.mSelectIndex = position
            mOnSelectListener?.invoke(couponBean)
            dismiss()

        }
    }

    /**
     * 实时刷新
     */
    private fun countTime() {
        // Runs on the IO dispatcher until lifeScope is cancelled. Every list change, notification
        // and listener call is switched to Main.
        lifeScope.launch(Dispatchers.IO) {
            while (true) {
                delay(1000L)
                // Walks backwards so that removeAt(i) only shifts items already visited. Going
                // forwards would skip the entry after a removed one.
                for (i in mAdapter.data.size - 1 downTo 0) {
                    val item = mAdapter.data[i]
                    val nowTime = TimeUtils.getCurrentTimeStamp()
                    val endTime = TimeUtils.dateTimeStrToTimeStamp(item.endTime)
                    val remainTime = endTime - nowTime
                    // An expired coupon is dropped and its row removal notified, and the deletion
                    // listener fires once per removed coupon. The continue skips the countdown for
                    // the removed index.
                    if (remainTime <= 0) {
                        withContext(Dispatchers.Main) {
                            mAdapter.data.removeAt(i)
                            mAdapter.notifyItemRemoved(i)
                            mOnCouponDelListener?.invoke()
                        }
                        continue
                    }
                    // 1000*60*60*24 = 86,400,000 ms, one day. The remaining milliseconds are added
                    // to the timestamp parsed from today's date string, and characters 10–18 of
                    // the formatted result are kept. With a "yyyy-MM-dd HH:mm:ss" layout, 2 h 5
                    // min 3 s left gives " 02:05:03".
                    if (remainTime < 1000 * 60 * 60 * 24) {
                        val timeStamp =
                            remainTime + TimeUtils.dateStrToTimeStamp(TimeUtils.getCurrentDate())
                        item.mEndTime =
                            TimeUtils.timeStampToStr(timeStamp).substring(10, 19)
                        withContext(Dispatchers.Main) {
                            // The non-empty payload sends the rebind down the partial path, which
                            // rewrites only tvTime from mEndTime.
                            mAdapter.notifyItemChanged(i, "payload")
                        }
                    }
                }
            }
        }

    }

    class ItemAdapter :
        BaseQuickAdapter<GetProductCouponBean, BaseViewHolder>(R.layout.rv_item_dialog_select_coupon) {

        /**
         * Index of the chosen coupon; -1 means none. Any assignment redraws all rows.
         */
        var mSelectIndex = -1
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        /**
         * Index of the row whose remark section (llOther) is expanded; -1 means all are collapsed.
         * Any assignment redraws all rows.
         */
        var mOtherIndex = -1
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onBindViewHolder(
            holder: BaseViewHolder,
            position: Int,
            payloads: MutableList<Any>
        ) {
            super.onBindViewHolder(holder, position, payloads)
            // An empty payload list means a full bind through convert. Otherwise only the
            // countdown text prepared by the timer loop is applied, in red.
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position)
                return
            }
            val item = data[position]
            /*
           剩余时间 小于1天
           */
            val tvTime = holder.getView<TextView>(R.id.tvTime)
            tvTime.text = item.mEndTime + " 后过期"
            tvTime.setTextColor(Color.parseColor("#FF1E00"))

        }

        override fun convert(holder: BaseViewHolder, item: GetProductCouponBean) {
            // The position is captured at bind time. The remark click listener below compares
            // against this value, so it stays right only because every index change triggers
            // notifyDataSetChanged and a rebind.
            val position = holder.absoluteAdapterPosition
            val llOther = holder.getView<RoundLinearLayout>(R.id.llOther)
            val tvSelect = holder.getView<RoundTextView>(R.id.tvSelect)
            val ivArrow = holder.getView<ImageView>(R.id.ivArrow)
            // The arrow image reflects whether this row's remark section is the expanded one.
            ivArrow.load(
                if (mOtherIndex == position) {
                    R.mipmap.iv_code_bus_down_arr
                } else {
                    R.mipmap.iv_arr_down
                }
            )
            if (position == mSelectIndex) {
                tvSelect.text = "已选"
                tvSelect.setBackgroundColor("#FF1E00")
                tvSelect.setTextColor(Color.parseColor("#ffffff"))
            } else {
                tvSelect.text = "使用"
                tvSelect.setBackgroundColor("#ffffff")
                tvSelect.setTextColor(Color.parseColor("#FF1E00"))
            }
            val llRemark = holder.getView<LinearLayout>(R.id.llUseRemark)
            llRemark.setOnClickListener {
                // Tapping the expanded row collapses it (-1). Tapping another row expands that one
                // and collapses the previous, so at most one is open.
                mOtherIndex = if (position == mOtherIndex) -1 else position
            }
            llOther.setVisibleOrGone(position == mOtherIndex)
            holder.setText(R.id.tvReceiveTime, "领取时间: ${item.getTime}")
            holder.setText(R.id.tvReceiveId, "领取ID: ${item.couponNo}")
            holder.setText(R.id.tvRemark1, "卡包说明: ${item.couponConfigInstructions}")
            holder.setText(R.id.tvRemark2, "领取说明: ${item.sendGetMsg}")
            holder.setText(R.id.tvRemark3, "使用说明: ${item.sendInstructions}")

            holder.setText(R.id.tvName, item.sendCouponName)

            // Keeps the first 10 characters (the date) of each time string and swaps dashes for
            // dots, turning a "yyyy-MM-dd" prefix into "yyyy.MM.dd".
            val startYear = item.startTime.substring(0, 10)
                .replace("-", ".")
            val endYear = item.endTime.substring(0, 10)
                .replace("-", ".")
            val tvFullRemark = holder.getView<AutofitTextView>(R.id.tvFullRemark)

            val discount = holder.getView<AutofitTextView>(R.id.tvDiscount)
            // The "满…可用" threshold line is shown only for mold 4. For other molds it stays
            // invisible but keeps its space.
            tvFullRemark.setVisibleOrInvisible(item.couponConfigMold == 4)
            tvFullRemark.text =
                "满${item.couponConfigProductFullPrice?.let { it.removeZeroAndDot() }}可用"
            // Mold 1 shows a discount rate with "折", molds 2 and 4 show the reduced amount with
            // "¥", and mold 3 shows "1张".
            when (item.couponConfigMold) {
                1 -> {
                    discount.text = "${item.couponConfigDiscount.removeZeroAndDot()}折"
                }
                2 -> {
                    discount.text =
                        "¥${item.couponConfigReduceAmount.removeZeroAndDot()}"
                }
                3 -> {
                    discount.text = "1张"
                }
                4 -> {
                    discount.text =
                        "¥${item.couponConfigReduceAmount.removeZeroAndDot()}"
                }
            }

            val currentTime =
                TimeUtils.getCurrentTimeStamp()
            val endTime =
                TimeUtils.dateTimeStrToTimeStamp(item.endTime)
            val tvTime = holder.getView<TextView>(R.id.tvTime)
            val remainTime = endTime - currentTime
            /*
            剩余时间 大于1天
             */
            if (remainTime > 1000 * 60 * 60 * 24) {
                holder.setText(R.id.tvTime, "$startYear-$endYear")
                tvTime.setTextColor(Color.parseColor("#555555"))
            } else {
                /*
                剩余时间 小于1天
                 */
                tvTime.setTextColor(Color.parseColor("#FF1E00"))
                val timeStamp =
                    remainTime + TimeUtils.dateStrToTimeStamp(TimeUtils.getCurrentDate())
                item.mEndTime =
                    TimeUtils.timeStampToStr(timeStamp).substring(10, 19)
                tvTime.text = item.mEndTime + " 后过期"
            }
        }
    }

}
