/*
 * Holds the final and saved prices as strings that default to "0"; only finalPrice may be null.
 */
package com.landario.zuogongjiao.app.ui.shop.model

class GetSaveAndFinalPriceBean {
    var finalPrice: String? = "0"

    var savePrice: String = "0"
}
