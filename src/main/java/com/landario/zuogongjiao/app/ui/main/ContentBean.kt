/*
 * Holds one optional content string, null when none is supplied.
 */
package com.landario.zuogongjiao.app.ui.main

data class ContentBean(
    val content: String? = null
)
