/*
 * ObjectBox entity that stores one day's step count, found by its walkTime date string.
 */
package com.landario.zuogongjiao.app.room.objextboxdb

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class StepBean {
    @Id
    var id: Long = 0
    var walkTime: String = ""//走路日期
    var walkNum: Int = 0 //步数
    var userId: String = "" // 用户id
}
