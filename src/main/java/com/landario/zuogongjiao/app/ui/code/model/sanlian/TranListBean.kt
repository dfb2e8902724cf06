/*
 * Pairs a limit with a list of transaction items; the list and its entries may be null.
 */
package com.landario.zuogongjiao.app.ui.code.model.sanlian

data class TranListBean(
    val limit: Int?,
    val list: List<TranListItemBean?>?
)
