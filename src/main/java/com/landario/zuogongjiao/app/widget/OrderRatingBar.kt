/*
 * Five-star rating control whose stars and optional text labels light up from the first star up to
 * the chosen one. Two styled attributes decide at construction whether the labels show and whether
 * tapping a star sets the rating. setStart sets the rating from code, and getStartLevel reads back
 * the stored level. setUiStyle is the one place that updates both the selection state and level.
 */
package com.landario.zuogongjiao.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.landario.baselibrary.ext.view.visibleOrGone
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.WidgetOrderRatingBarBinding

/**
 * 评分星级
 */
class OrderRatingBar @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = -1
) :
    FrameLayout(context, attributes, defStyleAttr) {

    private var binding: WidgetOrderRatingBarBinding? = null
    /**
     * Both flags stay true when the view is created without attributes; with attributes, each
     * defaults to false unless it is set.
     */
    private var clicked = true //是否可以点击
    private var tvShow = true //是否显示文字
    /**
     * Starts at 1 even though no star is selected until a tap or setStart.
     */
    private var level = 1

    init {
        initView(context, attributes)
    }

    private fun initView(context: Context, attributes: AttributeSet?) {
        attributes?.also {
            val typeArray = context.obtainStyledAttributes(it, R.styleable.OrderRatingBar)
            // Indexes 1 and 0 are positions within R.styleable.OrderRatingBar, so the attribute
            // order in that styleable decides which flag each one fills.
            tvShow = typeArray.getBoolean(1, false)
            clicked = typeArray.getBoolean(0, false)
            typeArray.recycle()
        }

        // Inflated without attaching, then added once through addView below.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.widget_order_rating_bar,
            this,
            false
        )

        binding?.apply {
            //设置文字是否可见
            tvOne.visibleOrGone(tvShow)
            tvTwo.visibleOrGone(tvShow)
            tvThree.visibleOrGone(tvShow)
            tvFour.visibleOrGone(tvShow)
            tvFive.visibleOrGone(tvShow)
            // When clicked is false, no listeners are set, so the stars only change through
            // setStart.
            if (clicked) {
                ivStartOne.setOnClickListener {
                    setUiStyle(1)
                }
            }
            if (clicked) {
                ivStartTwo.setOnClickListener {
                    setUiStyle(2)
                }
            }
            if (clicked) {
                ivStartThree.setOnClickListener {
                    setUiStyle(3)
                }
            }
            if (clicked) {
                ivStartFour.setOnClickListener {
                    setUiStyle(4)
                }
            }
            if (clicked) {
                ivStartFive.setOnClickListener {
                    setUiStyle(5)
                }
            }
        }
        addView(binding?.root)
    }

    private fun setUiStyle(position: Int) {
        binding?.apply {
            // Every star and label up to position is selected and the rest cleared; e.g. 3 selects
            // the first three.
            ivStartOne.isSelected = position >= 1
            ivStartTwo.isSelected = position >= 2
            ivStartThree.isSelected = position >= 3
            ivStartFour.isSelected = position >= 4
            ivStartFive.isSelected = position >= 5
            tvOne.isSelected = position >= 1
            tvTwo.isSelected = position >= 2
            tvThree.isSelected = position >= 3
            tvFour.isSelected = position >= 4
            tvFive.isSelected = position >= 5
            level = position
        }

    }

    fun setStart(position: Int) {
        // A stored out-of-range value is overwritten by setUiStyle(1), so setStart(0) and
        // setStart(7) both end with one star and getStartLevel returning 1.
        if (position < 1) {
            level = position
            setUiStyle(1)
            return
        }
        level = position
        if(position>5){
            setUiStyle(1)
            return
        }
        setUiStyle(position)
    }
    fun getStartLevel(): Int {
        return level
    }
}
