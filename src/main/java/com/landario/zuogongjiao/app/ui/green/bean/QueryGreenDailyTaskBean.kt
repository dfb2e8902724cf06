/*
 * Describes one daily green task and maps its type and status codes to display text, an icon and a
 * sort order. Entries exist only for types 9, 10 and 11 and for statuses 1 to 3. Any other code
 * yields an empty string, the scan code icon, or order 3.
 */
package com.landario.zuogongjiao.app.ui.green.bean

import com.landario.zuogongjiao.app.R

class QueryGreenDailyTaskBean {
    //任务类型
    var type = 9

    //完成进度
    var current = 0
    var total = 0

    //领取状态
    var status = 2

    fun getTaskName():String {
        return when(type){
            9 -> "坐公交App乘车"
            10 -> "绿色步行"
            11 -> "绿色骑行"
            else -> ""
        }
    }
    fun getStatusText():String{
        return when(status){
            1 -> "去参与"
            2 -> "参与中"
            3 -> "已完成"
            else -> ""
        }
    }
    fun getTaskIcon():Int {
        return when(type){
            9 -> R.mipmap.ic_scan_code
            10 -> R.mipmap.ic_step_0001
            11 -> R.mipmap.ic_bycicle_01
            else -> R.mipmap.ic_scan_code
        }
    }
    fun getText():String{
        return when(type){
            9 -> "刷码乘车可获得绿色积分奖励"
            10 -> "步行可获取积分，绿色积分奖励"
            11 -> "可获取绿色积分奖励"
            else -> ""
        }
    }
    /**
     * Sorting by this value in ascending order puts type 9 first, then 11, then 10, with unknown
     * types last.
     */
    fun getTaskOrder():Int{
        return when(type){
            9 -> 0
            10 -> 2
            11 -> 1
            else -> 3
        }
    }

}
