/*
 * Centered popup listing groups of key/value entries for review, one group per row. The outer
 * adapter renders each inner list through its own nested adapter, so every row holds a small list
 * of labelled values.
 */
package com.landario.zuogongjiao.app.ui.shop.dialog

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ui.shop.model.CreateOrderBean
import com.lxj.xpopup.core.CenterPopupView

class CheckInfoDialog(context: Context, var checkList: List<List<CreateOrderBean.CheckBean>>) :
    CenterPopupView(context) {
    override fun getImplLayoutId(): Int =R.layout.dialog_check_info
    private var mOnOkClickListener: (()->Unit)? = null
    private val mAdapter = InfoAdapter()

    fun setOnOKClickListener(l:()->Unit){
        mOnOkClickListener = l
    }

    override fun onCreate() {
        super.onCreate()
        val rv: RecyclerView = findViewById(R.id.rv)
        rv.adapter = mAdapter
        // toMutableList gives the adapter its own outer list, so later changes to the adapter's
        // rows do not alter checkList, though the inner lists are the same objects.
        mAdapter.setNewInstance(checkList.toMutableList())
    }


    private class InfoAdapter :
        BaseQuickAdapter<List<CreateOrderBean.CheckBean>, BaseViewHolder>(R.layout.rv_item_dialog_check_info) {

        override fun convert(holder: BaseViewHolder, item: List<CreateOrderBean.CheckBean>) {
            // Rows are numbered from 1 by adapter position, so the first row shows 数量1 and the
            // third shows 数量3.
            holder.setText(R.id.tvIndex, "数量${holder.absoluteAdapterPosition+1}")
            val childRv = holder.getView<RecyclerView>(R.id.rvChild)
            // A fresh child adapter is created on every bind, replacing whatever the recycled
            // row's nested list showed before.
            val mChildAdapter = ChildAdapter()
            childRv.adapter = mChildAdapter
            mChildAdapter.setNewInstance(item.toMutableList())
        }

        class ChildAdapter :
            BaseQuickAdapter<CreateOrderBean.CheckBean, BaseViewHolder>(R.layout.rv_item_dialog_check_info_child) {

            override fun convert(holder: BaseViewHolder, item: CreateOrderBean.CheckBean) {
                holder.setText(R.id.tvKey, item.k)
                holder.setText(R.id.tvValue, item.v)
            }
        }

    }
}
