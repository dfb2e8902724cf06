/*
 * Mutable holder for an order number and data string, both defaulting empty.
 */
package com.landario.zuogongjiao.app.ui.bus.model

class CreateAliPayOrderBean {
    var orderNo = ""
    var data = ""
}
