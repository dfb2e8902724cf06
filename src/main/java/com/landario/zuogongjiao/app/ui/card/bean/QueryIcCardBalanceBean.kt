/*
 * Response wrapper for a balance query. Data stays null until set, so read it behind a null check.
 */
package com.landario.zuogongjiao.app.ui.card.bean

class QueryIcCardBalanceBean {

    var code: Int = 0
    var data: QueryIcCardBalanceBeanDataBean? = null
    var msg: String = ""

}
