/*
 * Fills one list row per daily green task. It fetches the row's views from the holder and sets the
 * task name, icon and description from the item's own lookup methods. The progress count is shown
 * only for type 9 with a current value other than -1. The status label takes its text from the
 * item and a background colour picked from the status code.
 */
package com.landario.zuogongjiao.app.ui.green.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.baselibrary.ext.view.invisible
import com.landario.baselibrary.ext.view.visible
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ext.load
import com.landario.zuogongjiao.app.ui.green.bean.QueryGreenDailyTaskBean
import com.landario.zuogongjiao.app.widget.RoundTextView

class TaskAdapter : BaseQuickAdapter<QueryGreenDailyTaskBean, BaseViewHolder>(R.layout.rv_item_step_count_daily_task) {

    override fun convert(holder: BaseViewHolder, item: QueryGreenDailyTaskBean) {
        val iv = holder.getView<ImageView>(R.id.iv)
        val tvTaskName = holder.getView<TextView>(R.id.tvTaskName)
        val tv01 = holder.getView<TextView>(R.id.tv01)
        val tv02 = holder.getView<TextView>(R.id.tv02)
        val tvCount = holder.getView<TextView>(R.id.tvCount)
        // progress count is only shown for the ride task
        if (item.type == 9 && item.current !=-1 ) {
            tvCount.visible()
        } else {
            tvCount.invisible()
        }
        // The text is set even when the count is hidden; for example, current 3 and total 5 gives
        // "(3/5)".
        tvCount.text = "(${item.current}/${item.total})"
        tvTaskName.text = item.getTaskName()
        iv.load(item.getTaskIcon())
        // Other types get an empty string so that a reused row does not keep the label from a type
        // 11 task.
        tv01.text = if (item.type == 11) "坐公交App骑行" else ""
        tv02.text = item.getText()
        holder.setText(R.id.tvStatus, item.getStatusText())
        val tvStatus = holder.getView<RoundTextView>(R.id.tvStatus)
        // Any unknown status falls back to the same green as status 2.
        val color = when (item.status) {
            1 -> "#FF9050"//去参与
            2 -> "#2CB940"//参与中
            3 -> "#CED1D8"//已完成
            else -> "#2CB940"
        }
        tvStatus.setBackgroundColor(color)
        tvStatus.text = item.getStatusText()
    }
}
