/*
 * Shows the user's used and expired coupons in one list, split by three tabs and a used/expired
 * toggle. The view model's status value picks the list: 1 means used, any other value means
 * expired. Its observer restyles the two toggle buttons and calls queryCouponList again, while
 * observers on the two coupon lists call refreshData. refreshData keeps only the coupons whose
 * couponConfigType string equals the current tab index. Picking a tab sets tabIndex, resets status
 * to 1 and redraws, except the third tab, which just empties the list.
 */
package com.landario.zuogongjiao.app.ui.green.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.baselibrary.ext.view.gone
import com.landario.baselibrary.ext.view.visible
import com.landario.baselibrary.util.putExtras
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityCouponListHistoryBinding
import com.landario.zuogongjiao.app.ext.init
import com.landario.zuogongjiao.app.ext.removeZeroAndDot
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.landario.zuogongjiao.app.ui.code.activity.SelectPayTypeActivity
import com.landario.zuogongjiao.app.ui.green.bean.QueryCouponListBean
import com.landario.zuogongjiao.app.ui.green.viewmodel.CouponListHistoryViewModel
import com.landario.zuogongjiao.app.widget.DividerView
import com.landario.zuogongjiao.app.widget.RoundLinearLayout
import com.landario.zuogongjiao.app.widget.RoundTextView

class CouponListHistoryActivity : BaseDbActivity<ActivityCouponListHistoryBinding>() {
    private val mViewModel: CouponListHistoryViewModel by viewModels()
    /**
     * Not read anywhere in this class.
     */
    private val TAG = "CouponListHistoryActivity"
    private val mAdapter = ItemAdapter()

    private class ItemAdapter : BaseQuickAdapter<QueryCouponListBean, BaseViewHolder>(R.layout.rv_item_coupon_list_history) {
        // Fills one row from a coupon. The name is shown as is, and stat picks the status label
        // and date. couponConfigMold picks the amount text, and couponConfigType picks which scope
        // field drives the scope label.
        override fun convert(holder: BaseViewHolder, item: QueryCouponListBean) {
            val viewLine = holder.getView<DividerView>(R.id.viewLine)
            val rl = holder.getView<RoundLinearLayout>(R.id.rl)
            val tvCouponName = holder.getView<TextView>(R.id.tvCouponName)
            val tvStatus = holder.getView<RoundTextView>(R.id.tvStatus)
            tvCouponName.text = item.sendCouponName
            rl.setBorderColor(getTextColor(item.stat))
            viewLine.setDividerColor(Color.parseColor(getTextColor(item.stat)))
            val tvDate = holder.getView<TextView>(R.id.tvDate)
            // A stat of 1 shows the used label with updateTime. Every other stat shows the expired
            // label with the first 16 characters of endTime, or only the suffix when endTime is
            // null.
            if (item.stat == 1) {
                tvStatus.text = "已使用"
                tvDate.text = item.updateTime +"使用"
            } else {
                tvStatus.text = "已过期"
                tvDate.text = (item.endTime?.take(16) ?: "") +"到期"
            }
            val tvDiscount = holder.getView<TextView>(R.id.tvDiscount)
            val tvFullReduce = holder.getView<TextView>(R.id.tvFullReduce)
            when (item.couponConfigMold) {
                1 -> {    //折扣
                    tvDiscount.text = item.couponConfigDiscount.toString().removeZeroAndDot() +"折"
                    tvFullReduce.gone()
                }
                2 -> {    //减免
                    tvDiscount.text = item.couponConfigReduceAmount.toString().removeZeroAndDot() +"元"
                    tvFullReduce.gone()
                }
                3 -> {        //免费券
                    tvDiscount.text = "1张"
                    tvFullReduce.gone()
                }
                // For mold 4, a coupon of type "1" shows no amount and no threshold. Any other
                // type shows the reduce amount and a visible threshold line built from
                // couponConfigProductFullPrice.
                4 -> {//满减
                    if (item.couponConfigType == "1") {
                        tvDiscount.text = ""
                        tvFullReduce.gone()
                    } else {
                        tvDiscount.text = item.couponConfigReduceAmount.toString() +"元"
                        tvFullReduce.visible()
                        tvFullReduce.text = "满${item.couponConfigProductFullPrice?.removeZeroAndDot()}可用"
                    }
                }
                else -> {
                    tvDiscount.text = ""
                    tvFullReduce.gone()
                }
            }
            // A fallback label, used only by the product branch with apply type 2.
            var tvRouteType = "限部分"
            // Type "1" reads the route apply type, and type "2" reads the product apply type. For
            // any other type, the scope text is not set by this method.
            if (item.couponConfigType == "1") {
                when (item.couponConfigApplyRouteType) {
                    1 -> {
                        holder.setText(R.id.tvRouteType, "无门槛")
                    }

                    2 -> {
                        holder.setText(R.id.tvRouteType, "限部分")
                    }

                    3 -> {
                        holder.setText(R.id.tvRouteType, "限部分")
                    }

                    else -> {
                        holder.setText(R.id.tvRouteType, "")
                    }
                }
            } else if (item.couponConfigType == "2") {
                when (item.couponConfigApplyProductType) {
                    1 -> {
                        holder.setText(R.id.tvRouteType, "无门槛")
                    }

                    2 -> {
                        // split always returns at least one element, so the size is 1 whenever the
                        // id string has no comma. For example, "12" shows the merchant name, while
                        // "12,34" has size 2 and shows the fallback label.
                        holder.setText(R.id.tvRouteType, if (item.couponConfigApplyMerchantId.split(",").size <= 1) item.merchant else tvRouteType)
                    }

                    3 -> {
                        holder.setText(R.id.tvRouteType, "限部分")
                    }

                    else -> {
                        holder.setText(R.id.tvRouteType, "")
                    }
                }
            }
        }


