/*
 * Lists the user's card records grouped into one section per year and month, and lets the user
 * open any record in a detail screen. `initView` attaches the outer adapter before asking the view
 * model for records, so the callback always has an adapter to fill. Each section binds its own
 * child list, and tapping a child starts `AnnualReviewRecordDetailActivity` with that record as
 * the "detail" extra. When this screen is destroyed it posts `true` on the "ic_card_annual" event
 * bus channel.
 */
package com.landario.zuogongjiao.app.ui.annual.activity

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.baselibrary.util.putExtras
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityAnnualReviewRecordBinding
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.landario.zuogongjiao.app.ui.annual.model.GetIcCardRecordListBean
import com.landario.zuogongjiao.app.ui.annual.viewmodel.AnnualReviewRecordViewModel

class AnnualReviewRecordActivity :
    BaseDbActivity<ActivityAnnualReviewRecordBinding>() {
    private var mAdapter = QueryAdapter()
    private var mViewModel: AnnualReviewRecordViewModel = AnnualReviewRecordViewModel()

    override fun initView(savedInstanceState: Bundle?) {
        whiteStatusBarStyle()
        mDatabind.rv.adapter = mAdapter
        getRecordList()
    }

    private fun getRecordList() {
        // Records are grouped by the first seven characters of `create_time`, so a value starting
        // "yyyy-MM" becomes the section key. `groupBy` keeps keys in the order they first appear.
        // A `create_time` shorter than seven characters throws. The failure callback is empty, so
        // an error leaves the list as it was.
        mViewModel.getIcCardRecordList({ it ->
            // Group records by year-month (first 7 chars of create_time)
            val data = it
                .groupBy { it.create_time.substring(0, 7) }
                .toList()
                .toMutableList()
            // The grouped list is never null here, so this branch runs only when the view model
            // returns no records.
            if (data.isNullOrEmpty()) {
                mAdapter.setEmptyView(R.layout.rv_empty_view)
            } else {
                mAdapter.setNewInstance(data)
            }
        }, {})
    }

    override fun createObserver() {

    }

    override fun dismissLoading() {
    }

    override fun layoutId() = R.layout.activity_annual_review_record

    override fun showLoading(message: String) {
    }

    override fun onDestroy() {
        // The event is posted before `super.onDestroy()`, so any subscriber to "ic_card_annual" is
        // told on every exit from this screen.
        LiveEventBus.get<Any>("ic_card_annual").post(true)
        super.onDestroy()
    }

    private inner class QueryAdapter :
        BaseQuickAdapter<Pair<String, List<GetIcCardRecordListBean>>, BaseViewHolder>(
            R.layout.rv_item_annual_review_query
        ) {
        override fun convert(holder: BaseViewHolder, item: Pair<String, List<GetIcCardRecordListBean>>) {
            // This relies on the seven-character key from the grouping: characters 0–3 become the
            // year and 5–6 the month, each followed by its Chinese unit.
            holder.setText(
                R.id.tvMonth,
                item.first.substring(0, 4) + "年" + item.first.substring(
                    5,
                    7
                ) + "月"
            )

            holder.getView<RecyclerView>(R.id.rv).apply {
                // A fresh child adapter is built on every bind because outer rows are recycled.
                // The click listener captures this adapter, so `position` indexes only this
                // section's records.
                val adapter = ChildAdapter()
                this.adapter = adapter
                adapter.setNewInstance(item.second.toMutableList())
                adapter.setOnItemClickListener { _, _, position ->
                    this@AnnualReviewRecordActivity.startActivity(
                        Intent(
                            this@AnnualReviewRecordActivity,
                            AnnualReviewRecordDetailActivity::class.java
                        ).putExtras(
                            "detail" to adapter.getItem(
                                position
                            )
                        )
                    )
                }
            }
        }

        inner class ChildAdapter :
            BaseQuickAdapter<GetIcCardRecordListBean, BaseViewHolder>(R.layout.rv_item_annual_review_query_child) {
            override fun convert(holder: BaseViewHolder, item: GetIcCardRecordListBean) {
                holder.setText(R.id.tvIcCardNo, "IC卡号：" + item.card_no)
                holder.setText(R.id.tvName, item.name + " | " + item.create_time)
            }

        }

    }


}
