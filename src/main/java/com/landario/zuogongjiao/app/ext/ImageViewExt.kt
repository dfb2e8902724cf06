/*
 * Rounds an ImageView by giving it an outline provider that draws a rounded rectangle of the
 * view's size, then clips drawing to that outline.
 */
package com.landario.zuogongjiao.app.ext

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView

import com.landario.zuogongjiao.app.base.MyApplication
import com.landario.zuogongjiao.app.util.ScreenUtil

//给图片设计圆角
fun ImageView.radius(dp: Int = 0) {
    val radius = ScreenUtil.dp2px(MyApplication.mContext, dp).toFloat()
    val viewOutlineProvider: ViewOutlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline?) {
            // Width and height are read whenever the outline is computed, so the shape follows
            // size changes. With dp 0, a 100×100 view gets radius 50, which is a circle.
            outline?.setRoundRect(0, 0, view.width, view.height, if (radius == 0f) view.width / 2f else radius)
        }
    }
    this.outlineProvider = viewOutlineProvider
    // Without clipToOutline, the outline would shape only the shadow and not the drawn content.
    this.clipToOutline = true
}
