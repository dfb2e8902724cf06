/*
 * Gives a FrameLayout a rounded, optionally bordered background, built from four RoundView
 * attributes read in the constructor. Every change goes through refreshUI, which rewrites one
 * shared GradientDrawable from all stored fields and reattaches it, so each setter keeps the other
 * settings.
 */
package com.landario.zuogongjiao.app.common.view.witget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.landario.zuogongjiao.app.R;

/**
 * 说明: 自定义圆角边框FrameLayout
 */
public class RoundFrameLayout extends FrameLayout {
    private int mBorderWidth = 0;
    private int mBorderColor = 0xff000000;
    private float mRadius = 0;
    private int mBgColor = 0xffffffff;
    /**
     * This one instance is reused on every refresh rather than replaced.
     */
    private GradientDrawable gd = new GradientDrawable();

    public RoundFrameLayout(Context context) {
        this(context, null);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Resources.Theme mTheme = context.getTheme();
        TypedArray typedArray = mTheme.obtainStyledAttributes(attrs, R.styleable.RoundView, defStyleAttr, 0);
        if (typedArray != null) {
            // RoundView 属性下标: 0 背景色, 1 边框色, 2 边框宽度, 3 圆角半径
            mBorderWidth = typedArray.getDimensionPixelSize(2, 0);
            mBorderColor = typedArray.getColor(1, 0xff000000);
            mRadius = typedArray.getDimension(3, 0);
            mBgColor = typedArray.getColor(0, 0xffffffff);
            typedArray.recycle();
            refreshUI();
        }
    }

    /**
     * 刷新界面
     */
    private void refreshUI() {
        gd.setColor(mBgColor);
        gd.setCornerRadius(mRadius);
        // A stroke is added only for a positive width, so the default of 0 gives a borderless
        // shape.
        if (mBorderWidth > 0)
            gd.setStroke(mBorderWidth, mBorderColor);
        setBackground(gd);
    }

    /**
     * Overridden so that a color change keeps the rounded shape instead of putting a plain color
     * background in its place.
     */
    @Override
    public void setBackgroundColor(int bgColor) {
        mBgColor = bgColor;
        refreshUI();
    }

    /**
     * Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
     * IllegalArgumentException for other strings.
     */
    public void setBackgroundColor(String bgColor) {
        setBackgroundColor(Color.parseColor(bgColor));
    }

    /**
     * The radius is in pixels, so 8 gives 8 px corners at any screen density.
     */
    public void setRadius(int radius) {
        mRadius = radius;
        refreshUI();
    }
}
