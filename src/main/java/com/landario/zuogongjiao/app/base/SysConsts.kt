package com.landario.zuogongjiao.app.base

import com.landario.zuogongjiao.app.util.MMKVUtil

/**
 * The signed-in user's values, read from the stored user on each use, and the session flags.
 */
object SysConsts {

    /** The signed-in user's id, "" when nobody is signed in. */
    val userId: String
        get() = MMKVUtil.decodeUser("user")?.userId ?: ""

    @JvmName("currentUserId")
    fun getUserId(): String = userId

    val phoneNo: String
        get() = MMKVUtil.decodeUser("user")?.phoneNo ?: ""

    val iconUrl: String
        get() = MMKVUtil.decodeUser("user")?.iconURL ?: ""

    /** Whether coupons are used first when paying, as the server last said. */
    var isUseCoupon = false

    @JvmName("useCoupon")
    fun isUseCoupon(): Boolean = isUseCoupon

    fun setIsUseCoupon(use: Boolean) {
        isUseCoupon = use
    }

    /** The green-travel notice is shown once a session. */
    var hasShowGreenTravelNotice = false
}
