/*
 * Both the refund list and its entries may be null, but totalCount is required.
 */
package com.landario.zuogongjiao.app.ui.code.model

data class RefundApplyRecordsBean(
    val refundRecordList: List<RefundRecord?>? = null,
    val totalCount: Int
)
