/*
 * Gives a text view a rounded, optionally bordered background, built from four RoundView
 * attributes read in the constructor. Each setter updates one field and calls initBackground,
 * which builds a new GradientDrawable from all four fields. Settings therefore build up, and the
 * text itself is not affected.
 */
package com.landario.zuogongjiao.app.common.view.witget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.landario.zuogongjiao.app.R;

/**
 * 说明: 自定义圆角边框TextView
 */
public class RoundTextView extends AppCompatTextView {
    private int mBorderColor=Color.parseColor("#ffffff");
    private int mBorderWidth = 0;
    private float mRadius = 0;
    private int mBgColor = Color.parseColor("#ffffff");

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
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
            initBackground();
        }
    }

    /**
     * Builds a new drawable on every call, so a change to any field shows only after this runs.
     */
    private void initBackground() {
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(mBgColor);
        gd.setCornerRadius(mRadius);
        // A stroke is added only for a positive width, so setBorderWidth(0) removes the border on
        // the rebuild.
        if (mBorderWidth > 0)
            gd.setStroke(mBorderWidth, mBorderColor);
        setBackground(gd);
    }

    /**
     * Overridden so that a color change keeps the rounded shape and border instead of putting a
     * plain color background in its place.
     */
    @Override
    public void setBackgroundColor(int bgColor) {
        this.mBgColor = bgColor;
        initBackground();
    }

    /**
     * Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
     * IllegalArgumentException for other strings.
     */
    public void setBackgroundColor(String bgColor) {
        setBackgroundColor(Color.parseColor(bgColor));
    }

    public void setBorderColor(int borderColor) {
        this.mBorderColor = borderColor;
        initBackground();
    }

    /**
     * The width is in pixels.
     */
    public void setBorderWidth(int borderWidth) {
        this.mBorderWidth = borderWidth;
        initBackground();
    }
}
