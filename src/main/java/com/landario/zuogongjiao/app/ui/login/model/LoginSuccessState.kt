package com.landario.zuogongjiao.app.ui.login.model

/**
 * The outcome of a login: whether it succeeded and with which login type (0 SMS code,
 * 1 WeChat, 2 QQ, 4 password).
 */
data class LoginSuccessState(val success: Boolean, val type: Int)
