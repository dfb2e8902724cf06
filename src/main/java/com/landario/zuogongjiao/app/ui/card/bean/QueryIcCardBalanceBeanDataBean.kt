/*
 * Holds one card's balance and ticket count, both zero until set.
 */
package com.landario.zuogongjiao.app.ui.card.bean

class QueryIcCardBalanceBeanDataBean {

    /**
     * balance : 0
     * tickets : 0
     */

    var balance: Float = 0f
    var tickets: Int = 0
}
