/*
 * Holds a snapshot of one wallet's balances, split into free, paid and frozen amounts, along with
 * consumption, recharge and update times.
 */
package com.landario.zuogongjiao.app.ui.code.model.sanlian

/**
 * Every field defaults to null, so WalletInfo() builds an empty instance and callers set only the
 * fields they have; amounts stay strings and must be parsed before summing.
 */
data class WalletInfo(
    val availableFreeBalance: String? = null,  // 可用免费金额
    val availablePaidBalance: String? = null,  // 可用付费金额
    val availableTotalBalance: String? = null, // 可用总金额
    val certMac: String? = null,  // MAC证书
    val freeBalance: String? = null,  // 免费金额
    val freezeFreeBalance: String? = null,    // 冻结免费金额
    val freezePaidBalance: String? = null,    // 冻结付费金额
    val lastConsumptionAmount: String? = null,    // 最后消费金额
    val lastConsumptionTime: String? = null,  // 最后消费时间
    val lastRechargeTime: String? = null,    // 最后充值时间
    val merchantCode: String? = null, // 商户代码
    val paidBalance: String? = null,    // 付款金额
    val totalBalance: String? = null, // 总余额
    val totalFreeze: String? = null,  // 冻结总额
    val updateTime: String? = null,    // 更新时间
    val walletId: String? = null,    // 钱包ID
)
