/*
 * Lists the user's ride records one row per day and opens the trace screen for a tapped day.
 * initView wires the adapter and asks the view model to query, and the result arrives later
 * through the LiveData observed in createObserver. Only days with distance above zero reach the
 * adapter. Each row shows a formatted date and the distance converted by toKiloMeter.
 */
package com.landario.zuogongjiao.app.ui.green.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.baselibrary.util.putExtras
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityRideRecordListBinding
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.landario.zuogongjiao.app.ext.toKiloMeter
import com.landario.zuogongjiao.app.ui.green.bean.RideRecordBean
import com.landario.zuogongjiao.app.ui.green.viewmodel.RideRecordListViewModel
import com.landario.zuogongjiao.app.util.TimeUtils

class RideRecordListActivity : BaseDbActivity<ActivityRideRecordListBinding>() {

    private val mViewModel: RideRecordListViewModel by viewModels()

    private val mAdapter: RecordAdapter = RecordAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        // Exposes this activity to the layout's data binding expressions.
        mDatabind.activity = this
        mDatabind.rv.adapter = mAdapter
        whiteStatusBarStyle()
        // Shown when the filtered list is empty, including when every day has zero meters.
        mAdapter.setEmptyView(R.layout.rv_empty_view)
        mViewModel.queryRideRecordList()

        mAdapter.setOnItemClickListener { adapter, view, position ->
            val rideRecordBean = mAdapter.data[position]
            startActivity(Intent(this, GreenRideTraceActivity::class.java).putExtras(
                "date" to rideRecordBean.currentDay))
        }

    }

    override fun createObserver() {
        mViewModel.apply {
            // Each emission replaces the adapter's whole list through setNewInstance rather than
            // appending to it.
            mRideRecordList.observe(this@RideRecordListActivity) {
                // Only days with a recorded distance are listed
                mAdapter.setNewInstance(it.filter { data ->
                    data.totalMeter > 0
                }.toMutableList())
            }
        }
    }

    override fun layoutId() = R.layout.activity_ride_record_list

    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }

    private inner class RecordAdapter :
        BaseQuickAdapter<RideRecordBean,
                BaseViewHolder>(R.layout.rv_item_ride_record) {

        override fun convert(holder: BaseViewHolder, item: RideRecordBean) {
            holder.setText(R.id.tvDate, formatDate(item.currentDay))
            holder.setText(R.id.tvStep, item.totalMeter.toKiloMeter())
        }

        /**
         * Matching is exact string equality against TimeUtils' dates, so a day equal to today's
         * date string shows "今日", and any other date is shown as received.
         */
        fun formatDate(date: String): String =
            when (date) {
                TimeUtils.getCurrentDate() -> "今日"
                TimeUtils.getYesterdayDate() -> "昨日"
                else -> date
            }
    }

}
