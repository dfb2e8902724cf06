/*
 * Immutable response envelope; ChatViewModel reads recommendList from its model.
 */
package com.landario.zuogongjiao.app.ui.main

data class AgentRecommendList(
    val errMsg: Any,
    val model: Model,
    val resultCode: String,
    val resultMsg: String,
    val success: Boolean
)
