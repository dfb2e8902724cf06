/*
 * Display-only five-star rating: setStart selects stars from the first up to the given value, with
 * no tap handling, and getStartLevel returns the level that was last shown.
 */
package com.landario.zuogongjiao.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.WidgetOrderRatingBarOneBinding

/**
 * 评分星级
 */
class OrderRatingBarOne @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = -1
) :
    FrameLayout(context, attributes, defStyleAttr) {

    private var binding: WidgetOrderRatingBarOneBinding? = null
    /**
     * Reads 1 before any setStart even though no star is selected yet.
     */
    private var level = 1

    init {
        initView(context, attributes)
    }

    private fun initView(context: Context, attributes: AttributeSet?) {

        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.widget_order_rating_bar_one,
            this,
            false
        )
        addView(binding?.root)
    }

    private fun setUiStyle(position: Int) {
        binding?.apply {
            // Selects stars 1 through position and clears the rest; level is updated by this same
            // call.
            ivStartOne.isSelected = position >= 1
            ivStartTwo.isSelected = position >= 2
            ivStartThree.isSelected = position >= 3
            ivStartFour.isSelected = position >= 4
            ivStartFive.isSelected = position >= 5
            level = position
        }

    }

    fun setStart(position: Int) {
        // Values below 1 or above 5 both show one star and store 1; e.g. setStart(9) leaves
        // getStartLevel returning 1.
        if (position < 1) {
            setUiStyle(1)
            return
        }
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
