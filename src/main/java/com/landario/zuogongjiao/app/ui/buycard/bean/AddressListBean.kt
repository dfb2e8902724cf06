package com.landario.zuogongjiao.app.ui.buycard.bean

import java.io.Serializable

class AddressListBean {
    /**
     * Starts as an empty list rather than null.
     */
    val result: List<AddressDTO> = ArrayList()

    class AddressDTO : Serializable {
        /**
         * area : 区县
         * city : 市级
         * get_address : 用户收货地址
         * is_default : 1:是默认地址 2：不是默认地址
         * phone_no : 手机号
         * province : 省级
         * receiver : 收货人姓名
         * self_address : 门牌号
         * user_id : 用户Id
         * id : 自增主键id
         */
        var area: String? = ""
        var city: String = ""
        var get_address: String? = null
        var is_default: Int? = null
        var phone_no: String = ""
        var province: String = ""
        var receiver: String = ""
        var self_address: String? = null
        var user_id: Int? = null
        var create_time: String? = null
        var id: String = ""
        var update_time: String? = null
        var district: String = ""
        // Only these three district names map to a code; any other area, including null, gives "".
        val areaCode: String
            get() = when (area) {
                "复兴区" -> "130404"
                "丛台区" -> "130403"
                "邯山区" -> "130402"
                else -> ""
            }
    }
}
