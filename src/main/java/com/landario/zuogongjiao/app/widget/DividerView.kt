/*
 * Draws one dashed line through the middle of the view along its longer side. The paint is set up
 * once, and afterwards only its colour changes, each time with a redraw requested.
 */
package com.landario.zuogongjiao.app.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A dashed line across the view (horizontal when wider than high, else vertical), in the colour
 * set with [setDividerColor].
 */
class DividerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = 0xFFDDDDDD.toInt()
        val d = resources.displayMetrics.density
        strokeWidth = d
        // Stroke width and dash lengths scale with density: at 3.0 the line is 3 px thick, with 12
        // px dashes and 9 px gaps.
        pathEffect = DashPathEffect(floatArrayOf(4 * d, 3 * d), 0f)
    }

    fun setDividerColor(color: Int) {
        paint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (width >= height) canvas.drawLine(0f, height / 2f, width.toFloat(), height / 2f, paint)
        else canvas.drawLine(width / 2f, 0f, width / 2f, height.toFloat(), paint)
    }
}
