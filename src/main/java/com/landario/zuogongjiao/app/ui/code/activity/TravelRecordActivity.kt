/*
 * Shows a paged list of ride records for one month, with empty, failure and retry states. initView
 * sets the title and month label, wires the list through initRv and starts the first query for the
 * current month. createObserver then handles each result from viewModel.record: page 1 replaces
 * the list and later pages append to it. Load-more and the retry tip both query again with the
 * view model's stored year and month, and the page counter kept in the view model advances only
 * when a result carries a non-null list.
 */
package com.landario.zuogongjiao.app.ui.code.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.bigkoo.pickerview.view.TimePickerView
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.baselibrary.ext.view.canClick
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityTravelRecordBinding
import com.landario.zuogongjiao.app.databinding.RecordBusEmptyBinding
import com.landario.zuogongjiao.app.ext.setOnSingleClickListener
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.landario.zuogongjiao.app.ui.code.adapter.TravelRecordAdapter
import com.landario.zuogongjiao.app.ui.code.initCustomTimePicker
import com.landario.zuogongjiao.app.ui.code.viewmodel.TravelRecordViewModel
import com.landario.zuogongjiao.app.widget.CustomLoadMoreView
import java.util.Calendar

/**
 * 三联行程码，乘车记录
 *
 */
class TravelRecordActivity : BaseDbActivity<ActivityTravelRecordBinding>()  {

    val viewModel by viewModels<TravelRecordViewModel>()

    val adapter = TravelRecordAdapter()

    /**
     * Feeds the month label; Calendar.MONTH is zero-based, so the label adds 1.
     */
    val selectedDate: Calendar = Calendar.getInstance()

    var pvCustomTime: TimePickerView? = null

    val startDate: Calendar = Calendar.getInstance()
    private var recordBusEmptyBinding: RecordBusEmptyBinding? = null

    override fun layoutId(): Int {
        return R.layout.activity_travel_record
    }

    override fun showLoading(message: String) {

    }

    override fun dismissLoading() {

    }


    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.activity = this
        whiteStatusBarStyle()

        mDatabind.top.tvTitle.text = getString(R.string.tv_travel_record)
        mDatabind.top.ivBack.setOnClickListener {
            finish()
        }
        // For example, MONTH 2 with the year gives the year followed by "年3月".
        mDatabind.tvTime.text =
            selectedDate.get(Calendar.YEAR).toString() + "年" + (selectedDate.get(
                Calendar.MONTH
            ) + 1).toString() + "月"
        initRv()
        // mSelectYear and mSelectMonth are assigned only after this first query, yet load-more and
        // the retry tip read them, so they must be set before the user scrolls or taps.
        viewModel.queryConsumerRecords(
            Calendar.getInstance().get(Calendar.YEAR).toString(),
            (Calendar.getInstance().get(Calendar.MONTH) + 1).toString()
        )
        viewModel.mSelectYear = Calendar.getInstance().get(Calendar.YEAR).toString()
        viewModel.mSelectMonth = (Calendar.getInstance().get(Calendar.MONTH) + 1).toString()
    }

    private fun initRv() {
        mDatabind.rv.adapter = adapter
        // The year and month stay the same across pages; the view model's page counter decides
        // which page is fetched.
        adapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.queryConsumerRecords(viewModel.mSelectYear, viewModel.mSelectMonth)
        }
        adapter.loadMoreModule.isAutoLoadMore = true
        adapter.loadMoreModule.enableLoadMoreEndClick = false
        adapter.loadMoreModule.loadMoreView = CustomLoadMoreView()
        // The empty view is inflated against the list but not attached, because the adapter shows
        // it itself. The binding is kept so the observer can change the tip text and whether it
        // can be clicked.
        val emptyBinding = RecordBusEmptyBinding.inflate(layoutInflater, mDatabind.rv, false)
        adapter.setEmptyView(emptyBinding.root)
        // Retry the query when the tip is tapped after a failed load
        emptyBinding.tvTip.setOnSingleClickListener {
            viewModel.queryConsumerRecords(viewModel.mSelectYear, viewModel.mSelectMonth)
        }
        recordBusEmptyBinding = emptyBinding

    }


    override fun createObserver() {
        viewModel.record.observe(this) { bean ->
            adapter.loadMoreModule.isEnableLoadMore = true
            if (bean != null) {
                recordBusEmptyBinding?.tvTip?.canClick(false)
                bean.list?.let {
                    if (viewModel.page == 1) {
                        adapter.setList(bean.list)
                        if (bean.list.isEmpty()) {
                            recordBusEmptyBinding?.tvTip?.text = "暂无乘车记录"
                        }
                    } else {
                        adapter.addData(bean.list)
                    }
                    // A short page ends paging: with pageSize 10, a page of 7 calls loadMoreEnd. A
                    // page of 10 calls loadMoreComplete so the next page can load.
                    if (bean.list.size < viewModel.pageSize) {
                        adapter.loadMoreModule.loadMoreEnd(false)
                    } else {
                        adapter.loadMoreModule.loadMoreComplete()
                    }
                    viewModel.page += 1
                } ?: run {
                    if (viewModel.page == 1) {
                        adapter.setList(bean.list)
                        recordBusEmptyBinding?.tvTip?.text = "暂无乘车记录"
                    }
                }
            } else {
                // A null result counts as a failure. On page 1 the tip becomes a tappable retry;
                // on later pages only the load-more footer shows the failure.
                if (viewModel.page == 1) {
                    recordBusEmptyBinding?.tvTip?.text = "获取乘车记录失败，点我重试"
                    recordBusEmptyBinding?.tvTip?.canClick(true)
                    adapter.setList(null)
                } else {
                    recordBusEmptyBinding?.tvTip?.canClick(false)
                    adapter.loadMoreModule.loadMoreFail()
                }
            }

        }
    }


    /**
     * Called from the layout through the activity bound at initView; opens the picker built by
     * initCustomTimePicker.
     */
    fun checkTime(view: View) {
        initCustomTimePicker()

    }


}
