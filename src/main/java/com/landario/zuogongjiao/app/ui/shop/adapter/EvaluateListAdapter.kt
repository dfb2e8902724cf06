/*
 * Binds each EvaluateListBean into an iem_evaluate row through BaseQuickAdapter.convert. It mixes
 * in LoadMoreModule so the list can append further pages of evaluations.
 */
package com.landario.zuogongjiao.app.ui.shop.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ext.loadCircleCrop
import com.landario.zuogongjiao.app.ext.phoneNum
import com.landario.zuogongjiao.app.ui.shop.model.EvaluateListBean
import com.landario.zuogongjiao.app.widget.OrderRatingBarOne

class EvaluateListAdapter : BaseQuickAdapter<EvaluateListBean, BaseViewHolder>(R.layout.iem_evaluate), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: EvaluateListBean) {
        // A null iconImg is passed as an empty string, and R.mipmap.iv_user_icon is handed to
        // loadCircleCrop alongside it.
        holder.getView<ImageView>(R.id.iv_user_head).loadCircleCrop(item.iconImg ?: "", R.mipmap.iv_user_icon)
        holder.setText(R.id.tv_phone_num, item.phoneNo?.phoneNum(true))
        // Only a non-null starLevel reaches setStart; otherwise the rating bar is left as it is.
        item.starLevel?.let { holder.getView<OrderRatingBarOne>(R.id.orb).setStart(it) }
        holder.setText(R.id.tv_content, item.content)
        holder.setText(R.id.tv_time, item.createTime)
    }
}
