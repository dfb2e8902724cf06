/*
 * Response wrapper for IC card product types. Data starts as an empty list, so it never needs a
 * null check.
 */
package com.landario.zuogongjiao.app.ui.card.bean

/**
 * IC卡类型列表Bean
 */
class IcCardTypeListBean {
    var msg: String = ""
    /**
     * Defaults are 200 and true until set.
     */
    var status: Int = 200
    var success: Boolean = true
    var data: List<DataBean> = ArrayList()

    class DataBean {
        //产品类型ID
        var product_type_id: String = ""
        //产品类型名称
        var product_type_name: String = ""
    }
}
