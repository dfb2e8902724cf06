/*
 * Plain value holder for one record, compared, hashed and copied by its fields through the
 * generated data-class members.
 */
package com.landario.zuogongjiao.app.ui.shop.model

/**
 * Every field except integralModel may be null; integralModel is a non-null Int with no default.
 */
data class Record(
    val cityCode: String?,
    val currentIntegral: String?,
    val field1: String?,
    val field2: String?,
    val field3: String?,
    val gmtCreate: String?,
    val gmtModified: String?,
    val id: String?,
    val integral: Int?,
    val integralStatus: String?,
    val integralTime: String?,
    val integralType: String?,
    val optType: String?,
    val phoneNo: String?,
    val userId: String?,
    val userName: String?,
    val integralModel: Int
)
