/*
 * Binds saved search-history entries into rows of the shared search list layout, showing the
 * entry's name as the title and choosing the row icon from the entry's history type.
 */
package com.landario.zuogongjiao.app.ui.search.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.content.HistoryType
import com.landario.zuogongjiao.app.ui.search.model.SearchHistoryBean

class HistoryAdapter : BaseQuickAdapter<SearchHistoryBean, BaseViewHolder>(R.layout.activity_search_rv_item) {


    override fun convert(holder: BaseViewHolder, item: SearchHistoryBean) {
        holder.getView<TextView>(R.id.tv_title).text = item.name
        // ROUTE, STATION and ADDRESS each map to their own icon; any other type leaves the icon
        // view as it was, since the else branch sets no image.
        when (item.type) {
            HistoryType.ROUTE -> {
                holder.getView<ImageView>(R.id.iv_icon).setImageResource(R.mipmap.iv_search_path)
            }
            HistoryType.STATION -> {
                holder.getView<ImageView>(R.id.iv_icon).setImageResource(R.mipmap.iv_search_station)
            }
            HistoryType.ADDRESS -> {
                holder.getView<ImageView>(R.id.iv_icon).setImageResource(R.mipmap.iv_search_address)
            }
            else -> {

            }
        }
    }
}
