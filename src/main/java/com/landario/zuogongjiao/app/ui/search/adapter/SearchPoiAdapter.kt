/*
 * Binds map POI search results into rows of the route-planning search layout, writing each
 * result's address and its address detail into two text views.
 */
package com.landario.zuogongjiao.app.ui.search.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.sdklibrary.gaode.SearchPoiBean

/**
 * description: 搜索适配器
 */
class SearchPoiAdapter : BaseQuickAdapter<SearchPoiBean, BaseViewHolder>(R.layout.item_gao_line_plan_search) {

    override fun convert(holder: BaseViewHolder, item: SearchPoiBean) {
        holder.setText(R.id.tv_address, item.address)
        holder.setText(R.id.tv_address_content, item.addressContent)
    }

}
