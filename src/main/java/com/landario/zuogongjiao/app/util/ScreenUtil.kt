package com.landario.zuogongjiao.app.util

import android.content.Context

/**
 * Screen size in pixels and dp to px with whole dp values.
 */
object ScreenUtil {
    fun getScreenWidthPixels(context: Context): Int = DimenUtils.getScreenWidth(context)

    fun getScreenHeightPixels(context: Context): Int = DimenUtils.getScreenHeight(context)

    fun dp2px(context: Context, dp: Int): Int = DimenUtils.dp2px(context, dp.toFloat())
}
