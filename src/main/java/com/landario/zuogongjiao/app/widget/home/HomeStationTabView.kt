/*
 * Shows a switch between a nearby-stations tab and a line tab, plus a separate inverting control,
 * and reports taps through one callback. Construction inflates the bound layout, sets the text
 * sizes and selects STATION. A tap on either tab calls setUIState before the callback, so the
 * stored type and the tab look already match the value passed out. The inverting control only
 * reports CHANGE and leaves the selection alone.
 */
package com.landario.zuogongjiao.app.widget.home

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.WidegetHomeStationTabViewBinding
import com.landario.zuogongjiao.app.ext.setStyleTextSize
import com.landario.zuogongjiao.app.ext.setOnSingleClickListener
import com.landario.baselibrary.ext.view.visibleOrGone
import com.landario.zuogongjiao.app.util.DimenUtils

/**
 * 就近，线路站点切换
 */
class HomeStationTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Binding for the inflated layout; every method reaches the views through it with a null-safe
     * apply.
     */
    private var inflate: WidegetHomeStationTabViewBinding? = null
    /**
     * Last state given to setUIState; tab taps pass it to the callback right after updating it.
     */
    private var type: HomeStationTab = STATION
    /**
     * Null until setOnClick is called, so earlier taps still switch the tabs but report nothing.
     */
    private var onClick: ((HomeStationTab) -> Unit)? = null

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        // The root is inflated unattached and then added once by the addView call below.
        inflate = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.wideget_home_station_tab_view, this, false
        )
        addView(inflate?.root)
        setTextViewSize()
        // Starts with the default STATION, so the nearby tab is selected and bold when first
        // shown.
        setUIState(type)
        initEvent()
    }

    fun setTextViewSize() {
        // Each view gets two values from DimenUtils.sp2px: 15 and 19 for the two tabs, 12 and 15
        // for the inverting label.
        inflate?.apply {
            tvHomeNearStation.setStyleTextSize(
                DimenUtils.sp2px(context, 15f),
                DimenUtils.sp2px(context, 19f)
            )
            tvHomeLine.setStyleTextSize(
                DimenUtils.sp2px(context, 15f),
                DimenUtils.sp2px(context, 19f)
            )
            tvInverting.setStyleTextSize(
                DimenUtils.sp2px(context, 12f),
                DimenUtils.sp2px(context, 15f)
            )
        }
    }

    private fun initEvent() {
        inflate?.apply {
            tvHomeLine.setOnSingleClickListener {
                setUIState(LINE)
                onClick?.invoke(type)
            }
            tvHomeNearStation.setOnSingleClickListener {
                setUIState(STATION)
                onClick?.invoke(type)
            }
            // Reports CHANGE without calling setUIState, so type and the tab look stay as they
            // were.
            viewInverting.setOnSingleClickListener {
                onClick?.invoke(CHANGE)
            }
        }
    }

    /**
     * 设置UI状态
     */
    fun setUIState(type: HomeStationTab) {
        this.type = type
        // STATION and LINE mirror each other: the chosen tab is selected and bold with its
        // indicator view VISIBLE, and the other is unselected, normal and INVISIBLE, so it keeps
        // its space. CHANGE stores the type but changes no view.
        when (type) {
            is STATION -> {
                inflate?.apply {
                    tvHomeNearStation.run {
                        this.isSelected = true
                        setTypeface(null, Typeface.BOLD)
                    }
                    viewStation.visibility = VISIBLE
                    tvHomeLine.run {
                        this.isSelected = false
                        setTypeface(null, Typeface.NORMAL)
                    }
                    viewLine.visibility = INVISIBLE
                }
            }
            is LINE -> {
                inflate?.apply {
                    tvHomeNearStation.run {
                        this.isSelected = false
                        setTypeface(null, Typeface.NORMAL)
                    }
                    viewStation.visibility = INVISIBLE
                    tvHomeLine.run {
                        this.isSelected = true
                        setTypeface(null, Typeface.BOLD)
                    }
                    viewLine.visibility = VISIBLE
                }
            }
            is CHANGE -> {}
        }
    }

    /**
     * Shows or hides the three inverting views together through visibleOrGone.
     */
    fun setViewInvertingState(visibleOrGone: Boolean) {
        inflate?.apply {
            viewInverting.visibleOrGone(visibleOrGone)
            tvInverting.visibleOrGone(visibleOrGone)
            ivInverting.visibleOrGone(visibleOrGone)
        }
    }

    fun setOnClick(click: (HomeStationTab) -> Unit) {
        onClick = click
    }

    /**
     * The three values are singletons, so the when in setUIState matches them with is checks and
     * covers every case without an else.
     */
    sealed class HomeStationTab

    object STATION : HomeStationTab()

    object LINE : HomeStationTab()

    object CHANGE : HomeStationTab()

}
