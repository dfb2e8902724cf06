/*
 * Shows the user's pending and usable coupons in three tabs and routes each coupon's action button
 * to the screen where it can be spent. The view model loads the full list, and each emission
 * passes through refreshData, which keeps stat 1 or 2 coupons whose couponConfigType matches the
 * selected tab's index before handing them to ItemAdapter. A once-a-second coroutine then walks
 * the adapter data: it drops usable coupons whose end time has passed and writes an hh:mm:ss style
 * countdown into mEndTime for those within a day. Those countdown rows are redrawn through a
 * payload bind that touches only the date text.
 */
package com.landario.zuogongjiao.app.ui.green.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.hjq.toast.Toaster
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.baselibrary.ext.lifecycle.KtxActivityManger
import com.landario.baselibrary.ext.view.gone
import com.landario.baselibrary.ext.view.visible
import com.landario.baselibrary.util.putExtras
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.base.SysConsts
import com.landario.zuogongjiao.app.databinding.ActivityCouponListBinding
import com.landario.zuogongjiao.app.ext.init
import com.landario.zuogongjiao.app.ext.removeZeroAndDot
import com.landario.zuogongjiao.app.ext.setVisibleOrGone
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.landario.zuogongjiao.app.ui.code.activity.SelectPayTypeActivity
import com.landario.zuogongjiao.app.ui.green.bean.QueryCouponListBean
import com.landario.zuogongjiao.app.ui.green.dialog.SettingDialog
import com.landario.zuogongjiao.app.ui.green.viewmodel.CouponListViewModel
import com.landario.zuogongjiao.app.ui.login.activity.LoginActivity
import com.landario.zuogongjiao.app.ui.main.MainActivity
import com.landario.zuogongjiao.app.ui.shop.activity.ProductDetailsActivity
import com.landario.zuogongjiao.app.ui.shop.activity.ShopPublicityActivity
import com.landario.zuogongjiao.app.util.MMKVUtil
import com.landario.zuogongjiao.app.util.TimeUtils
import com.landario.zuogongjiao.app.widget.DividerView
import com.landario.zuogongjiao.app.widget.RoundLinearLayout
import com.landario.zuogongjiao.app.widget.RoundTextView
import com.landario.zuogongjiao.app.widget.home.HomeBottomTabView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.grantland.widget.AutofitTextView

/**
 * 优惠券列表
 */
class CouponListActivity : BaseDbActivity<ActivityCouponListBinding>() {
    /**
     * Owns the loaded coupon list (mCouponList) and the network calls behind priority use and
     * product status checks.
     */
    private val mViewModel: CouponListViewModel by viewModels()
    private val TAG = "CouponListActivity"
    /**
     * Single adapter shared by all three tabs; switching tabs replaces its data rather than
     * swapping adapters.
     */
    val mAdapter = ItemAdapter()

    /**
     * Selected tab as 1, 2 or 3, compared as a string against couponConfigType, so 2 keeps only
     * coupons whose type is "2".
     */
    private var index = 1

