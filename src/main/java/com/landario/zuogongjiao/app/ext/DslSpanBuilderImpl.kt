/*
 * Collects the spans for one text segment while its DSL block runs. DslSpannableStringBuilderImpl
 * reads the fields afterwards. A field stays null when its setter was not called.
 */
package com.landario.zuogongjiao.app.ext

import android.graphics.Color
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

class DslSpanBuilderImpl : DslSpanBuilder {

    var foregroundColorSpan: ForegroundColorSpan? = null

    var onClickSpan: ClickableSpan? = null

    // 是否有下划线
    var useUnderLine = true


    override fun setColor(color: String) {
        // Color.parseColor takes strings such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for a string it cannot parse.
        foregroundColorSpan = ForegroundColorSpan(Color.parseColor(color))
    }

    override fun onClick(useUnderLine: Boolean, onClick: (widget: View) -> Unit) {
        onClickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClick.invoke(widget)
            }
        }
        // The underline flag is set only here. A segment with no onClick keeps the default of
        // true, so no no-underline span is added for it.
        this.useUnderLine = useUnderLine
    }
}
