package com.landario.zuogongjiao.app.ui.card.bean

/**
 * TransTime and transTime are two separate non-null strings; neither is derived from the other.
 */
data class GetConsumptionFlowBeanDataBean(
    // Getter renamed so it does not clash with the getter of transTime
    @get:JvmName("getTransTimeString")
    val TransTime: String,
    val cardId: String,
    val deptId: String,
    val lineId: String,
    val lineName: String,
    val busId: String,
    val cardType: Int,
    val transType: String,
    val transAmount: Float,
    val transBalance: Float,
    val transTime: String
)
