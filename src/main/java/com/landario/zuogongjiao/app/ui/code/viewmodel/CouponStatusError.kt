package com.landario.zuogongjiao.app.ui.code.viewmodel

import com.landario.baselibrary.net.AppException

//失败
val fetchCouponStatusError: (AppException) -> Unit = {
    it.printStackTrace()
}
