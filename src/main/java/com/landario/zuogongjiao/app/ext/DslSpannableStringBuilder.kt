/*
 * Appends text segments, each with an optional block that styles it.
 */
package com.landario.zuogongjiao.app.ext

interface DslSpannableStringBuilder {

    fun addText(text: String, method: (DslSpanBuilder.() -> Unit)? = null)
}
