/*
 * Binds each notice to one marquee row. A notice without a type shows its HTML title with the icon
 * hidden and the text color left untouched. Types "1", "2" and "3" each set their own icon, text
 * color and label prefix before the title.
 */
package com.landario.zuogongjiao.app.ui.line.adapter

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.widget.ImageView
import android.widget.TextView
import com.landario.baselibrary.ext.view.gone
import com.landario.baselibrary.ext.view.visible
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ext.load
import com.landario.zuogongjiao.app.ui.line.model.NotifyBean
import com.xj.marqueeview.base.CommonAdapter
import com.xj.marqueeview.base.ViewHolder

class LineMarqueeViewAdapter(context: Context, data: ArrayList<NotifyBean>) :
    CommonAdapter<NotifyBean>(context, R.layout.item_line_marquee, data) {
    override fun convert(viewHolder: ViewHolder, item: NotifyBean, position: Int) {
        val ivNotice = viewHolder.getView<ImageView>(R.id.iv_notice)
        val noticeType = item.noticeType
        val tvContent = viewHolder.getView<TextView>(R.id.tv_content)

        // Returning here skips the icon and color handling below.
        if (noticeType == null) {
            tvContent.text = Html.fromHtml(item.title)
            ivNotice.gone()
            return
        }

        // Any noticeType other than the three handled here leaves the icon visible, but no image
        // or text is set for it.
        ivNotice.visible()
        when (noticeType) {
            "3" -> {
                ivNotice.load(R.mipmap.iv_line_tip)
                tvContent.setTextColor(Color.parseColor("#D90000"))
                // Joining a String with the Spanned result calls toString, so the title's HTML
                // styling is dropped and only its plain text is kept.
                tvContent.text = "施工通知 |" + Html.fromHtml(item.title)
            }

            "2" -> {
                ivNotice.load(R.mipmap.iv_notice_tip_yellow)
                tvContent.setTextColor(Color.parseColor("#FF9D00"))
                tvContent.text = "公告通知 |" + Html.fromHtml(item.title)
            }

            "1" -> {
                ivNotice.load(R.mipmap.ic_message_tip_blue)
                tvContent.setTextColor(Color.parseColor("#0086FF"))
                tvContent.text = "消息通知 |" + Html.fromHtml(item.title)
            }
        }
    }

}
