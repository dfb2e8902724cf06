/*
 * Shows a horizontal row of time labels built from each TimeArrDTO's startTime and tracks which
 * one is selected. A tap stores its position in the adapter's mSelectIndex, whose setter rebinds
 * every row. convert then styles the row at that position as selected, and getSelectIndex hands
 * that position to callers.
 */
package com.landario.zuogongjiao.app.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ui.bus.model.CustomerBusBean

/**
 * 标签列表
 */
class LabelListView : RecyclerView {

    /**
     * Property initializers run before the secondary constructor bodies, so mAdapter exists when
     * init uses it.
     */
    private val mAdapter = ItemAdapter()

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    fun init(context: Context) {
        layoutManager = LinearLayoutManager(context).apply {
            //设置布局管理器
            orientation = HORIZONTAL
        }
        adapter = mAdapter
        // Any tapped position becomes the selection, whatever the item's enabled flag.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            mAdapter.mSelectIndex = position
        }
    }

    fun setLabels(labels: List<CustomerBusBean.TimeArrDTO>) {
        // Replaces the data with a mutable copy; mSelectIndex is not reset, so the old index
        // carries over to the new list.
        mAdapter.setNewInstance(labels.toMutableList())
    }

    fun getSelectIndex(): Int {
        return mAdapter.mSelectIndex
    }

    private class ItemAdapter :
        BaseQuickAdapter<CustomerBusBean.TimeArrDTO, BaseViewHolder>(R.layout.item_wiget_label_list_view) {

        /**
         * Starts at 0, so the first label shows as selected before any tap.
         */
        var mSelectIndex = 0 // 当前选中位置

        set(value) {
            field = value
            // A full refresh is needed because both the previously selected row and the new one
            // must be restyled.
            notifyDataSetChanged()
        }

        override fun convert(holder: BaseViewHolder, item: CustomerBusBean.TimeArrDTO) {
            // An item whose stat is 1 gets 预 placed before its time.
            val time = if (item.stat == 1) {
                "预 ${item.startTime}"
            } else {
                item.startTime
            }
            val roundTextView = holder.getView<RoundTextView>(R.id.tv)
            roundTextView.text = time
            if (item.enabled) {
                roundTextView.setTextColor(Color.parseColor("#00041D"))
            }else{
                roundTextView.setTextColor(Color.parseColor("#999999"))
            }
            // 设置选中和未选中状态
            if (holder.absoluteAdapterPosition == mSelectIndex) {
                // The selected style overrides the enabled colours set above, and unselected rows
                // fall back to them.
                roundTextView.setBorderColor("#0086FF")
                roundTextView.setTextColor(Color.parseColor("#0086FF"))
            } else {
                roundTextView.setBorderColor("#C9D2DB")
                roundTextView.setTextColor(Color.parseColor(if (item.enabled) "#00041D" else "#999999"))
            }
        }
    }
}
