/*
 * An AppCompatTextView with a rounded, optionally bordered background. Fill color, border color,
 * border width and radius come from layout attributes. Every setter stores its value and calls
 * initBackground(), which replaces the background with a new GradientDrawable built from all four
 * fields, so successive changes combine rather than overwrite one another.
 */
package com.landario.zuogongjiao.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.landario.zuogongjiao.app.R;

/**
 * 自定义TextView圆角大小、控制内部颜色、边框颜色
 */
public class RoundTextView extends AppCompatTextView {
    //边框
    private int mBorderColor = Color.parseColor("#ffffff");
    private int mBorderWidth = 0;
    //圆角大小
    private float mRadius = 0;
    //内部颜色
    private int mBgColor = Color.parseColor("#ffffff");


    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * As in the layout version, indices 0 to 3 are positions in R.styleable.RoundTextView. Missing
     * attributes fall back to a white fill, a black border, and zero width and radius.
     */
    public RoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //获取布局中单个属性
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RoundTextView, defStyleAttr, 0);
        if (a != null) {
            mBorderWidth = a.getDimensionPixelSize(2, 0);
            mBorderColor = a.getColor(1, Color.BLACK);
            mRadius = a.getDimension(3, 0);
            mBgColor = a.getColor(0, Color.WHITE);
            //释放TypedArray
            a.recycle();
            initBackground();
        }
    }

    /**
     * The drawable is built from scratch each time, so a radius set in XML survives a later color
     * or width change.
     */
    private void initBackground() {
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(mBgColor);
        gd.setCornerRadius(mRadius);
        // The border only applies to positive widths, so setBorderWidth(0) removes it on the next
        // rebuild.
        if (mBorderWidth > 0) {
            gd.setStroke(mBorderWidth, mBorderColor);
        }
        setBackground(gd);
    }


    @Override
    public void setBackgroundColor(int bgColor) {
        mBgColor = bgColor;
        initBackground();
    }

    public void setBackgroundColor(String bgColor) {
        setBackgroundColor(Color.parseColor(bgColor));
    }

    public void setBorderColor(int borderColor) {
        mBorderColor = borderColor;
        initBackground();
    }
    public void setBorderColor(String borderColor) {
        mBorderColor = Color.parseColor(borderColor);
        initBackground();
    }

    public void setBorderWidth(int mBorderWidth) {
        this.mBorderWidth = mBorderWidth;
        initBackground();
    }
}
