/*
 * Binds refund records to rows. The raw state and type codes go through the two private mappers to
 * become display labels, while the amount, apply time and refund time are set as given.
 */
package com.landario.zuogongjiao.app.ui.code.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ui.code.model.RefundRecordSanLian

class RefundApplyRecordsAdapter : BaseQuickAdapter<RefundRecordSanLian, BaseViewHolder>(R.layout.refund_apply_records_item_line) {
    override fun convert(holder: BaseViewHolder, item: RefundRecordSanLian) {
        holder.setText(R.id.tv_state, getRefundResult(item.refundState))
        holder.setText(R.id.tv_money, item.refundAmount)
        holder.setText(R.id.tv_time, item.applyTime)
        holder.setText(R.id.tv_refund_time, item.refundTime)
        holder.setText(R.id.tv_type, getRefundType(item.refundType))
    }

    /**
     * Codes "1" and "2" both give the success label, "0" gives the in-progress label and "-1"
     * gives the failed label. Null or any other code gives an empty string.
     */
    private fun getRefundResult(refundResult: String?): String {
        return when (refundResult) {
            "0" -> "退款中"
            "1", "2" -> "退款成功"
            "-1" -> "退款失败"
            else -> ""
        }
    }

    /**
     * Null or empty gives an empty label. "1" maps to automatic refund and "0" to customer-service
     * refund; anything else is empty.
     */
    private fun getRefundType(refundType: String?): String {
        return if (refundType.isNullOrEmpty()) {
            ""
        } else {
            when (refundType) {
                "1" -> "自动退款"
                "0" -> "客服退款"
                else -> ""
            }
        }
    }

}
