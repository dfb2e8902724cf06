/*
 * Mutable result holder whose fields default to code 200 and empty strings.
 */
package com.landario.zuogongjiao.app.ui.bus.model

class CheckTicket {
    var code = 200
    var msg = ""
    var cityCode = ""
    var userId = ""
}
