package com.landario.zuogongjiao.app.room.notice

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.landario.zuogongjiao.app.ui.mine.model.NoticeTimeBean

/**
 * 通知设置
 */
@Entity(tableName = "notice")
class NoticeBean {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    var userId: String = ""// 用户id
    var remindNo: Int = 2 // 提醒上车次数
    /**
     * Comma-separated days; the default lists all seven.
     */
    var remindDate: String = "0,1,2,3,4,5,6"//提醒天
    /**
     * Kept as one column through the Converters on NoticeDatabase; Room has no built-in list type.
     */
    var timeList: ArrayList<NoticeTimeBean> = arrayListOf()
    var notify: Int = 1//通知
    var shake: Int = 1//震动
    var audio: Int = 1//声音
    var cityCode: String? = ""//城市编号
}
