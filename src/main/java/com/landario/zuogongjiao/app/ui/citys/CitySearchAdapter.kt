/*
 * Lists CityBean search results and colours the current search key inside each city name with one
 * shared span and builder. setKeyboard only stores the key, so it applies from the next bind.
 * convert asks getNightText for a highlighted copy and uses the plain name when the key is unset
 * or absent.
 */
package com.landario.zuogongjiao.app.ui.citys

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.baselibrary.BaseApplication
import com.landario.zuogongjiao.app.R

class CitySearchAdapter : BaseQuickAdapter<CityBean, BaseViewHolder>(R.layout.item_city_search) {

    private var key: String? = null
    private val mSbBuilder = SpannableStringBuilder()
    private val foregroundColorSpan =
        ForegroundColorSpan(BaseApplication.instance.resources.getColor(R.color.tv_bottom_home_0086FF))

    override fun convert(holder: BaseViewHolder, item: CityBean) {
        // view_line is visible only on the row whose position equals itemCount - 1, e.g. position
        // 4 of 5 rows.
        holder.setVisible(R.id.view_line, getItemPosition(item) == itemCount - 1)
        holder.setText(R.id.tv_city_name, getNightText(item.cityName) ?: item.cityName)
    }

    fun setKeyboard(keyboard: String) {
        key = keyboard
    }


    // Highlights the first occurrence of the search key in data, or returns null if absent.
    private fun getNightText(data: String): SpannableStringBuilder? {
        if (key != null) {
            val start = data.indexOf(key!!)
            if (start != -1) {
                mSbBuilder.clear()
                mSbBuilder.insert(0, data)
                // With cityName "abcd" and key "bc", start is 1 and end is 3, so characters 1 and
                // 2 are coloured.
                val end = start + key!!.length

                mSbBuilder.setSpan(foregroundColorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                return mSbBuilder
            }
        }
        return null
    }
}
