/*
 * Lists POI search results and colors the first place where the current search key appears in each
 * address. setKeyboard stores the key. Each convert call then passes the address through
 * getNightText, which falls back to the plain address when no key is set or the key is not found.
 */
package com.landario.zuogongjiao.app.ui.line.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.baselibrary.BaseApplication
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.sdklibrary.gaode.SearchPoiBean

class GaoLinePlanningSearchAdapter : BaseQuickAdapter<SearchPoiBean, BaseViewHolder>(
    R.layout.item_gao_line_plan_search
) {

    private var key: String? = null

    /**
     * One builder and one span object are shared by every row. Each highlight call clears the
     * builder and attaches the span at the new range.
     */
    private val style = SpannableStringBuilder()
    private val foregroundColorSpan = ForegroundColorSpan(
        BaseApplication.getInstance().resources.getColor(R.color.tv_bottom_home_0086FF)
    )

    override fun convert(holder: BaseViewHolder, item: SearchPoiBean) {
        holder.setText(
            R.id.tv_address, getNightText(item.address) ?: item.address
        )
        holder.setText(
            R.id.tv_address_content, item.addressContent
        )
    }

    /**
     * Only rows bound after this call use the new key; rows already on screen change when they are
     * rebound.
     */
    fun setKeyboard(keyboard: String) {
        this.key = keyboard
    }

    /**
     * 显示高亮的字符
     */
    private fun getNightText(data: String): SpannableStringBuilder? {
        val isAddNight = key?.let {
            // Only the first match is colored. With key 站 and address 火车站, index is 2 and the span
            // covers 2 to 3.
            val index = data.indexOf(it)
            if (index != -1) {
                style.apply {
                    clear()
                    insert(0, data)
                    setSpan(
                        foregroundColorSpan,
                        index,
                        index + it.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            } else {
                null
            }
        }
        // A null result means there is no highlight, and convert then shows item.address
        // unchanged.
        return isAddNight
    }
}
