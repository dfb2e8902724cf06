/*
 * Holds today's, this week's and this month's low-carbon amounts plus the monthly rank, all as
 * text defaulting to "0".
 */
package com.landario.zuogongjiao.app.ui.green.bean

class CalculateGreenIntegralBean {
    //今日低碳量
    var dayCount:String = "0"
    //本周低碳量
    var weekCount:String = "0"
    //本月低碳量
    var monthCount:String = "0"
    //月度排行
    var monthRank:String = "0"
}
