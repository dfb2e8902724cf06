/*
 * A bottom tab bar for a home screen: it inflates a data-binding layout into itself, puts
 * single-click listeners on five tab views, and reports each tap through a HomeTabType callback.
 * Tapping the home tab swaps its icon group for a refresh icon and spins that icon once, reporting
 * START, then END or CANCEL, through a second callback. Tapping any other tab cancels the spin,
 * which brings the home icon back. Clicks do not change the highlight; callers pass the tab to
 * mark to initUiState. refUIStyle reloads icons and text colors from skin resources and falls back
 * to bundled drawables and fixed colors.
 */
package com.landario.zuogongjiao.app.widget.home

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.landario.baselibrary.ext.view.gone
import com.landario.baselibrary.ext.view.visible
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.WidgetHomeBottomViewBinding
import com.landario.zuogongjiao.app.ext.setOnSingleClickListener
import com.landario.zuogongjiao.app.ext.setViewHeightAndWidth
import com.landario.zuogongjiao.app.util.DimenUtils
import com.landario.zuogongjiao.app.util.SkinUtils

/**
 * All three constructors run initView, so the binding is inflated and the listeners are attached
 * before any public method can be called.
 */
class HomeBottomTabView : FrameLayout {

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        initView(context)
    }

    constructor(
        context: Context, attributes: AttributeSet, defStyleAttr: Int
    ) : super(context, attributes, defStyleAttr) {
        initView(context)
    }

    /**
     * Set in initView. Every access uses a safe call, so a missing binding turns each UI call into
     * a no-op instead of a crash.
     */
    private var bottomViewBinding: WidgetHomeBottomViewBinding? = null

    /**
     * The tab objects below are nested in HomeBottomTabView, not in this sealed class, so callers
     * write HomeBottomTabView.HOME and so on.
     */
    sealed class HomeTabType {}

    //首页
    object HOME : HomeTabType()

    //直播
    object LIVE : HomeTabType()

    //消息
    object MESSAGE : HomeTabType()

    //我的
    object MINE : HomeTabType()

    //扫码
    object SCAN : HomeTabType()

    /**
     * These are the stages of the home refresh spin that onClickRef receives.
     */
    sealed class HomeRefType {}

    //启动
    object START : HomeRefType()


    //取消
    object CANCEL : HomeRefType()

    //完成
    object END : HomeRefType()



    /**
     * Starts as HOME, which initView uses for the first highlight. Each tab click overwrites it.
     */
    private var selectType: HomeTabType = HOME
    private var onClick: ((HomeTabType) -> Unit)? = null

    /**
     * Holds the most recent spin so that clicks on other tabs can cancel it. Each home tap
     * replaces the reference with a new animator.
     */
    private var rotationAnimator: ObjectAnimator? = null

    private var onClickRef: ((HomeRefType) -> Unit)? = null

    /**
     * The layout is inflated with attachToRoot set to false and then added with addView, so the
     * binding root becomes this FrameLayout's only child.
     */
    private fun initView(context: Context) {
        bottomViewBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.widget_home_bottom_view, this, false
        )

        addView(bottomViewBinding?.root)

        initUiState(selectType)

        initEvent()
    }


    private fun initEvent() {
        // onClick(HOME) runs before the spin starts, so the tab listener always hears about the
        // tap before onClickRef receives START.
        bottomViewBinding?.viewHome?.setOnSingleClickListener {
            selectType = HOME
            onClick?.invoke(HOME)
            // 隐藏首页图标，显示刷新图标并开始旋转
            bottomViewBinding?.gpHome?.gone()
            bottomViewBinding?.gpHomeRef?.visible()
            startRefAnimation()
        }
        bottomViewBinding?.viewLiving?.setOnSingleClickListener {
            selectType = LIVE
            onClick?.invoke(LIVE)
            // On a running spin, cancel fires onAnimationCancel and then, by the Animator
            // contract, onAnimationEnd. onClickRef therefore gets CANCEL followed by END. When no
            // spin has been created yet, the safe call skips this.
            rotationAnimator?.cancel()
        }
        // Scan has no selectable icon or text pair, so a later initUiState(SCAN) leaves all four
        // tabs unhighlighted.
        bottomViewBinding?.ivScanCode?.setOnSingleClickListener {
            selectType = SCAN
            onClick?.invoke(SCAN)
            rotationAnimator?.cancel()

        }
        bottomViewBinding?.viewMessage?.setOnSingleClickListener {
            selectType = MESSAGE
            onClick?.invoke(MESSAGE)
            rotationAnimator?.cancel()
        }
        bottomViewBinding?.viewMine?.setOnSingleClickListener {
            selectType = MINE
            onClick?.invoke(MINE)
            rotationAnimator?.cancel()
        }

    }

    /**
     * A new animator is built on every home tap. It turns the icon once from 0 to 360 degrees with
     * no repeat, so END arrives about 1000 ms after START unless another tab cancels the spin
     * first.
     */
    private fun startRefAnimation() {
        bottomViewBinding?.ivHomeRef?.apply {
            // 创建一个ObjectAnimator来旋转ImageView
           rotationAnimator = ObjectAnimator.ofFloat(this, View.ROTATION, 0f, 360f).apply {
                duration = 1000 // 动画时长1000毫秒
                interpolator = AccelerateDecelerateInterpolator() // 加速减速插值器
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        onClickRef?.invoke(START)
                    }

                    // Restores the normal home icon group once the single turn finishes.
                    override fun onAnimationEnd(animation: Animator) {
                        bottomViewBinding?.gpHome?.visible()
                        bottomViewBinding?.gpHomeRef?.gone()
                        onClickRef?.invoke(END)
                    }

                    // Cancel restores the icons as well. Because onAnimationEnd also runs after a
                    // cancel, the icons are restored twice, and the visible end state is the same.
                    override fun onAnimationCancel(animation: Animator) {
                        bottomViewBinding?.gpHome?.visible()
                        bottomViewBinding?.gpHomeRef?.gone()
                        onClickRef?.invoke(CANCEL)
                    }

                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }
            // 启动动画
            rotationAnimator?.start()
        }
    }

    /**
     * Sets isSelected on the four icon and text pairs. The text colors come from the
     * state_selected ColorStateList built in refUIStyle, so this choice decides which label is
     * drawn in the selected color. For example, MESSAGE marks only ivMessage and tvMessage, while
     * SCAN clears all four pairs.
     */
    fun initUiState(type: HomeTabType) {
        when (type) {
            is HOME -> {
                bottomViewBinding?.ivHome?.isSelected = true
                bottomViewBinding?.tvHome?.isSelected = true

                bottomViewBinding?.ivLiving?.isSelected = false
                bottomViewBinding?.tvLiving?.isSelected = false

                bottomViewBinding?.ivMessage?.isSelected = false
                bottomViewBinding?.tvMessage?.isSelected = false

                bottomViewBinding?.ivMine?.isSelected = false
                bottomViewBinding?.tvMine?.isSelected = false
            }

            LIVE -> {
                bottomViewBinding?.ivHome?.isSelected = false
                bottomViewBinding?.tvHome?.isSelected = false

                bottomViewBinding?.ivLiving?.isSelected = true
                bottomViewBinding?.tvLiving?.isSelected = true

                bottomViewBinding?.ivMessage?.isSelected = false
                bottomViewBinding?.tvMessage?.isSelected = false

                bottomViewBinding?.ivMine?.isSelected = false
                bottomViewBinding?.tvMine?.isSelected = false
            }

            SCAN -> {
                bottomViewBinding?.ivHome?.isSelected = false
                bottomViewBinding?.tvHome?.isSelected = false

                bottomViewBinding?.ivLiving?.isSelected = false
                bottomViewBinding?.tvLiving?.isSelected = false

                bottomViewBinding?.ivMessage?.isSelected = false
                bottomViewBinding?.tvMessage?.isSelected = false

                bottomViewBinding?.ivMine?.isSelected = false
                bottomViewBinding?.tvMine?.isSelected = false
            }

            is MESSAGE -> {
                bottomViewBinding?.ivHome?.isSelected = false
                bottomViewBinding?.tvHome?.isSelected = false

                bottomViewBinding?.ivLiving?.isSelected = false
                bottomViewBinding?.tvLiving?.isSelected = false

                bottomViewBinding?.ivMessage?.isSelected = true
                bottomViewBinding?.tvMessage?.isSelected = true

                bottomViewBinding?.ivMine?.isSelected = false
                bottomViewBinding?.tvMine?.isSelected = false
            }

            is MINE -> {
                bottomViewBinding?.ivHome?.isSelected = false
                bottomViewBinding?.tvHome?.isSelected = false

                bottomViewBinding?.ivLiving?.isSelected = false
                bottomViewBinding?.tvLiving?.isSelected = false

                bottomViewBinding?.ivMessage?.isSelected = false
                bottomViewBinding?.tvMessage?.isSelected = false

                bottomViewBinding?.ivMine?.isSelected = true
                bottomViewBinding?.tvMine?.isSelected = true
            }
        }
    }


    /**
     * Only one tab listener is kept, and a new call replaces the previous one.
     */
    fun setOnClick(click: ((HomeTabType) -> Unit)) {
        onClick = click
    }

    /**
     * Passing null removes the refresh listener, after which spin stages are no longer reported.
     */
    fun setOnClickRef(onClickRef: ((HomeRefType) -> Unit)?) {
        this.onClickRef = onClickRef
    }

    /**
     * When false, isVisible sets the view to GONE rather than INVISIBLE, so it takes no space in
     * the layout.
     */
    fun showRead(show: Boolean) {
        bottomViewBinding?.viewRead?.isVisible = show
    }

    /**
     * Each skin value is looked up separately. When a lookup yields null, that item alone falls
     * back, to a fixed hex color or a bundled resource, so a partial skin can mix skinned and
     * default items.
     */
    fun refUIStyle() {
        val selectedColor = SkinUtils.getSkinResources(context)?.let {
            SkinUtils.run { it.getSkinColor(context, "tv_bottom_home_0086FF") }
        } ?: Color.parseColor("#0086FF")
        val defaultColor = SkinUtils.getSkinResources(context)?.let {
            SkinUtils.run { it.getSkinColor(context, "tv_bottom_home_888888") }
        } ?: Color.parseColor("#888888")
        //切换颜色
        val colorStateList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_selected),  // 选中状态
                intArrayOf()  // 默认状态
            ), intArrayOf(selectedColor, defaultColor)
        )
        //切换图标
        bottomViewBinding?.apply {
            // A skinned icon gets a 38 by 38 dp box and a bundled fallback gets 26 by 26 dp, so
            // tab sizes depend on whether the skin supplies each drawable.
            val homeDrawable = SkinUtils.getSkinResources(context)?.let {
                SkinUtils.run { it.getSkinDrawable(context, "home_tab_home_select") }
            }
            if (homeDrawable != null) {
                ivHome.setViewHeightAndWidth(DimenUtils.dp2px(context, 38.0f), DimenUtils.dp2px(context, 38.0f))
                bottomViewBinding?.ivHome?.setImageDrawable(homeDrawable)
            } else {
                ivHome.setViewHeightAndWidth(DimenUtils.dp2px(context, 26.0f), DimenUtils.dp2px(context, 26.0f))
                bottomViewBinding?.ivHome?.setImageResource(R.drawable.home_tab_home_select)
            }
            // The refresh icon is always 26 dp, whether or not the home tab is skinned.
            ivHomeRef.setViewHeightAndWidth(DimenUtils.dp2px(context, 26.0f), DimenUtils.dp2px(context, 26.0f))
            val livingDrawable = SkinUtils.getSkinResources(context)?.let {
                SkinUtils.run { it.getSkinDrawable(context, "home_tab_living_select") }
            }
            if (livingDrawable != null) {
                ivLiving.setViewHeightAndWidth(DimenUtils.dp2px(context, 38.0f), DimenUtils.dp2px(context, 38.0f))
                bottomViewBinding?.ivLiving?.setImageDrawable(livingDrawable)
            } else {
                ivLiving.setViewHeightAndWidth(DimenUtils.dp2px(context, 26.0f), DimenUtils.dp2px(context, 26.0f))
                bottomViewBinding?.ivLiving?.setImageResource(R.drawable.home_tab_living_select)
            }
            val messageDrawable = SkinUtils.getSkinResources(context)?.let {
                SkinUtils.run { it.getSkinDrawable(context, "home_tab_message_select") }
            }
            if (messageDrawable != null) {
                ivMessage.setViewHeightAndWidth(DimenUtils.dp2px(context, 38.0f), DimenUtils.dp2px(context, 38.0f))
                bottomViewBinding?.ivMessage?.setImageDrawable(messageDrawable)
            } else {
                ivMessage.setViewHeightAndWidth(DimenUtils.dp2px(context, 26.0f), DimenUtils.dp2px(context, 26.0f))
                bottomViewBinding?.ivMessage?.setImageResource(R.drawable.home_tab_message_select)
            }
            val mineDrawable = SkinUtils.getSkinResources(context)?.let {
                SkinUtils.run { it.getSkinDrawable(context, "home_tab_mine_select") }
            }
            if (mineDrawable != null) {
                ivMine.setViewHeightAndWidth(DimenUtils.dp2px(context, 38.0f), DimenUtils.dp2px(context, 38.0f))
                bottomViewBinding?.ivMine?.setImageDrawable(mineDrawable)
            } else {
                ivMine.setViewHeightAndWidth(DimenUtils.dp2px(context, 26.0f), DimenUtils.dp2px(context, 26.0f))
                bottomViewBinding?.ivMine?.setImageResource(R.drawable.home_tab_mine_select)
            }
            // The scan icon only has its image swapped; its size is left as the layout sets it.
            val scanCodeDrawable = SkinUtils.getSkinResources(context)?.let {
                SkinUtils.run { it.getMipmap(context, "iv_scan_code") }
            }
            if (scanCodeDrawable != null) {
                ivScanCode.setImageDrawable(scanCodeDrawable)
            } else {
                ivScanCode.setImageResource(R.mipmap.iv_scan_code)
            }

            tvHome.setTextColor(colorStateList)
            tvLiving.setTextColor(colorStateList)
            tvMessage.setTextColor(colorStateList)
            tvMine.setTextColor(colorStateList)

            // Inside apply, requestLayout resolves to this view, not the binding, and it
            // re-measures the bar after the icon sizes above change.
            requestLayout()
        }
    }


}
