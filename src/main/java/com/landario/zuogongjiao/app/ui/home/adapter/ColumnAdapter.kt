/*
 * Binds each home column's image and name. It shows the highlight tag only while is_highlight is
 * "1" and the MMKV value that onColumClick writes for this user and column is not yet "1".
 */
package com.landario.zuogongjiao.app.ui.home.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ext.load
import com.landario.zuogongjiao.app.ui.home.model.ColumnBean
import com.landario.zuogongjiao.app.util.MMKVUtil

class ColumnAdapter : BaseQuickAdapter<ColumnBean, BaseViewHolder>(R.layout.item_column) {
    override fun convert(holder: BaseViewHolder, item: ColumnBean) {
        holder.getView<ImageView>(R.id.iv_title).load(item.file_url)
        //如果已经点击过了 就不显示角标了
        val key = MMKVUtil.decodeString(
            (MMKVUtil.decodeUser("user")?.userId ?: "") + item.id
        )
        if (key == "1") {
            holder.setVisible(R.id.iv_tag, false)
        } else {
            holder.setVisible(R.id.iv_tag, item.is_highlight == "1")
        }
        holder.setText(R.id.tv_name, item.column_name)
    }


}
