/*
 * Holds one input field's settings in a serializable data class whose fields are all mutable, with
 * check_type the only nullable one.
 */
package com.landario.zuogongjiao.app.ui.shop.model

import java.io.Serializable

data class BaseMsgList(
    var update_time: String,
    var create_time: String,
    var is_required: Int,
    var input_notify: String,
    var input_type: Int,
    var check_name: String,
    var check_type: String?,
    var id: Int,
    var is_check: Int,
    var input_digit: String
) : Serializable {
}
