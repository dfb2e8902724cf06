/*
 * Holds a checklist made of picture items and base input items, each list nullable and null until
 * assigned. Each item mixes snake_case fields with an m-prefixed field, mPictureItem or
 * mInputText, that starts empty.
 */
package com.landario.zuogongjiao.app.ui.buycard.bean

import com.landario.zuogongjiao.app.ui.buycard.adapter.PictureItem

import java.util.HashMap

class IcCardCheckListBean {

    var picMsgList: List<PicMsgListDTO>? = null
    var baseMsgList: List<BaseMsgListDTO>? = null

    class PicMsgListDTO {
        var update_time: String? = null
        var check_type: Int? = null
        var id: Long = 0
        var pic_msg: String? = null
        var create_time: String? = null
        var pic_num: Int? = null

        /**
         * Starts as an empty HashMap but is nullable, so readers must still handle null if it is
         * reassigned.
         */
        var pic_msg_val_list: Map<String,String>? = HashMap()
        var is_required: Int = 0

        var check_name:String = ""
        /**
         * Read-only List, so changing it means assigning a new list.
         */
        var mPictureItem = listOf<PictureItem>()
    }

    class BaseMsgListDTO {
        /**
         * Typed Any, so readers must cast before use.
         */
        var check_key: Any? = null
        var check_type: Int = 0
        var update_time: String = ""
        var create_time: String = ""
        var is_required: Int = 0

        var input_notify: String = ""
        var input_type: Int = 0
        var check_name: String = ""
        var id: Long = 0
        var input_digit: String? = ""
        var mInputText: String = ""

        /**
         * input_digit is quoted even when null, so a null value prints as input_digit='null'.
         */
        override fun toString(): String {
            return "BaseMsgListDTO(update_time='$update_time', create_time='$create_time', is_required=$is_required, input_notify='$input_notify', input_type=$input_type, check_type=$check_type, check_name='$check_name', id=$id, check_key=$check_key, input_digit='$input_digit', mInputText='$mInputText')"
        }


    }
}
