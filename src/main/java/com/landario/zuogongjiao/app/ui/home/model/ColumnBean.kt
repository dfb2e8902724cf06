/*
 * Holds one column entry whose sixteen fields are all nullable strings, so even numeric-looking
 * ones like column_sort arrive unparsed.
 */
package com.landario.zuogongjiao.app.ui.home.model

/**
 * As a data class, equality and hashing compare every field.
 */
data class ColumnBean(
    val is_highlight: String?,
    val column_location: String?,
    val file_url: String?,
    val is_enable: String?,
    val column_name: String?,
    val city_code: String?,
    val merchant_name: String?,
    val merchant_id: String?,
    val appoint_param: String?,
    val city_name: String?,
    val column_sort: String?,
    val id: String?,
    val appoint_param_type: String?,
    val create_user: String?,
    val column_type: String?,
    val column_rows: String?,
)
