/*
 * TextView helpers: one builds text through the DSL builder and sets LinkMovementMethod so
 * clickable spans respond to taps; the other toggles fake bold and redraws.
 */
package com.landario.zuogongjiao.app.ext

import android.text.method.LinkMovementMethod
import android.widget.TextView

/**
 * 创建 Spannable String
 */
inline fun TextView.buildSpannableString(init: DslSpannableStringBuilder.() -> Unit) {
    val stringBuilder = DslSpannableStringBuilderImpl()
    init.invoke(stringBuilder)
    movementMethod = LinkMovementMethod.getInstance()
    text = stringBuilder.build()
}

/**
 * 设置字体加粗
 */
fun TextView.setBold(isBold: Boolean = true) {
    paint.isFakeBoldText = isBold
    invalidate()
}
