/*
 * Lists picture groups. Each group has its own two-column grid of PictureItem slots, run by a
 * nested PictureAdapter. The slots are saved back on the item as mPictureItem, so files chosen for
 * them outlast rebinding. Tapping a slot stores its item, position and inner adapter in
 * mPictureWrapperItem and passes that same object to the setOnChildItemClick callback. Delete
 * events from the inner grid are forwarded to the content-changed listener.
 */
package com.landario.zuogongjiao.app.ui.buycard.adapter

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.base.MyApplication
import com.landario.zuogongjiao.app.ext.setVisibleOrGone
import com.landario.zuogongjiao.app.ui.buycard.bean.IcCardCheckListBean

class PictureWrapperAdapter : BaseQuickAdapter<IcCardCheckListBean.PicMsgListDTO, BaseViewHolder>(R.layout.rv_item_info_check_item) {
    private var mOnContentChangedListener: (() -> Unit)? = null
    private var mOnChildItemClick: ((PictureWrapperItem) -> Unit)? = null
    fun setOnContentChangedListener(l: () -> Unit) {
        this.mOnContentChangedListener = l
    }

    fun setOnChildItemClick(l: (PictureWrapperItem) -> Unit) {
        this.mOnChildItemClick = l
    }

    override fun convert(holder: BaseViewHolder, item: IcCardCheckListBean.PicMsgListDTO) {
        holder.setText(R.id.tvName, item.check_name)
        holder.getView<View>(R.id.tvRequire).setVisibleOrGone(item.is_required == 1)
        val recyclerView = holder.getView<RecyclerView>(R.id.rv)
        // A new layout manager and adapter are built on every bind. The slot list is built once
        // per item with file null, and kept for later binds.
        val gridLayoutManager = GridLayoutManager(MyApplication.mContext, 2)
        recyclerView.layoutManager = gridLayoutManager
        val pictureAdapter = PictureAdapter()
        recyclerView.adapter = pictureAdapter
        pictureAdapter.setOnContentChangedListener {
            mOnContentChangedListener?.invoke()
        }

        // Each entry of pic_msg_val_list becomes a slot with first as key and second as name; a
        // null list gives no slots.
        val toList = item.pic_msg_val_list?.toList() ?: listOf()
        // A saved list that is empty counts as missing and is rebuilt from the entries.
        val list = (item.mPictureItem as? MutableList<PictureItem>)?.takeIf { it.isNotEmpty() }
            ?: toList.map { PictureItem(key = it.first, name = it.second) }.toMutableList()

        pictureAdapter.setNewInstance(list)
        item.mPictureItem = list

        pictureAdapter.setOnItemClickListener { _, _, position ->
            val pictureItem = pictureAdapter.getItem(position)
            mPictureWrapperItem = PictureWrapperItem(pictureItem, position, pictureAdapter)
            mOnChildItemClick?.invoke(mPictureWrapperItem!!)
        }
    }

    /**
     * The last tapped slot; it stays null until the first tap, and only this class sets it.
     */
    var mPictureWrapperItem: PictureWrapperItem? = null
        private set

}
