/*
 * Renders each column with its image, its name and a tag icon. The tag's visibility combines the
 * item's highlight flag with a per-user value read from MMKV storage.
 */
package com.landario.zuogongjiao.app.ui.mine.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ext.load
import com.landario.zuogongjiao.app.ui.home.model.ColumnBean
import com.landario.zuogongjiao.app.util.MMKVUtil

class ColumnOtherAdapter : BaseQuickAdapter<ColumnBean, BaseViewHolder>(R.layout.item_other_column) {

    override fun convert(holder: BaseViewHolder, item: ColumnBean) {
        holder.getView<ImageView>(R.id.iv_title).load(item.file_url, R.mipmap.ic_face_reg_failure)
        // The key is the current user's userId (an empty prefix when no user is stored) followed
        // by the column id. A stored "1" hides the tag even when the column is highlighted.
        if (MMKVUtil.decodeString((MMKVUtil.decodeUser("user")?.userId ?: "") + item.id) == "1") {
            holder.setVisible(R.id.iv_tag, false)
        } else {
            holder.setVisible(R.id.iv_tag, item.is_highlight == "1")
        }
        holder.setText(R.id.tv_name, item.column_name)

    }
}
