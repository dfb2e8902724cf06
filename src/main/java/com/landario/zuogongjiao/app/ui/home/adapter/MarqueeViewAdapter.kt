/*
 * Feeds message items to a scrolling marquee. Each row shows the message content rendered from
 * HTML and shortened, along with its creation time.
 */
package com.landario.zuogongjiao.app.ui.home.adapter

import android.content.Context
import android.text.Html
import android.view.View
import android.widget.TextView
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ui.message.model.MessageListBean
import com.xj.marqueeview.base.CommonAdapter
import com.xj.marqueeview.base.ViewHolder
import java.util.ArrayList

/**
 * @describe：自定义循环滚动adapter 继承 CommonAdapter 基adapter
 */
class MarqueeViewAdapter(context: Context, data: ArrayList<MessageListBean>) :
    CommonAdapter<MessageListBean>(context, R.layout.item_marquee, data) {

    override fun onViewHolderCreated(viewHolder: ViewHolder, convertView: View) {
        super.onViewHolderCreated(viewHolder, convertView)

    }

    override fun convert(viewHolder: ViewHolder, item: MessageListBean, position: Int) {
        val html = Html.fromHtml(item.content)
        // Text of 15 or more characters keeps its first 14 and adds "...", so a 20-character
        // message shows 17 characters as plain text. Text of 14 characters or fewer is shown
        // whole, with its HTML styling kept.
        val ss = if(html.length>=15)html.subSequence(0,14).toString()+"..." else html
        viewHolder.getView<TextView>(R.id.tv_content).text=ss
        viewHolder.getView<TextView>(R.id.tv_tip_time).text =item.createTime
    }
}
