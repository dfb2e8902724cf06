/*
 * Groups recharge totals, stored as nullable strings, with an optional order list.
 */
package com.landario.zuogongjiao.app.ui.code.model

import java.util.ArrayList

data class RechargeRecordSanLian(
        val totalCount: String? = null,
        val totalAmount: String? = null,
        val orderList: ArrayList<RechargeRecordBeanSanLian>? = null
)
