/*
 * Holds one message list entry. Content is the only mutable field, and every field may be null.
 */
package com.landario.zuogongjiao.app.ui.message.model

data class MessageListBean(
    var content: String? = null,
    val createTime: String? = null,
    val id: Long? = null,
    val msgType: Int? = null,
    val readState: Int? = null,
    val tag_desciption: String? = null,
    val tag_id: Int? = null,
    val url: String? = null
)
