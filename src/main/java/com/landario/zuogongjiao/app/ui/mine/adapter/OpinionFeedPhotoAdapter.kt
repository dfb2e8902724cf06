/*
 * Renders the photo grid of a feedback form. Each item's type chooses between an image group
 * loaded from its path and a default group, and every row also shows a count out of three.
 */
package com.landario.zuogongjiao.app.ui.mine.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.baselibrary.ext.view.gone
import com.landario.baselibrary.ext.view.visible
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ext.load
import com.landario.zuogongjiao.app.ui.mine.model.PhotoBean

class OpinionFeedPhotoAdapter : BaseQuickAdapter<PhotoBean, BaseViewHolder>(R.layout.item_photo) {

    override fun convert(holder: BaseViewHolder, item: PhotoBean) {
        // Type 0 shows the image group and loads the path when present, and type 1 shows the
        // default group. Any other type leaves both groups as a recycled view had them.
        when (item.type) {
            0 -> {
                holder.getView<View>(R.id.group_def).gone()
                holder.getView<View>(R.id.group_image).visible()
                item.path?.let {
                    holder.getView<ImageView>(R.id.iv_photo).load(it)
                }
            }

            1 -> {
                holder.getView<View>(R.id.group_def).visible()
                holder.getView<View>(R.id.group_image).gone()
            }
        }
        // One item is left out of the count, e.g. four items show "3/3".
        holder.setText(R.id.tv_num, "${itemCount - 1}/3")
    }
}
