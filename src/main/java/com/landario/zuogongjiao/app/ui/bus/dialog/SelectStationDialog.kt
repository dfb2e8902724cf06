/*
 * A bottom popup that lists stations, for boarding when direction is 0 or alighting when direction
 * is 1. The private StationAdapter holds the selected index, and setting that index redraws the
 * list. Item clicks update the index. Confirm reports the index and its StationBean to the
 * listener and closes the popup. otherIndex is the lower bound for alighting picks.
 */
package com.landario.zuogongjiao.app.ui.bus.dialog

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.toast.Toaster
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ext.setVisibleOrGone
import com.landario.zuogongjiao.app.ui.bus.model.StationBean
import com.landario.zuogongjiao.app.widget.RoundTextView
import com.lxj.xpopup.core.BottomPopupView

class SelectStationDialog(
    context: Context,
    var direction: Int = 0,
    private var stations: List<StationBean>,
    private var selectIndex: Int = -1,
    private var otherIndex: Int,

) : BottomPopupView(context) {

    private var mOnStationSelectedListener: ((Int, StationBean) -> Unit)? = null
    /**
     * The adapter is built at construction with the constructor's direction, so it uses the same
     * prefix and highlight rules as the click check.
     */
    private val mAdapter = StationAdapter(direction)
    override fun onCreate() {
        super.onCreate()

        val rv = findViewById<RecyclerView>(R.id.rv)
        rv.adapter = mAdapter
        mAdapter.setNewInstance(stations.toMutableList())
        mAdapter.mSelectIndex = selectIndex
        // Index 0 is already visible at the top and -1 means nothing is selected, so the list
        // scrolls only for indexes above 0.
        if (selectIndex > 0) {
            rv.scrollToPosition(selectIndex)
        }

        mAdapter.setOnItemClickListener { adapter, view, position ->
            // When choosing the alighting stop, it must come after the boarding stop
            if(direction==1&&position<=otherIndex){
                Toaster.show("下车站点不能小于上车站点!")
                return@setOnItemClickListener
            }
            mAdapter.mSelectIndex = position
        }

        val tvConfirm = findViewById<TextView>(R.id.tv_confirm)
        tvConfirm.setOnClickListener {
            val index = mAdapter.mSelectIndex
            // While nothing is selected the index is -1, so confirm does nothing and the popup
            // stays open.
            if (index >= 0) {
                val item = mAdapter.getItem(index)
                mOnStationSelectedListener?.invoke(index, item)
                dismiss()
            }
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_select_station

    fun setOnStationSelectedListener(l: (Int, StationBean) -> Unit) {
        mOnStationSelectedListener = l
    }

    private class StationAdapter(var direction: Int) :
        BaseQuickAdapter<StationBean, BaseViewHolder>(R.layout.item_select_station) {

        /**
         * The setter refreshes every row, so the old row loses its highlight and the new row gains
         * it in one pass.
         */
        var mSelectIndex: Int = -1
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun convert(holder: BaseViewHolder, item: StationBean) {
            val index = holder.absoluteAdapterPosition
            val tvIndex = holder.getView<RoundTextView>(R.id.tv_index)
            // The label is the row's adapter position plus one, with a prefix chosen by direction.
            // Position 2 shows 上3 when direction is 0, and 下3 otherwise.
            holder.setText(R.id.tv_index, "${if (direction == 0) "上" else "下"}${index + 1}")
            holder.setText(R.id.tv_name, item.name)
            holder.getView<ImageView>(R.id.iv_select).setVisibleOrGone(index == mSelectIndex)

            // The selected row gets a filled blue badge with white text and no border. Every other
            // row gets a white badge with a 1-width blue border and blue text.
            if (index == mSelectIndex) {
                tvIndex.setBackgroundColor("#0086FF")
                tvIndex.setBorderWidth(0)
                tvIndex.setTextColor(Color.parseColor("#ffffff"))
            } else {
                tvIndex.setBackgroundColor("#ffffff")
                tvIndex.setBorderWidth(1)
                tvIndex.setBorderColor("#0086FF")
                tvIndex.setTextColor(Color.parseColor("#0086FF"))
            }
        }
    }

}
