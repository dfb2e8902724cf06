/*
 * Pairs each tracked user action with a numeric type and a label.
 */
package com.landario.zuogongjiao.app.content

/**
 * desc:用户事件
 */
enum class UserEvent(val type:Int,val content:String){
    APP_OPEN(1,"APP启动"),
    APP_LINE(2,"线路信息"),
    APP_STATION(3,"站点信息"),
    APP_PLANNING(4,"路径规划"),
    APP_SYS_NOTICE(5,"平台通知"),
    APP_SCAN_QR(6,"扫码乘车"),
    /**
     * Type 7 is skipped, so type does not follow the ordinal.
     */
    APP_SCAN_USER_NOTICE(8,"阅读用户公告"),
    APP_SUBMIT_FEEDBACK(9,"提交用户反馈")
}
