package com.landario.zuogongjiao.app.ui.code.model.sanlian

/**
 * 三联公交卡Bean
 * */
data class BusCardBean(
    val accountExpireTime: String? = "",
    val accountNo: String? = "",
    val accountState: String? = "",
    val accountType: String? = "",
    val birthdate: String? = "",
    val gender: String? = "",
    val mobilePhone: String? = "",
    val nickName: String? = "",
    val pointlifeUserId: String? = "",
    val unPayAmount: String? = "",
    val userAvatar: String? = "",
    val userState: String? = "",
    val walletId: String? = ""
)
