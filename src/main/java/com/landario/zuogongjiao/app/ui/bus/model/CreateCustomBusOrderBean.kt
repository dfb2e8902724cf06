/*
 * Serializable mutable holder for a created custom bus order, so it can be passed through Java
 * serialization.
 */
package com.landario.zuogongjiao.app.ui.bus.model

import java.io.Serializable

class CreateCustomBusOrderBean : Serializable {
    /**
     * Defaults to 10.0, while the other numbers default to zero.
     */
    var discount = 10.0F
    var discountPrice = 0.0
    var num = 0
    var orderId = 0
    var originPrice = 0.0
    var savePrice = 0.0F
    /**
     * Stays null until set, unlike the other non-null fields.
     */
    var startDate: List<String>? = null
    var startTime = ""
    var stat = 0
    var surplusTime = 0
    var totalPrice = 0.0
    var orderNo = ""
}
