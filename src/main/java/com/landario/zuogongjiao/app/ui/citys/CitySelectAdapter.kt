/*
 * Binds each city row and shows a letter header only at the start of each initial's group. It
 * compares the row's firstPinYin with the previous row's value in data, so headers come out right
 * only when data is already sorted by initial, as the view model does.
 */
package com.landario.zuogongjiao.app.ui.citys

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.baselibrary.ext.view.gone
import com.landario.baselibrary.ext.view.visible
import com.landario.zuogongjiao.app.R

class CitySelectAdapter :
    BaseQuickAdapter<CityBean, BaseViewHolder>(R.layout.item_city_select) {

    override fun convert(holder: BaseViewHolder, item: CityBean) {
        // The previous row's index is -1 for the first row, which always takes the header branch.
        val firstIndex = getItemPosition(item) - 1

        // Example: for rows with initials A, A, B, the header shows on row 0, is hidden on row 1
        // because it matches row 0, and shows on row 2 because B differs from A.
        if (firstIndex != -1) {
            // Hide the letter header when the previous city shares the same initial
            if (data[firstIndex].firstPinYin == item.firstPinYin) {
                gone(holder.getView(R.id.view_first))
                holder.getView<TextView>(R.id.tv_first).apply {
                    text = item.firstPinYin
                    gone(this)
                }

                holder.getView<TextView>(R.id.tv_city_name).apply {
                    text = item.cityName
                    visible(this)
                }
            } else {
                visible(holder.getView(R.id.view_first))
                holder.getView<TextView>(R.id.tv_first).apply {
                    text = item.firstPinYin
                    visible(this)
                }

                holder.getView<TextView>(R.id.tv_city_name).apply {
                    text = item.cityName
                    visible(this)
                }
            }
        } else {

            visible(holder.getView(R.id.view_first))
            holder.getView<TextView>(R.id.tv_first).apply {
                text = item.firstPinYin
                visible(this)
            }

            holder.getView<TextView>(R.id.tv_city_name).apply {
                text = item.cityName
                visible(this)
            }
        }
    }
}
