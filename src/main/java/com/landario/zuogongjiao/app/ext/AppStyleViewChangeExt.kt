/*
 * Picks between two sets of view sizes, a default set and a "care" set, based on the boolean
 * stored under the "APP_STYLE" key through MMKVUtil. Each function reads the flag afresh on every
 * call, so views styled before the flag changes keep their old values until they are styled again.
 */
package com.landario.zuogongjiao.app.ext

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.widget.TextView
import com.landario.zuogongjiao.app.util.MMKVUtil

//设置textView  因为敬老版字体和普通版字体有所不同  所以在这里设置textViewSize
fun TextView.setStyleTextSize(defSize: Float, careSize: Float) {
    // The unit is COMPLEX_UNIT_PX, so both sizes are raw pixels, not sp, and the system font-scale
    // setting does not scale them.
    setTextSize(
        TypedValue.COMPLEX_UNIT_PX,
        if (MMKVUtil.decodeBoolean("APP_STYLE")) {
            careSize
        } else {
            defSize
        }
    )
}

fun View.setViewStyleMarge(
    defLeft: Int = 0,
    defTop: Int = 0,
    defRight: Int = 0,
    defBottom: Int = 0,
    careLeft: Int = 0,
    careTop: Int = 0,
    careRight: Int = 0,
    careBottom: Int = 0
) {
    // The cast throws ClassCastException if the view's layout params are not MarginLayoutParams,
    // and a null layoutParams also fails here. Any side left at its default becomes 0, replacing
    // the margin the view already had.
    val mlp: MarginLayoutParams = layoutParams as MarginLayoutParams
    if (MMKVUtil.decodeBoolean("APP_STYLE")) {
        mlp.leftMargin = careLeft
        mlp.topMargin = careTop
        mlp.rightMargin = careRight
        mlp.bottomMargin = careBottom
    } else {
        mlp.leftMargin = defLeft
        mlp.topMargin = defTop
        mlp.rightMargin = defRight
        mlp.bottomMargin = defBottom
    }
    // The params are assigned back to the view so that it requests a new layout; changing the
    // margins alone does not relayout.
    layoutParams = mlp
}

fun View.setViewStyleHeightAndWidth(
    defWidth: Int,
    defHeight: Int,
    careWidth: Int,
    careHeight: Int
) {
    // This assumes the view already has layout params, so call it after the view has been added to
    // a parent or inflated with params.
    val params = layoutParams
    if (MMKVUtil.decodeBoolean("APP_STYLE")) {
        params.width = careWidth
        params.height = careHeight
    } else {
        params.width = defWidth
        params.height = defHeight
    }
    layoutParams = params
}
