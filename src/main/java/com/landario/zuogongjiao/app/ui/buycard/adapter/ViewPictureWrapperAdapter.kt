/*
 * Binds each group of a picture-check list, where the pair's first value titles the row and its
 * second holds the pictures. Each bind builds a new two-column grid with a fresh
 * ViewPictureAdapter. It pulls out the requirement marker entry and hands the remaining entries to
 * that inner adapter.
 */
package com.landario.zuogongjiao.app.ui.buycard.adapter

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.base.MyApplication
import com.landario.zuogongjiao.app.ext.setVisibleOrGone
import com.landario.zuogongjiao.app.ui.buycard.bean.ViewCheckMessageBean

class ViewPictureWrapperAdapter(var activity: Activity) : BaseQuickAdapter<Pair<String, List<ViewCheckMessageBean.PicMsgDTOBean>>, BaseViewHolder>(R.layout.rv_item_info_check_item){
    override fun convert(holder: BaseViewHolder, item: Pair<String, List<ViewCheckMessageBean.PicMsgDTOBean>>) {
        holder.setText(R.id.tvName, item.first)
        val rv = holder.getView<RecyclerView>(R.id.rv)
        rv.layoutManager = GridLayoutManager(MyApplication.mContext,2)
        val adapter = ViewPictureAdapter(activity)
        rv.adapter=adapter
        // The "是否必填" entry only marks the group as required and is not shown as a picture
        val requireData = item.second.find {
            it.k0=="是否必填"
        }
        // A missing marker gives null, which never equals "1", so the required label stays gone.
        holder.getView<View>(R.id.tvRequire).setVisibleOrGone(requireData?.k1=="1")
        // This drops every marker entry, while find above reads only the first.
        val collect = item.second.filter {
            it.k0!="是否必填"
        }
        adapter.setNewInstance(collect.toMutableList())

    }

}
