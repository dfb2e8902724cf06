package com.landario.zuogongjiao.app.ui.login.model

/**
 * The signed-in user as the server sends it (login, register, bind phone, profile update) and as
 * MMKVUtil stores it under "user".
 */
data class UserBean(
    var userId: String = "",
    var userName: String = "",
    var phoneNo: String = "",
    var iconURL: String = "",
    var accessToken: String = ""
)
