/*
 * Holds one account's balances, card and owner as an immutable value; every property defaults to
 * null except field1, field2 and field3, which callers must supply.
 */
package com.landario.zuogongjiao.app.ui.code.model

data class Account(
    val balance: String? = null,
    val cardNo: String? = null,
    val cityCode: String? = null,
    val field1: Any,
    val field2: Any,
    val field3: Any,
    val giftBalance: Double? = null,
    val gmtCreate: String? = null,
    val gmtModified: String? = null,
    val id: Int? = null,
    val payBalance: Double? = null,
    val status: Int? = null,
    val userId: Int? = null,
    val userName: String? = null
)
