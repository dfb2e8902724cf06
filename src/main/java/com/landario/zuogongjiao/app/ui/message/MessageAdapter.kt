/*
 * Binds each MessageListBean to an item_message row. The row gets its content and time text, a
 * read marker with text selectability, and a title, icon and icon background chosen by msgType.
 * When content, createTime or readState is null, that step is skipped and the matching views are
 * left as they were. The msgType block always writes all three of title, icon and background.
 */
package com.landario.zuogongjiao.app.ui.message

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.baselibrary.ext.view.canSelect
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ui.message.model.MessageListBean

class MessageAdapter : BaseQuickAdapter<MessageListBean, BaseViewHolder>(R.layout.item_message) {
    override fun convert(holder: BaseViewHolder, item: MessageListBean) {
        item.content?.let {
            holder.setText(R.id.tv_content, it)
        }
        item.createTime?.let {
            holder.setText(R.id.tv_time, it)
        }
       // A readState of 1 shows view_read and makes the title and content selectable. A value of 2
       // hides the marker and turns selection off. Any other non-null value hides the marker but
       // leaves both selectable.
       item.readState?.let {
           when(it){
               1 ->{
                   holder.setVisible(R.id.view_read, true)
                   holder.getView<TextView>(R.id.tv_title).canSelect(true)
                   holder.getView<TextView>(R.id.tv_content).canSelect(true)
               }
               2 ->{
                   holder.setVisible(R.id.view_read, false)
                   holder.getView<TextView>(R.id.tv_title).canSelect(false)
                   holder.getView<TextView>(R.id.tv_content).canSelect(false)

               }
               else -> {
                   holder.setVisible(R.id.view_read, false)
                   holder.getView<TextView>(R.id.tv_title).canSelect(true)
                   holder.getView<TextView>(R.id.tv_content).canSelect(true)
               }
           }
       }
        // Types 6, 7 and any unlisted value clear the title, icon and background.
        when(item.msgType){
            // Each case sets the title, icon and background together, so a recycled holder never
            // keeps part of another type's look.
            1 ->{
                holder.setText(R.id.tv_title,"平台公告")
                holder.setImageResource(R.id.iv_message_type,R.mipmap.iv_message_announcement)
                holder.setBackgroundResource(R.id.view_iv_bg,R.drawable.message_announcement_shape)
            }
            2 ->{
                // The tag is inserted through a string template, so a null tag_desciption appears
                // as the text "null".
                holder.setText(R.id.tv_title,"问题类型:${item.tag_desciption}")
                holder.setImageResource(R.id.iv_message_type,R.mipmap.iv_message_feedback)
                holder.setBackgroundResource(R.id.view_iv_bg,R.drawable.message_feedback_shape)
            }
            3 ->{
                holder.setText(R.id.tv_title,"消息提醒")
                holder.setImageResource(R.id.iv_message_type,R.mipmap.ic_message_bell)
                holder.setBackgroundResource(R.id.view_iv_bg,R.drawable.message_other_shape)
            }
            4 ->{
                holder.setText(R.id.tv_title,"定制公交")
                holder.setImageResource(R.id.iv_message_type,R.mipmap.ic_dingzhigongjiao)
                // Type 4 has its own icon but reuses the announcement background shape from type
                // 1.
                holder.setBackgroundResource(R.id.view_iv_bg,R.drawable.message_announcement_shape)
            }
            5 ->{
                holder.setText(R.id.tv_title,"IC卡订单通知")
                holder.setImageResource(R.id.iv_message_type,R.mipmap.ic_ic_card_order_01)
                holder.setBackgroundResource(R.id.view_iv_bg,R.drawable.message_ic_order_shape)
            }
            8 ->{
                holder.setText(R.id.tv_title,"服务提醒")
                holder.setImageResource(R.id.iv_message_type,R.mipmap.ic_coupon_001)
                holder.setBackgroundResource(R.id.view_iv_bg,R.drawable.message_coupon_shape)
            }
            else ->{
                // Passing resource id 0 to setImageResource and setBackgroundResource is what
                // clears the image and the background.
                holder.setText(R.id.tv_title,"")
                holder.setImageResource(R.id.iv_message_type,0)
                holder.setBackgroundResource(R.id.view_iv_bg,0)
            }
        }
    }
}