        // Both keys and the default map to the same gray, so every stat gets the same border and
        // divider color.
        fun getTextColor(index: Int): String {
            return mapOf(
                1 to "#888888",
                2 to "#888888"
            )[index] ?: "#888888"
        }
    }

    override fun layoutId() = R.layout.activity_coupon_list_history


    /**
     * Holds 1, 2 or 3. refreshData compares it as a string with couponConfigType.
     */
    private var tabIndex = 1

    override fun initView(savedInstanceState: Bundle?) {
        whiteStatusBarStyle()
        mDatabind.setActivity(this)
        mDatabind.rv.adapter = mAdapter
        mDatabind.toolbar.setOnRightClickListener {
            startActivity(Intent(this, SelectPayTypeActivity::class.java).putExtras())
        }
        mAdapter.setEmptyView(R.layout.rv_empty_view)
        // Starts on the used view and requests both lists, so either list can be shown without
        // waiting for another fetch.
        mViewModel.status.value = 1
        mViewModel.queryCouponList()
        mViewModel.queryCouponListOut()
        // These labels must match the strings in the when below, because tabs are told apart by
        // their text.
        mDatabind.tabLayout.init(mutableListOf("乘车券", "商品券", "旅游券"))
        mDatabind.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                when (tab.text.toString()) {
                    "乘车券" -> {
                        tabIndex = 1
                        // Switching tabs always goes back to the used view.
                        mViewModel.status.value = 1
                        refreshData(1)
                    }

                    "商品券" -> {
                        tabIndex = 2
                        mViewModel.status.value = 1
                        refreshData(1)
                    }

                    "旅游券" -> {
                        tabIndex = 3
                        mViewModel.status.value = 1
                        // Passing null clears the list. A later list update still runs
                        // refreshData, which then filters for type "3".
                        mAdapter.setNewInstance(null)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
    }

    /**
     * A value of 1 draws the used list and any other value draws the expired list. A list that has
     * not loaded yet counts as empty. For example, with tabIndex 2, only coupons whose
     * couponConfigType is "2" stay.
     */
    private fun refreshData(it: Int) {
        val mCouponListUsed = mViewModel.mCouponListUsed.value ?: arrayListOf()
        val mCouponListOutOfTime = mViewModel.mCouponListOutOfTime.value ?: arrayListOf()
        if (it == 1) {
            mAdapter.setNewInstance(mCouponListUsed.filter { it.couponConfigType == "$tabIndex" }.toMutableList())
        } else {
            mAdapter.setNewInstance(mCouponListOutOfTime.filter { it.couponConfigType == "$tabIndex" }.toMutableList())
        }
    }

    override fun createObserver() {
        // Runs on every status change, including a repeat of the same value. It calls only
        // queryCouponList, not queryCouponListOut.
        mViewModel.status.observe(this) {
            mViewModel.queryCouponList()
            // The selected button gets the light blue background and blue text, and the other gets
            // gray.
            if (it != 1) {
                mDatabind.tvUsed.setBackgroundColor("#F7F7F7")
                mDatabind.tvUsed.setTextColor(Color.parseColor("#999999"))
                mDatabind.tvOutTime.setBackgroundColor("#E5F2FF")
                mDatabind.tvOutTime.setTextColor(Color.parseColor("#0086FF"))
            } else {
                mDatabind.tvUsed.setBackgroundColor("#E5F2FF")
                mDatabind.tvUsed.setTextColor(Color.parseColor("#0086FF"))
                mDatabind.tvOutTime.setBackgroundColor("#F7F7F7")
                mDatabind.tvOutTime.setTextColor(Color.parseColor("#999999"))
            }
        }
        mViewModel.mCouponListUsed.observe(this) {
            // Both list observers redraw with the current status, so an update to the list that is
            // not shown still redraws the shown one. A null status counts as used.
            refreshData(mViewModel.status.value ?: 1)
        }
        mViewModel.mCouponListOutOfTime.observe(this) {
            refreshData(mViewModel.status.value ?: 1)
        }
        // These clicks only change status, and the status observer above does the restyling and
        // the fetch.
        mDatabind.tvUsed.setOnClickListener {
            mViewModel.status.value = 1
        }
        mDatabind.tvOutTime.setOnClickListener {
            mViewModel.status.value = 2
        }
    }

    /**
     * Left empty, so this screen shows no loading indicator.
     */
    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }
}
