/*
 * Shows one month's ride records as a paged list, with load-more paging and an empty view that can
 * act as a retry button. initView sets up the title bar and month label, wires the list, and then
 * asks the view model for the current month. Each reply arrives through the record observer, which
 * uses viewModel.page to decide whether to replace or append the list, whether more pages remain
 * and how the empty view reads. The load-more and retry callbacks both re-query
 * viewModel.mSelectYear and viewModel.mSelectMonth, so paging always continues the selected month.
 */
package com.landario.zuogongjiao.app.ui.code.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.bigkoo.pickerview.view.TimePickerView
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.baselibrary.ext.view.canClick
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityTravelRecordHistoryBinding
import com.landario.zuogongjiao.app.databinding.RecordBusEmptyBinding
import com.landario.zuogongjiao.app.ext.setOnSingleClickListener
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.landario.zuogongjiao.app.ui.code.adapter.TravelRecordHistoryAdapter
import com.landario.zuogongjiao.app.ui.code.initCustomTimePicker
import com.landario.zuogongjiao.app.ui.code.viewmodel.TravelRecordHistoryViewModel
import com.landario.zuogongjiao.app.widget.CustomLoadMoreView
import java.util.Calendar

class TravelRecordHistoryActivity :
    BaseDbActivity<ActivityTravelRecordHistoryBinding>() {

    var pvCustomTime: TimePickerView? = null
    val adapter: TravelRecordHistoryAdapter = TravelRecordHistoryAdapter()
    /**
     * Kept so the observer can change the empty view's text and clickability later; it stays null
     * until initRv has run.
     */
    private var recordBusEmptyBinding: RecordBusEmptyBinding? = null
    val viewModel: TravelRecordHistoryViewModel by viewModels()

    /**
     * 开始日期
     */
    val startDate: Calendar = Calendar.getInstance()

    /**
     * 选中的日期
     */
    val selectedDate: Calendar = Calendar.getInstance()

    override fun layoutId(): Int = R.layout.activity_travel_record_history

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.activity = this
        whiteStatusBarStyle()
        mDatabind.top.tvTitle.text = getString(R.string.tv_travel_record)
        mDatabind.top.ivBack.setOnClickListener {
            finish()
        }
        // Calendar.MONTH counts from zero, so June gives 5 and the label reads "6月".
        mDatabind.tvTime.text = selectedDate.get(Calendar.YEAR).toString() + "年" +
                (selectedDate.get(Calendar.MONTH) + 1) + "月"
        initRv()
        // The first query passes the current year and the one-based month as strings, for example
        // "2" for February.
        viewModel.queryConsumerRecords(
            Calendar.getInstance().get(Calendar.YEAR).toString(),
            (Calendar.getInstance().get(Calendar.MONTH) + 1).toString()
        )
    }

    private fun initRv() {
        mDatabind.rv.adapter = adapter
        // The page number is not passed here; the observer increments viewModel.page after each
        // successful page.
        adapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.queryConsumerRecords(viewModel.mSelectYear, viewModel.mSelectMonth)
        }
        adapter.loadMoreModule.isAutoLoadMore = true
        adapter.loadMoreModule.enableLoadMoreEndClick = false
        adapter.loadMoreModule.loadMoreView = CustomLoadMoreView()
        // Inflated with the list as parent but not attached to it, because the adapter shows it
        // only when the list is empty.
        RecordBusEmptyBinding.inflate(layoutInflater, mDatabind.rv, false).apply {
            adapter.setEmptyView(root)
            // Retrying only works after a first-page failure, because that is the only case that
            // calls canClick(true).
            tvTip.setOnSingleClickListener {
                // 点击重试
                viewModel.queryConsumerRecords(viewModel.mSelectYear, viewModel.mSelectMonth)
            }
            recordBusEmptyBinding = this
        }
    }

    override fun showLoading(message: String) {

    }

    override fun dismissLoading() {
    }

    override fun createObserver() {
        // A null reply means the request failed, while a reply whose records are null means there
        // is no data.
        viewModel.record.observe(this) {
            adapter.loadMoreModule.isEnableLoadMore = true
            if (it != null) {
                recordBusEmptyBinding?.tvTip?.canClick(false)
                // 获取到数据
                if (it.records != null) {
                    // Page 1 replaces the list, so a fresh query never keeps rows from an earlier
                    // one; later pages are appended.
                    if (viewModel.page == 1) {
                        adapter.setList(it.records!!)
                        if (it.records!!.isEmpty()) {
                            recordBusEmptyBinding?.tvTip?.text = "暂无乘车记录"
                        }
                    } else {
                        adapter.addData(it.records!!)
                    }
                    // With a pageSize of 20, a page of 20 rows leaves load-more open, but a page
                    // of 7 ends it without showing the end view.
                    if (it.records!!.size < viewModel.pageSize) {
                        // 加载完成
                        adapter.loadMoreModule.loadMoreEnd(false)
                    } else {
                        adapter.loadMoreModule.loadMoreComplete()
                    }
                    // This runs only after records arrived, so a failed or empty reply does not
                    // move to the next page.
                    ++viewModel.page
                } else {
                    // 无数据
                    if (viewModel.page == 1) {
                        adapter.setList(it.records)
                        recordBusEmptyBinding?.tvTip?.text = "暂无乘车记录"
                    }
                }
            } else {
                // 获取数据失败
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
     * Opens the month picker through initCustomTimePicker.
     */
    fun checkTime(view: View) {
        initCustomTimePicker()
    }

}
