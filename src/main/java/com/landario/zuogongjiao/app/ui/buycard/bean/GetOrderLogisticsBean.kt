/*
 * Holds the delivery of a card order: the tracking number and the courier's mail events, nested
 * two levels down.
 */
package com.landario.zuogongjiao.app.ui.buycard.bean

import java.io.Serializable

/**
 * The delivery of a card order: tracking number and the courier's events.
 */
class GetOrderLogisticsBean : Serializable {
    var third_no: String = ""
    /**
     * This is null when the response lacks the object, so readers must check each nested level.
     */
    var list: ListDTO? = null

    class ListDTO : Serializable {
        var logistics: LogisticsDTO? = null

        class LogisticsDTO : Serializable {
            var mailInfos: List<MailInfosDTO>? = null

            class MailInfosDTO : Serializable {
                var state: String = ""
                var stateStr: String = ""
                var operation: String = ""
                /**
                 * Unlike the other event fields, time may be null.
                 */
                var time: String? = null
            }
        }
    }
}
