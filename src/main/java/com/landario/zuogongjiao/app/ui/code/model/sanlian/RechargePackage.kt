package com.landario.zuogongjiao.app.ui.code.model.sanlian

/**
 * 充值套餐
 * */
data class RechargePackage(
    val createTime: String?,
    val createUserId: String?,
    val discountAmount: String?,
    val discountType: String?,
    val effectiveTime: String?,
    val expiredTime: String?,
    val isHot: String?,
    val packageId: String?,
    val packageState: String?,
    val pointlifeMerchantCode: String?,
    val rechargeAmount: Int?,
    val remark: String?,
    val updateTime: String?,
    val updateUserId: String?
)
