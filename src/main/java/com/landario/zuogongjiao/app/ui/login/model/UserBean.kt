package com.landario.zuogongjiao.app.ui.login.model

/**
 * The signed-in user as the server sends it (login, register, bind phone, profile update) and as
 * MMKVUtil stores it under "user".
 */
data class UserBean(
    var userId: String? = null,
    var userName: String? = null,
    var phoneNo: String? = null,
    var iconURL: String? = null,
    var accessToken: String? = null
)
