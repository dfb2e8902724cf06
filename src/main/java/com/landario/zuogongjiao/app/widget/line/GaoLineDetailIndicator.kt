/*
 * Draws a row of dot indicators in which one dot uses the select drawable and the rest use the
 * normal one. setIndicatorData builds the dots and their right margins, and a later change to
 * currentPosition repaints them. onMeasure and onLayout replace the LinearLayout logic: dots are
 * placed left to right from the top-left corner. The margin after each dot except the last is
 * counted in both passes, so the measured width matches where the last dot ends.
 */
package com.landario.zuogongjiao.app.widget.line

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.annotation.DrawableRes

import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.util.DimenUtils

import kotlin.math.max

/**
 * 高铁/动车 详情 指示器
 */
class GaoLineDetailIndicator : LinearLayout {
    /**
     * Dots in insertion order; the index in this list is the position that currentPosition is
     * compared with.
     */
    private val indicators: MutableList<View> = ArrayList()
    var currentPosition = 0
        set(value) {
            field = value
            indicators.forEachIndexed { index, view ->
                view.setBackgroundResource(normalResId)
                if (currentPosition == index) {
                    view.setBackgroundResource(selectResId)
                }
            }
        }
    private var selectResId = R.drawable.indicator_select
    private var normalResId = R.drawable.indicator

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        initView(context)
    }

    constructor(context: Context, attributes: AttributeSet, defStyleAttr: Int) : super(
        context, attributes,
        defStyleAttr
    ) {
        initView(context)
    }

    private fun initView(context: Context) {
        orientation = HORIZONTAL

    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun setIndicatorData(
        count: Int,
        @DrawableRes selectResId: Int = R.drawable.indicator_select, @DrawableRes normalResId: Int = R.drawable.indicator,
        selectPosition: Int = 0,

    ) {
        this.selectResId = selectResId
        this.normalResId = normalResId

        // The same non-zero count keeps the existing dots and their backgrounds, so selectPosition
        // and new drawables appear only after currentPosition is set. A count of 0 or less removes
        // every dot.
        if (count > 0 && count == indicators.size) {
            return
        }
        indicators.clear()
        removeAllViews()
        for (i in 0 until count) {
            // Inflated with this as parent but not attached, so layoutParams already exists for
            // the margin cast below.
            var indicator = LayoutInflater.from(context).inflate(R.layout.indicator,this, false).apply {
                val params = layoutParams as MarginLayoutParams
                params.rightMargin =
                    DimenUtils.dp2px(
                        this@GaoLineDetailIndicator.context,
                        this@GaoLineDetailIndicator.resources.getDimension(R.dimen.dp_2)
                    )
                // selectPosition only picks the first background; currentPosition is not changed
                // here.
                if (i == selectPosition) {
                    setBackgroundResource(selectResId)
                } else {
                    setBackgroundResource(normalResId)
                }
                layoutParams = params
            }

            indicators.add(indicator)
            addView(indicator)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val childCount = childCount
        var totalWidth = 0
        var maxHeight = 0
        var totalMargin = 0 // 用于累加子View之间的marginEnd
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Margins are counted for every child but the last, even GONE ones, while widths and
            // heights come only from visible children. Example: three visible 6px dots with 4px
            // margins give 18 + 8 = 26.
            if (i < childCount - 1) { // 前一个元素应用marginEnd
                val params = child.layoutParams as? MarginLayoutParams
                totalMargin += params?.rightMargin ?: 0
            }
            if (child.visibility != View.GONE) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec)
                totalWidth += child.measuredWidth
                maxHeight = max(maxHeight, child.measuredHeight)
            }
        }
        val finalWidth = totalWidth + totalMargin
        val finalHeight = maxHeight
        // The specs are used only to measure the children; the size set here is the summed
        // content.
        setMeasuredDimension(finalWidth, finalHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var currentLeft = 0
        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility != View.GONE) {
                child.layout(
                    currentLeft,
                    0,
                    currentLeft + child.measuredWidth,
                    child.measuredHeight
                )
                currentLeft += child.measuredWidth
            }
            // Advances past the margin in the same cases onMeasure counted it, keeping the layout
            // in step with the measured width.
            if (i < childCount - 1) { // 非最后一个元素应用marginEnd
                val params = child.layoutParams as? MarginLayoutParams
                currentLeft += params?.rightMargin ?: 0
            }
        }
    }
}
