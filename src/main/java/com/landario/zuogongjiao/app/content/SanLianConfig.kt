/*
 * Keeps one compile-time business code for callers to share.
 */
package com.landario.zuogongjiao.app.content

object SanLianConfig {
    //城际出站，城际上车操作业务唯一编码
    const val businessCode = "5002"
}
