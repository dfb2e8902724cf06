/*
 * Gives a LinearLayoutCompat a rounded, optionally bordered background, built from four RoundView
 * attributes read in the constructor. setBackground() and setRadius build a new GradientDrawable
 * from the stored fields, while setBackgroundColor only recolors the drawable that is currently
 * attached.
 */
package com.landario.zuogongjiao.app.common.view.witget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.landario.zuogongjiao.app.R;

/**
 * 说明: 自定义圆角边框LinearLayout
 */
public class RoundLinearLayout extends LinearLayoutCompat {
    private int mBorderWidth = 0;
    private int mBorderColor = 0x000000;
    private float mRadius = 0;
    private int mBgColor = 0xffffffff;

    public RoundLinearLayout(Context context) {
        this(context, null);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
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
            setBackground();
        }
    }

    /**
     * Each call replaces the background with a fresh drawable, so any color applied through
     * setBackgroundColor is replaced by mBgColor.
     */
    public void setBackground() {
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(mBgColor);
        gd.setCornerRadius(mRadius);
        // A stroke is added only for a positive width.
        if (mBorderWidth > 0)
            gd.setStroke(mBorderWidth, mBorderColor);
        setBackground(gd);
    }

    /**
     * Recolors in place without updating mBgColor, so a later setRadius rebuilds the drawable with
     * mBgColor. The current background must be a GradientDrawable, or the cast throws
     * ClassCastException.
     */
    @Override
    public void setBackgroundColor(int bgColor) {
        GradientDrawable gd = (GradientDrawable) getBackground();
        gd.setColor(bgColor);
    }

    /**
     * Color.parseColor throws IllegalArgumentException for strings it cannot parse.
     */
    public void setBackgroundColor(String bgColor) {
        setBackgroundColor(Color.parseColor(bgColor));
    }

    /**
     * The radius is in pixels and is stored before the rebuild, so the new drawable uses it.
     */
    public void setRadius(int radius) {
        mRadius = radius;
        setBackground();
    }
}
