// Stand-in for the FF ad SDK (com.dordevel.ffadsdk): a frame layout that keeps where the last touch went down and up.
package com.dordevel.ffadsdk.FFCore.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class FFFrameLayout extends FrameLayout {
    private float downx;
    private float downy;
    private float upx;
    private float upy;

    public FFFrameLayout(Context context) {
        super(context);
    }

    public FFFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FFFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downx = ev.getX();
            downy = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            upx = ev.getX();
            upy = ev.getY();
        }
        return super.onInterceptTouchEvent(ev);
    }

    public float getDownx() {
        return downx;
    }

    public float getDowny() {
        return downy;
    }

    public float getUpx() {
        return upx;
    }

    public float getUpy() {
        return upy;
    }
}
