/*
 * Each scroll change is checked against the top of the content and the bottom of the first child.
 * The listener, set through setScanScrollChangedListener, hears which end the scroll reached, and
 * it hears it again on every further scroll change that stays at that end.
 */
package com.landario.zuogongjiao.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView that tells a listener when its content has been scrolled to the bottom or back to the top.
 */
public class SmartScrollView extends ScrollView {

    public interface ISmartScrollChangedListener {
        void onScrolledToBottom();

        void onScrolledToTop();
    }

    private ISmartScrollChangedListener mSmartScrollChangedListener;

    public SmartScrollView(Context context) {
        super(context);
    }

    public SmartScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScanScrollChangedListener(ISmartScrollChangedListener listener) {
        mSmartScrollChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mSmartScrollChangedListener == null) {
            return;
        }
        // The top is tested first, so content shorter than the view reports the top, not the
        // bottom, at scroll 0.
        if (getScrollY() == 0) {
            mSmartScrollChangedListener.onScrolledToTop();
        } else if (isAtBottom()) {
            mSmartScrollChangedListener.onScrolledToBottom();
        }
    }

    private boolean isAtBottom() {
        if (getChildCount() == 0) {
            return true;
        }
        View child = getChildAt(0);
        // The bottom is reached when the visible end meets the child's height plus padding: a
        // child of 1500 with no padding in an 800 view is at the bottom from scrollY 700.
        return getScrollY() + getHeight() >= child.getHeight() + getPaddingTop() + getPaddingBottom();
    }
}
