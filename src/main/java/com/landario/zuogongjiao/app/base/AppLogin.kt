package com.landario.zuogongjiao.app.base

import android.content.Intent
import com.landario.baselibrary.BaseApplication
import com.landario.zuogongjiao.app.ui.login.activity.LoginActivity
import com.landario.zuogongjiao.app.util.MMKVUtil

/**
 * Whether a user is logged in: the user stored by the last login (the same check MainActivity makes before the code tab).
 */
val EventViewModel.isLogin: Boolean
    get() = MMKVUtil.decodeUser("user") != null

/**
 * For actions that need a user: when nobody is logged in, opens the login screen and answers true.
 */
fun EventViewModel.isNeedLogin(): Boolean {
    if (isLogin) return false
    val app = BaseApplication.getInstance()
    app.startActivity(Intent(app, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    return true
}
