/*
 * Binds feedback comments to chat rows, each showing an author label, create_time and the comment
 * text, and labels entries of type 2 as a platform reply.
 */
package com.landario.zuogongjiao.app.ui.message

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ui.message.model.FeedbackProblemComment

class MessageChatAdapter : BaseQuickAdapter<FeedbackProblemComment, BaseViewHolder>(R.layout.item_message_chat) {
    override fun convert(holder: BaseViewHolder, item: FeedbackProblemComment) {
        // Any type other than 2 shows comment_person as the author.
        holder.setText(R.id.tv_user, if (item.type==2) "平台回复"  else item.comment_person)
        holder.setText(R.id.tv_time, item.create_time)
        holder.setText(R.id.tv_connect, item.comment)


    }
}
