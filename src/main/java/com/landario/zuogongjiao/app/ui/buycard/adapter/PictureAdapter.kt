/*
 * Shows a grid of picture slots. A slot with a file shows that image in iv plus a delete button,
 * and an empty slot shows the placeholder view and group instead. Deleting clears the item's file,
 * rebinds that row and then calls the content-changed listener.
 */
package com.landario.zuogongjiao.app.ui.buycard.adapter

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.baselibrary.ext.view.gone
import com.landario.baselibrary.ext.view.invisible
import com.landario.baselibrary.ext.view.visible
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ext.load
import com.landario.zuogongjiao.app.ext.setVisibleOrGone

class PictureAdapter : BaseQuickAdapter<PictureItem, BaseViewHolder>(R.layout.rv_item_info_check_picture) {
    private var mOnContentChangedListener: (() -> Unit)? = null
    fun setOnContentChangedListener(l: () -> Unit) {
        this.mOnContentChangedListener = l
    }

    override fun convert(holder: BaseViewHolder, item: PictureItem) {
        val group = holder.getView<Group>(R.id.group)
        val ivDel = holder.getView<ImageView>(R.id.ivDel)
        ivDel.setVisibleOrGone(item.file != null)
        ivDel.setOnClickListener {
            item.file = null
            // absoluteAdapterPosition is read at click time, so the row rebound is the one now
            // holding this item, even if items have moved.
            notifyItemChanged(holder.absoluteAdapterPosition)
            mOnContentChangedListener?.invoke()
        }
        holder.setText(R.id.tvName, item.name)
        val ivBg = holder.getView<ImageView>(R.id.ivBg)
        val view = holder.getView<View>(R.id.view)
        val iv = holder.getView<ImageView>(R.id.iv)
        if (item.file != null) {
            invisible(view)
            visible(iv)
            iv.load(item.file)
            gone(ivBg)
            invisible(group)
        } else {
            visible(view)
            invisible(iv)
            visible(group)
        }
    }

}
