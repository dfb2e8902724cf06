/*
 * Lays out plain strings in a three-column grid, one text cell per string, with no selection or
 * click handling.
 */
package com.landario.zuogongjiao.app.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.zuogongjiao.app.R

/**
 * 标签列表
 */
class LabelListView2:RecyclerView {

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
        layoutManager = GridLayoutManager(context,3).apply {
            //设置布局管理器
        }
        adapter = mAdapter
    }

    fun setLabels(labels: List<String>) {
        // Each call replaces the whole list with a mutable copy of labels.
        mAdapter.setNewInstance(labels.toMutableList())
    }

    private class ItemAdapter :BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_wiget_label_list_view_2){

        override fun convert(holder: BaseViewHolder, item: String) {
            // Each string is bound straight into the tv view of the cell layout.
            holder.setText(R.id.tv,item)
        }
    }
}
