/*
 * Renders one list of mixed search results (routes, stations and map POI results), choosing the
 * title text and icon from each item's runtime type. A keyword stored through setKeyboard is
 * looked up in each title while binding, and its first occurrence is coloured. One shared
 * SpannableStringBuilder and one colour span are reused for every highlighted row. setKeyboard
 * only stores the keyword, so rows already bound keep their old highlight until they are bound
 * again.
 */
package com.landario.zuogongjiao.app.ui.search.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.baselibrary.BaseApplication
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ui.search.model.RoutesBean
import com.landario.zuogongjiao.app.ui.search.model.StationsBean
import com.landario.zuogongjiao.sdklibrary.gaode.SearchPoiBean

/**
 * Items are typed Any; an item that is not a RoutesBean, StationsBean or SearchPoiBean gets
 * neither title nor icon set.
 */
class SearchAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.activity_search_rv_item) {

    private var key: String? = null
    /**
     * Cleared and refilled for each highlighted title rather than allocated per row.
     */
    private val style: SpannableStringBuilder = SpannableStringBuilder()
    /**
     * The colour is resolved once from the application resources when the adapter is constructed.
     */
    private val foregroundColorSpan = ForegroundColorSpan(
        BaseApplication.instance.resources.getColor(
            R.color.tv_bottom_home_0086FF
        )
    )

    override fun convert(holder: BaseViewHolder, item: Any) {
        if (item is RoutesBean) {
            // Falls back to the plain route name when no keyword is set or the name does not
            // contain it.
            holder.getView<TextView>(R.id.tv_title).text = getNightText(item.routeName) ?: item.routeName
            holder.getView<ImageView>(R.id.iv_icon).setImageResource(R.mipmap.iv_search_path)
        } else if (item is StationsBean) {
            holder.getView<TextView>(R.id.tv_title).text = getNightText(item.name) ?: item.name
            holder.getView<ImageView>(R.id.iv_icon).setImageResource(R.mipmap.iv_search_station)
        } else if (item is SearchPoiBean) {
            holder.getView<TextView>(R.id.tv_title).text = getNightText(item.address) ?: item.address
            holder.getView<ImageView>(R.id.iv_icon).setImageResource(R.mipmap.iv_search_address)
        }
    }

    fun setKeyboard(keyboard: String) {
        key = keyboard
    }

    //高亮显示文本中第一次出现的关键字，没有匹配时返回null
    private fun getNightText(data:String):SpannableStringBuilder?{
        var spannable:SpannableStringBuilder ?= null
        key?.let {
            // indexOf is case-sensitive and finds only the first match: for data "Park Road" and
            // key "Road" it returns 5, so the span covers indices 5 up to 9. An empty key matches
            // at 0 and gives a zero-length span.
            val indexOf = data.indexOf(it)
            if (indexOf != -1) {
                // Clearing removes the previous row's text and its span before the new title is
                // inserted.
                style.clear()
                style.insert(0, data)
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the match out of
                // the colour.
                style.setSpan(
                    foregroundColorSpan,
                    indexOf,
                    indexOf + it.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable = style
            }
        }
        return spannable
    }
}
