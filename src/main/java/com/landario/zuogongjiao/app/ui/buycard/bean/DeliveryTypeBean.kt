/*
 * Immutable pairing of a delivery_type value with a name, both held as strings.
 */
package com.landario.zuogongjiao.app.ui.buycard.bean

data class DeliveryTypeBean(
    val delivery_type: String,
    val name: String
)