    override fun initView(savedInstanceState: Bundle?) {
        whiteStatusBarStyle()
        mDatabind.activity = this
        mDatabind.rv.adapter = mAdapter
        mViewModel.getCouponStatus()
        // Tab order must stay in step with the index mapping below: the first tab is 1, the second
        // 2, the third 3.
        mDatabind.tabLayout.init(mutableListOf("乘车券","商品券","旅游券"))
        mAdapter.setEmptyView(R.layout.rv_empty_view)
        mDatabind.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tabs are matched by their text, so any label other than the first two falls into
                // the else branch and selects index 3.
                when (tab.text.toString()) {
                    "乘车券" -> {
                        index = 1
                        refreshData()
                    }

                    "商品券" -> {
                        index = 2
                        refreshData()
                    }

                    else -> {
                        index = 3
                        refreshData()
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
        mAdapter.setOnStatusClick {
            // Action taken depends on coupon type: "1" ride coupons, "2" general coupons split by
            // applicable product type, anything else is treated as a travel coupon.
            if (it.couponConfigType == "1") {
                //乘车券走乘车，优先使用
                mViewModel.priorityUse(it.id)
                if (it.stat == 2) {
                    if (SysConsts.isUseCoupon){
                        jumpToScan()
                    }else{
                        Toaster.show("请先前往支付设置开启优先使用优惠券!")
                    }
                }
            } else if (it.couponConfigType == "2") {
                //普通优惠券
                when (it.couponConfigApplyProductType) {
                    1 -> {
                        //活体乘车
                        jumpToLiving()
                    }

                    2 -> {
                        //商户
                        val id = it.couponConfigApplyMerchantId.split(",").first()
                        val intent = Intent(this@CouponListActivity, ShopPublicityActivity::class.java)
                        intent.putExtra("merchant","")
                        intent.putExtra("id",id)
                        startActivity(intent)
                    }

                    3 -> {
                        //商品
                        val id = it.couponConfigApplyProductId.split(",").first()
                        // The details screen opens only from the view model's callback, after the
                        // product's status has been fetched.
                        mViewModel.getProductStatus(id) {
                            val intent = Intent(this@CouponListActivity, ProductDetailsActivity::class.java)
                            startActivity(intent.putExtras("id" to id))
                        }
                    }
                }
            } else {
                //旅游券
                if (it.stat == 2) {
                    Toaster.show("请前往邯郸公交旅游微信小程序使用!")
                }
            }
        }

        mDatabind.toolbar.setOnRightClickListener {

            val dialog = SettingDialog(this@CouponListActivity)
            // Dialog choice 0 opens payment-type settings; any other value opens the coupon
            // history screen.
            dialog.setOnConfirmClickListener {
                if (it == 0) {
                    startActivity(
                        Intent(this, SelectPayTypeActivity::class.java).putExtras()
                    )
                } else {
                    startActivity(
                        Intent(this, CouponListHistoryActivity::class.java).putExtras()
                    )
                }
            }
            // The settings popup is anchored below llP with no dimming background.
            XPopup.Builder(this@CouponListActivity)
                .atView(mDatabind.llP)
                .popupPosition(PopupPosition.Bottom)
                .hasShadowBg(false)
                .asCustom(dialog)
                .show()
        }
        //这里也可以布局一个空布局
        mAdapter.setEmptyView(R.layout.rv_empty_view)
        getData()
        mDatabind.swipeRefreshLayout.setOnRefreshListener {
            // The spinner is cleared at once rather than when the reload finishes; the list
            // updates later through the mCouponList observer.
            mDatabind.swipeRefreshLayout.isRefreshing = false
            getData()
        }

        //更新剩余时间
        lifecycleScope.launch(Dispatchers.Main) {
            delay(1000)

            while (true) {
                // Warns when the whole-second difference between now and a usable coupon's end
                // time is exactly zero; parse failures on a single coupon are swallowed so the
                // loop keeps running.
                mAdapter.data.filter { it.stat == 2 }.forEach { bean ->
                    try {
                        if (bean.endTime.isNotEmpty()) {
                            if (TimeUtils.getCurrentTimeStamp() / 1000 - TimeUtils.dateStrToTimeStamp(bean.endTime) / 1000 == 0L) {
                                Toaster.show("优惠券已过期，请刷新页面!")
                            }
                        }
                    } catch (e: Throwable) {
                    }
                }
                // Walks backwards so removeAt does not shift indices still to be visited; removing
                // index 3 of 5 leaves 0 to 2 where they were.
                for (index in mAdapter.data.size - 1 downTo 0) {
                    val bean = mAdapter.data[index]
                    if (bean.stat == 2) {
                        val currentTimeStamp = TimeUtils.getCurrentTimeStamp()
                        val endTimeStamp = TimeUtils.dateTimeStrToTimeStamp(bean.endTime)
                        // A coupon is dropped from the list once its end timestamp is at or before
                        // the current timestamp.
                        if (endTimeStamp<=currentTimeStamp){
                            mAdapter.data. removeAt(index)
                            // The loop runs on the main thread, where adapter notifications that
                            // touch views must be posted.
                            withContext(Dispatchers.Main){
                                mAdapter.notifyDataSetChanged()
                            }
                            continue
                        }
                        val remainingTime = endTimeStamp-currentTimeStamp
                        // 86400000 ms is one day; only coupons ending within the next day get a
                        // countdown string.
                        if (remainingTime <86400000L){
                            // Adds the remaining milliseconds to the timestamp parsed from today's
                            // date string, formats it, and keeps characters 10 to 18, so a 5400000
                            // ms remainder on a midnight base reads as 01:30:00.
                            val countdownTimeStamp = remainingTime+ TimeUtils.dateStrToTimeStamp(TimeUtils.getCurrentDate())
                            bean.mEndTime = TimeUtils.timeStampToStr(countdownTimeStamp).substring(10,19)
                            withContext(Dispatchers.Main){
                                // The "payload" argument routes the rebind to the payload branch
                                // of onBindViewHolder, which rewrites only the date text.
                                mAdapter.notifyItemChanged(index,"payload")
                            }

                        }

                    }

                }

                delay(1000)
            }

        }
    }

    /**
     * The result arrives through mCouponList, observed in createObserver, rather than being
     * returned here.
     */
    private fun getData() {
        mViewModel.queryCouponList()
    }

    /**
     * When no user decodes from the "user" key, or no MainActivity instance is found,
     * LoginActivity is started instead; otherwise the scan tab is shown and every other activity
     * is finished.
     */
    private fun jumpToScan() {
        MMKVUtil.decodeUser("user")?.let {
            KtxActivityManger.getActivity(MainActivity::class.java)?.let {
                (it as MainActivity).changeFragment(HomeBottomTabView.SCAN)
                KtxActivityManger.finishOtherAllActivity(MainActivity::class.java)
            } ?: startActivity(
                Intent(
                    this, LoginActivity::class.java
                ).putExtras()
            )
        } ?: startActivity(
            Intent(
                this, LoginActivity::class.java
            ).putExtras()
        )
    }

    /**
     * Same flow as jumpToScan, but switches MainActivity to the live tab.
     */
    private fun jumpToLiving() {
        MMKVUtil.decodeUser("user")?.let {
            KtxActivityManger.getActivity(MainActivity::class.java)?.let {
                (it as MainActivity).changeFragment(HomeBottomTabView.LIVE)
                KtxActivityManger.finishOtherAllActivity(MainActivity::class.java)
            } ?: startActivity(
                Intent(
                    this, LoginActivity::class.java
                ).putExtras()
            )
        } ?: startActivity(
            Intent(
                this, LoginActivity::class.java
            ).putExtras()
        )
    }


    override fun createObserver() {
        // Each new list emission is re-filtered against the tab currently selected.
        mViewModel.mCouponList.observe(this) {
            refreshData()
        }
    }

    private  fun refreshData(){
        // Keeps only stat 1 (pending) and stat 2 (usable) coupons; a null list yields null, which
        // is passed to setNewInstance, so the adapter is left with its empty view.
        val bean = mViewModel.mCouponList.value?.filter { it.stat == 1 || it.stat == 2 }?.toMutableList()
        val ret = bean?.filter {
            it.couponConfigType == "${index}"
        }?.toMutableList()
        LogUtils.dTag(TAG,"index:$index,${ret?.size}")
        mAdapter.setNewInstance(ret)
    }

    override fun dismissLoading() {

    }

    override fun layoutId(): Int {
        return R.layout.activity_coupon_list
    }

    override fun showLoading(message: String) {

    }

    /**
     * Binds one coupon card; expansion state and the countdown text are driven from the activity
     * through mSelectIndex and payload updates.
     */
    class ItemAdapter :
        BaseQuickAdapter<QueryCouponListBean, BaseViewHolder>(R.layout.rv_item_coupon_list) {
        /**
         * Position of the one expanded card, or -1 when none is; every change redraws the whole
         * list so the old and new rows both update.
         */
        var mSelectIndex: Int = -1
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        private var mOnStatusClick: ((QueryCouponListBean) -> Unit)? = null
        fun setOnStatusClick(l: (QueryCouponListBean) -> Unit) {
            mOnStatusClick = l
        }

        /**
         * Stat 1 and 2 get their own accent colours; every other stat falls back to the default
         * colour.
         */
        fun getTextColor(index: Int): String {
            return mapOf(
                1 to "#FF9936",
                2 to "#1891FF",
            )[index] ?: "#FFC688"
        }

        fun getBottomColor(index: Int): String {
            return mapOf(
                1 to "#CED1D8",
                2 to "#1891FF",
            )[index] ?: "#CED1D8"
        }

        override fun onBindViewHolder(
            holder: BaseViewHolder,
            position: Int,
            payloads: MutableList<Any>
        ) {
            super.onBindViewHolder(holder, position, payloads)
            // An empty payload list means a full bind; any payload only refreshes tvDate from
            // mEndTime in red, leaving the rest of the card untouched.
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position)
            } else {
                val bean = data[position]
                val tvDate = holder.getView<TextView>(R.id.tvDate)

                tvDate.text = "${bean.mEndTime} 后过期"
                tvDate.setTextColor(Color.parseColor("#FF1E00"))


            }


        }

        override fun convert(holder: BaseViewHolder, item: QueryCouponListBean) {
            // The adapter position is captured at bind time and used by the expand click below, so
            // the listener keeps the position the row had when it was bound.
            val position = holder.absoluteAdapterPosition
            val viewLine: DividerView = holder.getView(R.id.viewLine)
            val rl: RoundLinearLayout = holder.getView(R.id.rl)
            val tvCouponName: TextView = holder.getView(R.id.tvCouponName)
            tvCouponName.text = item.sendCouponName
            val tvFrequence: TextView = holder.getView(R.id.tvFrequence)
            val tvFullReduce: AutofitTextView = holder.getView(R.id.tvFullReduce)
            tvFullReduce.setTextColor(Color.parseColor(getTextColor(item.stat)))
            // The use count is shown when it is null (unlimited) or above 1, so a count of 1 is
            // hidden and 3 shows as "3次".
            tvFrequence.setVisibleOrGone(
                item.couponConfigSurplusFrequency?.let {
                    it > 1
                } ?: true
            )
            if (item.couponConfigSurplusFrequency == null) {
                tvFrequence.text = "无限次"
            } else {
                tvFrequence.text = "${item.couponConfigSurplusFrequency}次"
            }
            holder.setImageResource(
                R.id.ivArrow,
                if (position != mSelectIndex) R.mipmap.iv_code_bus_down_arr else R.mipmap.iv_arr_down
            )
            holder.getView<LinearLayout>(R.id.llExpand).setOnClickListener {
                // Tapping the expanded card collapses it; tapping another card moves the expansion
                // there.
                mSelectIndex = if (mSelectIndex == position) -1 else position

            }
            holder.getView<RoundLinearLayout>(R.id.llRemark)
                .setVisibleOrGone(position == mSelectIndex)
            holder.setText(R.id.tvReceiveTime, "领取时间: ${item.getTime}")
            holder.setText(R.id.tvReceiveId, "领取ID: ${item.couponNo}")
            holder.setText(R.id.tvRemark1, "卡包说明: ${item.couponConfigInstructions}")
            holder.setText(R.id.tvRemark2, "领取说明: ${item.sendGetMsg}")
            holder.setText(R.id.tvRemark3, "使用说明: ${item.sendInstructions}")
            val tvDiscount = holder.getView<AutofitTextView>(R.id.tvDiscount)
            tvDiscount.setTextColor(Color.parseColor(getTextColor(item.stat)))
            // Mold picks the value shown: 1 a discount rate, 2 a cash amount, 3 one pass, 4 a
            // threshold deduction whose minimum spend appears only for non-ride coupons.
            when (item.couponConfigMold) {
                1 -> {
                    //折扣券
                    tvDiscount.text = "${item.couponConfigDiscount.toString().removeZeroAndDot()}折"
                    tvFullReduce.gone()
                }

                2 -> {
                    //现金券
                    tvDiscount.text =
                        "${item.couponConfigReduceAmount.toString().removeZeroAndDot()}元"
                    tvFullReduce.gone()
                }

                3 -> {
                    //次卡
                    tvDiscount.text = "1张"
                    tvFullReduce.gone()
                }

                4 -> {
                    if (item.couponConfigType == "1"){
                        tvDiscount.text = ""
                        tvFullReduce.gone()
                    }else{
                        //有门槛抵扣券
                        tvDiscount.text = "${item.couponConfigReduceAmount}元"
                        tvFullReduce.visible()
                        tvFullReduce.text = "满${
                            item.couponConfigProductFullPrice?.removeZeroAndDot()
                        }可用"
                    }

                }

                else -> {
                    //无效
                    tvDiscount.text = ""
                    tvFullReduce.gone()
                }
            }
            if (item.couponConfigType == "1") {
                //乘车
                when (item.couponConfigApplyRouteType) {
                    1 -> holder.setText(R.id.tvRouteType, "无门槛")
                    2 -> holder.setText(R.id.tvRouteType, "限部分")
                    3 -> holder.setText(R.id.tvRouteType, "限部分")
                    else -> holder.setText(R.id.tvRouteType, "")
                }
            } else if (item.couponConfigType == "2") {

                //普通
                when (item.couponConfigApplyProductType) {
                    1 -> {
                        //活体乘车
                        holder.setText(R.id.tvRouteType, "无门槛")
                    }

                    2 -> {
                        //商户
                        holder.setText(
                            R.id.tvRouteType,

                            when (item.couponConfigApplyMerchantId.split(",").size) {
                                1 -> item.merchant
                                else -> "限部分"
                            }
                        )
                    }

                    3 -> {
                        //商品
                        holder.setText(R.id.tvRouteType, "限部分")
                    }

                    else -> holder.setText(R.id.tvRouteType, "")
                }
            }

            rl.setBorderColor(getTextColor(item.stat))
            viewLine.setDividerColor(Color.parseColor(getTextColor(item.stat)))
            val tvDate = holder.getView<TextView>(R.id.tvDate)
            holder.getView<RoundTextView>(R.id.tvStatus).setBackgroundColor(
                getBottomColor(
                    item.stat
                )
            )
            val flLeft = holder.getView<FrameLayout>(R.id.flLeft)
            val flRight = holder.getView<FrameLayout>(R.id.flRight)
            holder.getView<RoundTextView>(R.id.tvStatus).setOnClickListener {
                mOnStatusClick?.invoke(item)
            }
            // Stat 1 shows the start time cut to 16 characters; stat 2 shows either the due date
            // or a countdown. Other stats leave the status text and backgrounds from whichever
            // item last used this recycled view.
            when (item.stat) {
                1 -> {
                    flLeft.setBackgroundResource(R.drawable.bg_coupon_1)
                    flRight.setBackgroundResource(R.drawable.bg_coupon_right_1)
                    holder.getView<RoundTextView>(R.id.tvStatus).text = "待生效"
                    tvDate.text = "${item.startTime?.takeIf { it.isNotEmpty() }?.substring(0, 16) ?: ""} 后可用"
                    tvDate.setTextColor(Color.parseColor("#555555"))

                }


                2 -> {
                    holder.getView<RoundTextView>(R.id.tvStatus).text = "去使用"
                    flLeft.setBackgroundResource(R.drawable.bg_coupon_0)
                    flRight.setBackgroundResource(R.drawable.bg_coupon_right_0)
                    val endTime = item.endTime
                    if (!endTime.isNullOrEmpty()){
                        val  s1=endTime.substring(10,16)
                        val timeMillis = TimeUtils.getCurrentTimeStamp()
                        val result = TimeUtils.dateTimeStrToTimeStamp(endTime )-timeMillis

                        // 24 * 60 * 60 * 1000 = 86400000 ms, the same one-day limit the activity's
                        // loop uses. Beyond it the first 16 characters of endTime are shown;
                        // within it the mEndTime countdown is shown in red.
                        if (result>24 * 60 * 60 * 1000L ){

                            tvDate.text =  "${endTime.substring(0, 16)} 到期"
                            tvDate.setTextColor(Color.parseColor("#555555"))

                        }else{
                            tvDate.text = "${item.mEndTime} 后过期"
                            tvDate.setTextColor(Color.parseColor("#FF1E00"))
                        }

                    }


                }

            }
        }
    }
}
