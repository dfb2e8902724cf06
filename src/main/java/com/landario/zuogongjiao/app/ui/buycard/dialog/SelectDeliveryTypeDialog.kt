/*
 * Bottom sheet listing the first string of each pair, where a single tap chooses a row. The tap
 * stores the row as selected, hands that pair to the listener and dismisses at once. There is no
 * confirm step: the confirm button from the shared dialog_common layout is hidden and gets no
 * click handler. The data is copied into the adapter when the popup is created.
 */
package com.landario.zuogongjiao.app.ui.buycard.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.baselibrary.ext.view.gone
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ext.setVisibleOrGone
import com.lxj.xpopup.core.BottomPopupView

class SelectDeliveryTypeDialog(context: Context, var data: List<Pair<String, String>>) :
    BottomPopupView(context) {

    private val mAdapter = CommonAdapter()
    /**
     * With no listener set, a tap still dismisses the sheet but reports nothing.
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

            // The setter has just stored the clicked position, so the item read back here is the
            // tapped row.
            if (mAdapter.mSelectIndex >= 0) {
                val item = mAdapter.getItem(mAdapter.mSelectIndex)
                mOnSelectedListener?.invoke(item)
                dismiss()
            }
        }
        // The layout is shared with the confirm-style dialog; the button is hidden here because
        // nothing is attached to it and a tap already completes the choice.
        findViewById<View>(R.id.tv_confirm).gone()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_common
    }

    private class CommonAdapter :
        BaseQuickAdapter<Pair<String, String>, BaseViewHolder>(R.layout.item_select_common_dialog) {

        /**
         * The setter redraws all rows, but in this dialog the redraw is brief because dismiss
         * follows in the same click.
         */
        var mSelectIndex = -1
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun convert(holder: BaseViewHolder, item: Pair<String, String>) {

            // The check icon shows only on the row whose position equals mSelectIndex; the pair's
            // second string is not displayed.
            val position = holder.absoluteAdapterPosition
            holder.setText(R.id.tvName, item.first)
            holder.getView<ImageView>(R.id.ivSelect)
                .setVisibleOrGone(position == mSelectIndex)
        }
    }
}
