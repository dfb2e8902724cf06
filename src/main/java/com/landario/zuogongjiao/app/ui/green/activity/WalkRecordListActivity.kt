/*
 * Shows walk records from the view model's mWalkRecordList in a RecyclerView. initView attaches
 * the adapter and starts the query, and the observer then puts a row for today at the top when the
 * list has none. Each time a row for today binds, its step count is read from
 * ObjectBox.getTodayStep, not from the stored value.
 */
package com.landario.zuogongjiao.app.ui.green.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.base.SysConsts
import com.landario.zuogongjiao.app.databinding.ActivityWalkRecordListBinding
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.landario.zuogongjiao.app.room.objextboxdb.ObjectBox
import com.landario.zuogongjiao.app.ui.green.bean.WalkRecordBean
import com.landario.zuogongjiao.app.ui.green.viewmodel.WalkRecordListViewModel
import com.landario.zuogongjiao.app.util.TimeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 描述　:   步行记录
 *
 */

class WalkRecordListActivity : BaseDbActivity<ActivityWalkRecordListBinding>() {

    private val mViewModel: WalkRecordListViewModel by viewModels()

    private val mAdapter = RecordAdapter()

    override fun layoutId() = R.layout.activity_walk_record_list

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.activity = this
        mDatabind.rv.adapter = mAdapter
        whiteStatusBarStyle()
        mViewModel.queryWalkRecordList()
        mAdapter.setEmptyView(R.layout.rv_empty_view)
    }

    override fun createObserver() {
        mViewModel.mWalkRecordList.observe(this) {
            // Dates are matched as strings, so walkTime must use the same format as
            // TimeUtils.getCurrentDate.
            val mData = it.find { walkRecord -> walkRecord.walkTime == TimeUtils.getCurrentDate() }
            // The copy lets a row be prepended without changing the observed list.
            val newData = it.toMutableList()
            if (mData == null) {
                // No record for today yet: add one and fill in today's steps asynchronously
                val today = WalkRecordBean()
                // walkNum may be set after the list reaches the adapter, but today's row still
                // shows current steps because convert reads them again.
                lifecycleScope.launch {
                    val step = ObjectBox.getTodayStep()
                    withContext(Dispatchers.Main) {
                        today.walkNum = step
                    }
                }
                // A user ID that is not numeric becomes 0.
                today.userId = SysConsts.userId.toIntOrNull() ?: 0
                today.walkTime = TimeUtils.getCurrentDate()
                newData.add(0, today)
            }
            mAdapter.setNewInstance(newData)

        }

    }

    private inner class RecordAdapter :
        BaseQuickAdapter<WalkRecordBean, BaseViewHolder>(R.layout.rv_item_walk_record) {

        override fun convert(holder: BaseViewHolder, item: WalkRecordBean) {
            holder.setText(R.id.tvDate, formatDate(item.walkTime))
            // Past days show their stored walkNum; today's row is always read live.
            lifecycleScope.launch {
                val step =
                    if (item.walkTime != TimeUtils.getCurrentDate()) item.walkNum else ObjectBox.getTodayStep()
                withContext(Dispatchers.Main) {
                    holder.setText(R.id.tvStep, step.toString())
                }
            }
        }

        /**
         * The value of TimeUtils.getCurrentDate maps to "今日" and the value of getYesterdayDate
         * maps to "昨日"; any other date is shown as it is.
         */
        fun formatDate(date: String): String {
            return when (date) {
                TimeUtils.getCurrentDate() -> {
                    "今日"
                }
                TimeUtils.getYesterdayDate() -> {
                    "昨日"
                }
                else -> {
                    date
                }
            }
        }
    }


    /**
     * Loading calls do nothing on this screen.
     */
    override fun dismissLoading() {

    }

    override fun showLoading(message: String) {

    }

}
