/*
 * Binds each points record to one row of the item_points_records layout, and supports load-more
 * paging through LoadMoreModule. convert fills the type, amount and time views. It uses getName to
 * turn the record's type code into a display label.
 */
package com.landario.zuogongjiao.app.ui.shop.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ui.shop.model.Record

/**
 *  desc   : 积分记录列表适配器
 */
class ShopPointsRecordsAdapter : BaseQuickAdapter<Record, BaseViewHolder>(R.layout.item_points_records), LoadMoreModule {

    /**
     * Type and amount are written only when they are non-null. The time text is set on every bind.
     */
    override fun convert(holder: BaseViewHolder, item: Record) {
        with(holder) {
            item.integralType?.let {
                setText(R.id.tv_style, getName(it))
            }
            item.integral?.let {
                // Positive amounts get a "+" prefix and blue text, so 5 shows "+5". Zero and
                // negatives show as-is in grey, so -3 shows "-3".
                setText(R.id.tv_num, if (it > 0) "+$it" else it.toString())
                setTextColor(R.id.tv_num, Color.parseColor(if (it > 0) "#0086FF" else "#999999"))
            }
            setText(R.id.tv_time, item.integralTime)
        }
    }

    /**
     * Both "2" and "12" map to the same label. Any code not listed, including an empty string,
     * yields "".
     */
    private fun getName(type: String): String {
        return when (type) {
            "1" -> "签到"
            "2" -> "乘车"
            "3" -> "订单核销"
            "4" -> "核销评价"
            "5" -> "广告"
            "6" -> "购买"
            "7" -> "到期清除"
            "8" -> "连续签到"
            "9" -> "阅读公告"
            "10" -> "查询线路"
            "11" -> "栏目点击"
            "12" -> "乘车"
            "13" -> "步行"
            "14" -> "骑行"
            "15" -> "哈罗骑车"
            "16" -> "美团骑车"
            else -> ""
        }
    }

}
