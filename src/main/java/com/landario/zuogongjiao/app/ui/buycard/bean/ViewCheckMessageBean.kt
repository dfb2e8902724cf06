/*
 * Holds an id, two timestamps, a list of TextMsgDTO and a list of maps from String keys to
 * PicMsgDTOBean lists. Both lists start empty but are nullable.
 */
package com.landario.zuogongjiao.app.ui.buycard.bean

class ViewCheckMessageBean {
    var update_time: String = ""
    var id: Long = 0
    var create_time: String = ""

    var text_msg: List<TextMsgDTO>? = ArrayList()

    var pic_msg: List<Map<String, List<PicMsgDTOBean>>>? = ArrayList()

    class TextMsgDTO {
        var k2: Int = 0
        var k0: String = ""
        var k1: String = ""
    }

    class PicMsgDTOBean {
        var k0: String = ""
        var k1: String = ""
    }
}
