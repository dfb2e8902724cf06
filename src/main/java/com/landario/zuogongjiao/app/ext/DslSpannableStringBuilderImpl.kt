/*
 * Builds one SpannableStringBuilder by appending segments in order. Each addText call appends its
 * text, runs the optional block on a new DslSpanBuilderImpl, and then attaches that builder's
 * click, no-underline and colour spans to exactly the range just appended. lastIndex records where
 * the next segment starts. build returns the result, which can be shown in a TextView.
 */
package com.landario.zuogongjiao.app.ext

import android.text.SpannableStringBuilder
import android.text.Spanned

class DslSpannableStringBuilderImpl : DslSpannableStringBuilder {

    private val builder =
        SpannableStringBuilder()

    /**
     * lastIndex equals the builder's length, because addText is the only place that appends to it.
     */
    var lastIndex: Int = 0

    var isClickable = false

    override fun addText(text: String, method: (DslSpanBuilder.() -> Unit)?) {
        // For example, addText("ab") followed by addText("cde") gives the second segment the range
        // 2 to 5.
        val oldIndex = lastIndex
        builder.append(text)
        lastIndex += text.length

        val spanBuilder = DslSpanBuilderImpl()
        method?.invoke(spanBuilder)

        spanBuilder.onClickSpan?.run {
            builder.setSpan(
                this,
                oldIndex,
                lastIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // isClickable becomes true once any segment has a click span, and it never resets.
            isClickable = true
        }
        // useUnderLine can only be false when the block called onClick(false, ...), so this span
        // only goes on clickable segments.
        if (!spanBuilder.useUnderLine) {
            val noUnderlineSpan = NoUnderlineSpan()
            builder.setSpan(
                noUnderlineSpan,
                oldIndex,
                lastIndex,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        val foregroundColorSpan = spanBuilder.foregroundColorSpan
        if (foregroundColorSpan != null) {
            builder.setSpan(
                foregroundColorSpan,
                oldIndex,
                lastIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * Returns the live builder, not a copy, so any later addText calls also change the value
     * returned here.
     */
    fun build() = builder
}
