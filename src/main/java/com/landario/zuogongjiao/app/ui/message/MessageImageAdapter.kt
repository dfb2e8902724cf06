/*
 * Loads each string item into the row's ImageView through the app's load extension, passing the
 * string unchanged.
 */
package com.landario.zuogongjiao.app.ui.message

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ext.load

class MessageImageAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_message_image) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getView<ImageView>(R.id.iv).load(item)
    }
}
