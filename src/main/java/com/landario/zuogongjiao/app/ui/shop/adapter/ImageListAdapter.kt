/*
 * Binds each image URL string to the iv_shop_detail ImageView of an item_image1 row, setting a
 * corner radius of 5 on it before loading the image.
 */
package com.landario.zuogongjiao.app.ui.shop.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ext.load
import com.landario.zuogongjiao.app.ext.radius

class ImageListAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_image1) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getView<ImageView>(R.id.iv_shop_detail).radius(5)
        holder.getView<ImageView>(R.id.iv_shop_detail).load(item)

    }
}
