package com.landario.zuogongjiao.app.ui.code.viewmodel

import com.landario.zuogongjiao.app.base.SysConsts
import com.landario.zuogongjiao.app.ui.code.dialog.GetCouponStatusBean

//成功
fun fetchCouponStatusCallBack(callBack: (Boolean) -> Unit): (GetCouponStatusBean) -> Unit = {
     SysConsts.setIsUseCoupon(it.isUseCoupon == "1")
    callBack(it.isUseCoupon == "1")
}
