/*
 * Plain value holder of seven nullable strings, all defaulting to null; unlike the refund models,
 * it is not Parcelable.
 */
package com.landario.zuogongjiao.app.ui.code.model

data class RidingNoticeBean(
    val cityCode: String? = null,
    val cityName: String? = null,
    val content: String? = null,
    val create_time: String? = null,
    val create_user: String? = null,
    val id: String? = null,
    val url: String? = null
)
