/*
 * A LinearLayoutCompat whose background is a GradientDrawable built from layout attributes: fill
 * color, corner radius and an optional border. The constructor reads the attributes and calls
 * setBackground() once. Later setters either rebuild the drawable or, for the fill color, recolor
 * the one already installed.
 */
package com.landario.zuogongjiao.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.landario.zuogongjiao.app.R;

public class RoundLinearLayout extends LinearLayoutCompat {
    //边框
    private int mBorderWidth = 0;
    private int mBorderColor = 0;
    //圆角大小
    private float mRadius = 0;
    //内部颜色
    private int mBgColor = Color.parseColor("#000000");

    public RoundLinearLayout(Context context) {
        this(context, null);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The numeric indices passed to the getters are positions in R.styleable.RoundLinearLayout, so
     * reordering that attribute declaration changes which field each value lands in. Missing
     * attributes fall back to a white fill, a black border, and zero width and radius.
     */
    public RoundLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //获取布局中单个属性
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RoundLinearLayout, defStyleAttr, 0);
        if (a != null) {
            mBorderWidth = a.getDimensionPixelSize(2, 0);
            mBorderColor = a.getColor(1, Color.BLACK);
            mRadius = a.getDimension(3, 0);
            mBgColor = a.getColor(0, Color.WHITE);
            //释放TypedArray
            a.recycle();
            setBackground();
        }
    }

    public void setBackground() {
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(mBgColor);
        gd.setCornerRadius(mRadius);
        // A zero width leaves the shape unstroked, so a border color set on its own draws nothing.
        if (mBorderWidth > 0) {
            gd.setStroke(mBorderWidth, mBorderColor);
        }
        setBackground(gd);
    }


    @Override
    public void setBackgroundColor(int bgColor) {
        mBgColor = bgColor;
        // Expects the current background to be the GradientDrawable installed by setBackground();
        // only its color changes, so the radius and border stay as they were.
        GradientDrawable gd = (GradientDrawable) getBackground();
        gd.setColor(bgColor);
    }

    public void setBackgroundColor(String bgColor) {
        setBackgroundColor(Color.parseColor(bgColor));
    }

    public void setBorderColor(String borderColor) {
        mBorderColor = Color.parseColor(borderColor);
        setBackground();
    }

    public void setRadius(int r) {
        this.mRadius = r;
        setBackground();
    }
}
