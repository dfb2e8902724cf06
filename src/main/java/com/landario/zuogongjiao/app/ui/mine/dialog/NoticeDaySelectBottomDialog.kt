/*
 * Lets the user toggle any number of NoticeDaySelectBean entries in a bottom sheet and hands the
 * list back through ok when tv_ok is tapped. Row taps flip the select flag on the adapter's item
 * and redraw every row.
 */
package com.landario.zuogongjiao.app.ui.mine.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ext.setOnSingleClickListener
import com.landario.zuogongjiao.app.ui.mine.adapter.NoticeDaySelectAdapter
import com.landario.zuogongjiao.app.ui.mine.model.NoticeDaySelectBean
import com.lxj.xpopup.core.BottomPopupView

class NoticeDaySelectBottomDialog(context: Context, val list: ArrayList<NoticeDaySelectBean>, private val ok: (ArrayList<NoticeDaySelectBean>) -> Unit) : BottomPopupView(context) {
    private val adapter = NoticeDaySelectAdapter()
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_notice_day_select_bottom
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.tv_ok).setOnSingleClickListener {
            // ok receives the constructor's list, not the adapter's data, so the toggles reach the
            // caller only as far as both hold the same bean objects; the sheet closes right after.
            ok(list)
            dismiss()
        }
        findViewById<RecyclerView>(R.id.rv).adapter = adapter
        adapter.setList(list)
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position).select = !adapter.getItem(position).select
            adapter.notifyDataSetChanged()
        }
    }
}
