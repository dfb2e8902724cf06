package com.landario.zuogongjiao.app.ext

import android.view.View
import android.widget.TextView

/**
 * The adapters call the style setters with the view as the first argument and pixel sizes as
 * Int; these forward to the receiver forms in AppStyleViewChangeExt.
 */
fun setStyleTextSize(textView: TextView, defSize: Int, careSize: Int) {
    textView.setStyleTextSize(defSize.toFloat(), careSize.toFloat())
}

fun setViewStyleHeightAndWidth(
    view: View,
    defWidth: Int,
    defHeight: Int,
    careWidth: Int,
    careHeight: Int
) {
    view.setViewStyleHeightAndWidth(defWidth, defHeight, careWidth, careHeight)
}
