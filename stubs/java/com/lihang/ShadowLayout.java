// Stand-in for ShadowLayout (com.lihang): a FrameLayout drawn on a rounded background of the layout colour
// (white by default) with a small elevation shadow.
package com.lihang;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    private final GradientDrawable background = new GradientDrawable();

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        background.setColor(Color.WHITE);
        setBackground(background);
        setElevation(2 * context.getResources().getDisplayMetrics().density);
    }

    /** Corner radius in pixels. */
    public void setCornerRadius(int radius) {
        background.setCornerRadius(radius);
        invalidate();
    }

    public void setLayoutBackground(int color) {
        background.setColor(color);
        invalidate();
    }
}
