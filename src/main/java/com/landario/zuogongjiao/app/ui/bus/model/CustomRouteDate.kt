/*
 * Holds a date range as two strings plus an optional, initially null list of per-day entries.
 */
package com.landario.zuogongjiao.app.ui.bus.model

class CustomRouteDate {
    var startTime: String = ""
    var endTime: String = ""
    var list: List<ListDTO>? = null

    /**
     * One day's entry: its date, an enabled flag and a remaining ticket count.
     */
    class ListDTO {

        var dateTime: String = ""
        var enabled: Boolean = false

        var surplusTicket: Int = 0
    }
}
