/*
 * A clickable text span that draws its text red with no underline and passes taps on to a listener
 * set through setOnClick; with no listener set, taps do nothing.
 */
package com.landario.zuogongjiao.app.module.firstinto;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 功能描述:自定义点击
 */
public class MyClickText extends ClickableSpan {

    private View.OnClickListener mClick;

    @Override
    public void updateDrawState(TextPaint ds) {
        // The default styling is applied first, and the color and underline are then overridden.
        super.updateDrawState(ds);
        //设置文字颜色
        ds.setColor(Color.RED);
        //设置下划线
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        if (mClick != null) {
            mClick.onClick(widget);
        }
    }

    public void setOnClick(View.OnClickListener onClick) {
        mClick = onClick;
    }
}
