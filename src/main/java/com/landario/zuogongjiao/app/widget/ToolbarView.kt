/*
 * Builds a title bar from a layout, styling it from XML attributes and routing taps on its back
 * icon and right-hand text to caller-supplied lambdas. The two-argument constructor calls
 * initViews, which inflates the layout, reads the styled attributes, fills the title, right text
 * and background, and wires both click listeners. The listener fields are read at tap time, so
 * setting them after inflation still takes effect. setTitleText and setBgColor change the inflated
 * views afterwards.
 */
package com.landario.zuogongjiao.app.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ext.setVisibleOrGone

class ToolbarView : FrameLayout {

    constructor(context: Context) : super(context)
    /**
     * This is the constructor Android's layout inflater calls with XML attributes, and it is the
     * one that runs initViews.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    private var tvTitle: TextView? = null
    private var mOnRightClickListener: (() -> Unit)? = null
    fun setOnRightClickListener(l: () -> Unit) {
        mOnRightClickListener = l
    }

    private var mOnBackClickListener: (() -> Unit)? = null
    fun setOnBackClickListener(l: () -> Unit) {
        mOnBackClickListener = l
    }

    private var mRootView: View? = null
    private fun initViews(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(
            R.layout.widget_tool_bar_view,
            this,
            true
        )
        tvTitle = findViewById(R.id.tvTitle)
        val ivBack = findViewById<ImageView>(R.id.ivBack)
        // The numeric indices are positions in R.styleable.ToolbarView: 0 is the background colour
        // (white by default), 1 the right text, 2 whether the right text shows (hidden by default)
        // and 3 the title.
        val array = context.obtainStyledAttributes(attrs, R.styleable.ToolbarView)
        val bgColor = array.getColor(0, Color.parseColor("#ffffff"))
        val title = array.getString(3) ?: ""
        val isShowRight = array.getBoolean(2, false)
        val rightTxt = array.getString(1)?:""
        val tvRight = findViewById<TextView>(R.id.tvRight)
        mRootView = findViewById<View>(R.id.view_top_root)
        mRootView?.setBackgroundColor(bgColor)
        tvRight.setVisibleOrGone(isShowRight)
        tvRight.text = rightTxt
        //设置标题和背景或者控件
        tvTitle?.text = title
        tvRight.setOnClickListener {
            mOnRightClickListener?.invoke()
        }
        // With no back listener set, the toolbar closes its host only when the context is itself
        // an Activity; otherwise the tap does nothing.
        ivBack.setOnClickListener {
            if(mOnBackClickListener!=null){
                mOnBackClickListener?.invoke()
            }else if (context is Activity){
                context.finish()
            }
        }
        // Recycled last because every attribute read above must finish before the TypedArray is
        // released.
        array.recycle()
    }

    fun setTitleText(title:String?){
        tvTitle?.text = title
    }

    /**
     * Takes a colour string such as "#ff0000"; Color.parseColor throws IllegalArgumentException on
     * a string it cannot parse.
     */
    fun setBgColor(color:String){
        mRootView?.setBackgroundColor(Color.parseColor(color))
    }
}
