/*
 * Bottom sheet offering three reminder distances as a single choice and returning the chosen stop
 * count and its label through ok; the incoming stationNum picks the starting row, and tv_ok maps
 * the row back to a count.
 */
package com.landario.zuogongjiao.app.ui.mine.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ext.setOnSingleClickListener
import com.landario.zuogongjiao.app.ui.mine.adapter.NoticeStationSelectAdapter
import com.lxj.xpopup.core.BottomPopupView

class NoticeStationSelectBottomDialog(context: Context, private var stationNum: Int, private val ok: (Int, String) -> Unit) : BottomPopupView(context) {
    private val adapter = NoticeStationSelectAdapter()
    private var stationContent = ""
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_notice_day_select_bottom
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.tv_ok).setOnSingleClickListener {
            // Inverse of the mapping below: row 0 gives 2, row 1 gives 1, and row 2 gives 0.
            ok(when (adapter.selectPosition) {
                0 -> 2
                1 -> 1
                else -> 0
            },  stationContent)
            dismiss()
        }
        findViewById<RecyclerView>(R.id.rv).adapter = adapter
        val list = arrayListOf<String>()
        list.add("提前2站")
        list.add("提前1站")
        list.add("即将到站")
        // stationNum 2 picks row 0, 1 picks row 1, and any other value, such as 0 or 5, picks row
        // 2.
        adapter.selectPosition = when (stationNum) {
            2 ->  0
            1 -> 1
            else -> 2
        }
        // Set after the index so that confirming without a tap still sends the preselected row's
        // label.
        stationContent = list[adapter.selectPosition]
        adapter.setList(list)
        adapter.setOnItemClickListener { _, view, position ->
            adapter.selectPosition = position
            stationContent = adapter.getItem(position)
            adapter.notifyDataSetChanged()
        }
    }
}
