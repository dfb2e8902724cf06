/*
 * Binds each StationsBean into a nearby-station row: the name, a formatted distance, a fixed
 * station icon, and two marker views that are shown only when special equals 1.
 */
package com.landario.zuogongjiao.app.ui.home.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ext.setStyleTextSize
import com.landario.zuogongjiao.app.ui.search.model.StationsBean
import com.landario.zuogongjiao.app.util.DimenUtils.dp2px
import com.landario.zuogongjiao.app.util.StringUtils

class NearbyStationAdapter() :
    BaseQuickAdapter<StationsBean, BaseViewHolder>(R.layout.home_rv_item_near_by_station) {


    override fun convert(holder: BaseViewHolder, item: StationsBean) {
        val special = item.special
        // Any special value other than 1, such as 0, hides both marker views.
        holder.setVisible(R.id.viewRed, special == 1)
        holder.setVisible(R.id.ivSpecial, special == 1)
        holder.getView<TextView>(R.id.tv_station_name).apply {
            text = item.name
            // Both candidate sizes, 15dp and 17dp converted to pixels with this view's context, go
            // to setStyleTextSize. The distance text below uses the same pattern with 12dp and
            // 15dp.
            setStyleTextSize(this, dp2px(context, 15f), dp2px(context, 17f))
        }
        holder.getView<TextView>(R.id.tv_distance).apply {
            text = StringUtils.formatDistance(item.distance)
            setStyleTextSize(this, dp2px(context, 12f), dp2px(context, 15f))
        }
        // The icon is set on every bind, so a recycled holder always shows the same image.
        holder.setImageResource(R.id.iv_station, R.mipmap.iv_home_station)
    }

}
