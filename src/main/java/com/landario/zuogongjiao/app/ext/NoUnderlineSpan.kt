/*
 * Underline span that draws text in the paint's link color with no underline.
 */
package com.landario.zuogongjiao.app.ext

import android.text.TextPaint
import android.text.style.UnderlineSpan

class NoUnderlineSpan : UnderlineSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.color = ds.linkColor
        ds.isUnderlineText = false
    }
}
