/*
 * An immutable response with a code, a message and a nullable list of consumption records.
 */
package com.landario.zuogongjiao.app.ui.card.bean

data class GetConsumptionFlowBean(
    val msg: String,
    val code: Int,
    val data: List<GetConsumptionFlowBeanDataBean>?
)
