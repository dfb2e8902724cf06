/*
 * Wraps a mutable ShopPointsBeanItem list that may itself be null.
 */
package com.landario.zuogongjiao.app.ui.shop.model

data class ShopPointsBean(
    val result: ArrayList<ShopPointsBeanItem>?
)
