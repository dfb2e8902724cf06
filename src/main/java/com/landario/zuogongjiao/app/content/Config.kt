/*
 * Holds mutable flags and a notice counter shared through one object.
 */
package com.landario.zuogongjiao.app.content

object Config {
    //是否位置更新
    var locationResult =  false
    //有无城市编码
    var hasCityCode = false
    //通知编号
    var noticeId = 1
}
