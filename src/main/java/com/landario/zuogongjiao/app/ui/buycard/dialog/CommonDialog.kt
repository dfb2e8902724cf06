/*
 * Shows a bottom sheet that lists the first string of each pair and lets the user mark one row by
 * tapping it. Pressing confirm passes the marked pair to the listener and closes the sheet. The
 * rows are copied into the adapter in onCreate, so changes to data made after that don't reach the
 * list. A tap only moves the adapter's selected index, which redraws the rows so the check icon
 * appears on the tapped row alone. Confirm does nothing until some row has been tapped.
 */
package com.landario.zuogongjiao.app.ui.buycard.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ext.setVisibleOrGone
import com.lxj.xpopup.core.BottomPopupView

class CommonDialog(context: Context, var data: List<Pair<String, String>>) :
    BottomPopupView(context) {

    private val mAdapter = CommonAdapter()
    /**
     * Stays null until setOnSelectedListener is called; confirm then still dismisses, only without
     * notifying anyone.
     */
    private var mOnSelectedListener: ((Pair<String, String>) -> Unit)? = null

    fun setOnSelectedListener(l: (Pair<String, String>) -> Unit) {
        mOnSelectedListener = l
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<RecyclerView>(R.id.rv).adapter = mAdapter
        mAdapter.setNewInstance(data.toMutableList())

        mAdapter.setOnItemClickListener { adapter, view, position ->
            mAdapter.mSelectIndex = position
        }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            // An index of -1 means no row was tapped yet, so confirm is ignored and the sheet
            // stays open.
            if (mAdapter.mSelectIndex >= 0) {
                val item = mAdapter.getItem(mAdapter.mSelectIndex)
                mOnSelectedListener?.invoke(item)
                dismiss()
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_common
    }

    private class CommonAdapter :
        BaseQuickAdapter<Pair<String, String>, BaseViewHolder>(R.layout.item_select_common_dialog) {

        /**
         * Holds the tapped row, or -1 for none; the setter redraws every row, so moving from 2 to
         * 4 hides the icon on row 2 and shows it on row 4.
         */
        var mSelectIndex = -1
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun convert(holder: BaseViewHolder, item: Pair<String, String>) {

            // Only the first string of the pair is shown; the row's position against mSelectIndex
            // decides whether the check icon is visible.
            val position = holder.absoluteAdapterPosition
            holder.setText(R.id.tvName, item.first)
            holder.getView<ImageView>(R.id.ivSelect)
                .setVisibleOrGone(position == mSelectIndex)
        }
    }
}
