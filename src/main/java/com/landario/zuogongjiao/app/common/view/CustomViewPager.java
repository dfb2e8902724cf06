/*
 * Lets a flag switch off finger paging on a ViewPager while leaving the rest of its behaviour
 * unchanged.
 */
package com.landario.zuogongjiao.app.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be switched off (setPagingEnabled), as the main and record screens use it.
 */
public class CustomViewPager extends ViewPager {
    /**
     * True by default, so the pager swipes like a plain ViewPager until setPagingEnabled(false) is
     * called.
     */
    private boolean pagingEnabled = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When disabled, this returns false without calling super, so the pager neither consumes
        // the touch nor starts a drag; setCurrentItem still changes pages from code.
        return pagingEnabled && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting leaves every touch to the child pages, so their own clicks and scrolls
        // keep working while paging is off.
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }
}
