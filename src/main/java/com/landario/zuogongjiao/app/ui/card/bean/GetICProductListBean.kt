/*
 * A Serializable product list response: a total count plus a nullable list of product entries.
 */
package com.landario.zuogongjiao.app.ui.card.bean

import java.io.Serializable

class GetICProductListBean : Serializable {
    var total = 0
    var list: List<ListDTO>? = null

    /**
     * Entries are Serializable too, because a non-serializable entry would make serializing the
     * outer bean fail.
     */
    class ListDTO:Serializable {
        var id: Long = 0
        var product_price = 0.0
        var product_pic = ""
        var product_name = ""
        var product_type_name = ""
    }
}
