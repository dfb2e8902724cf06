/*
 * Immutable region record whose seven fields, codes and timestamps included, are all non-null
 * strings.
 */
package com.landario.zuogongjiao.app.ui.buycard.bean

data class CityBean(
    val id: String,
    val name: String,
    val code: String,
    val parent_code: String,
    val type: String,
    val create_time: String,
    val update_time: String
)
