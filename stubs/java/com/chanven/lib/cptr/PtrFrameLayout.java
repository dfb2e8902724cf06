// Stand-in for Ultra pull-to-refresh (com.chanven.lib.cptr): holds the content (its child) and a header above
// it; pulling the content down past the header's height (or 64dp) starts a refresh through the PtrHandler;
// refreshComplete() puts the content back. Positions change without animation.
package com.chanven.lib.cptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class PtrFrameLayout extends ViewGroup {
    private PtrHandler handler;
    private View header;
    private View content;
    private int offset;
    private boolean dragging;
    private boolean refreshing;
    private float downY;
    private final int touchSlop;
    private final int minTrigger;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        minTrigger = (int) (64 * context.getResources().getDisplayMetrics().density);
    }

    public void setPtrHandler(PtrHandler handler) {
        this.handler = handler;
    }

    /** Sets the view shown above the content while pulling. */
    void setHeaderView(View view) {
        if (header != null) {
            removeView(header);
        }
        header = view;
        addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void refreshComplete() {
        refreshing = false;
        onUiRefreshComplete();
        setOffset(0);
    }

    /** Hooks for the header of subclasses. */
    void onUiPull(boolean overTrigger) {
    }

    void onUiRefreshBegin() {
    }

    void onUiRefreshComplete() {
    }

    /**
     * Refresh starts when the offset reaches the header's height, or 64dp with no measured header;
     * the library's trigger defaults to 1.2 times the header height and can be changed.
     */
    private int trigger() {
        return header != null && header.getMeasuredHeight() > 0 ? header.getMeasuredHeight() : minTrigger;
    }

    private void setOffset(int value) {
        if (offset != value) {
            offset = value;
            requestLayout();
        }
    }

    private View content() {
        // Content is the first child that is not the header; the library throws with more than two
        // children, while here extra children are laid out too.
        if (content == null || content.getParent() != this) {
            content = null;
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) != header) {
                    content = getChildAt(i);
                    break;
                }
            }
        }
        return content;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int h = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == header) {
                measureChild(child, MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(h, MeasureSpec.AT_MOST));
            } else {
                child.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == header) {
                child.layout(left, top + offset - child.getMeasuredHeight(), left + child.getMeasuredWidth(), top + offset);
            } else {
                child.layout(left, top + offset, left + child.getMeasuredWidth(), top + offset + child.getMeasuredHeight());
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                View c = content();
                if (!refreshing && handler != null && c != null && ev.getY() - downY > touchSlop
                        && handler.checkCanDoRefresh(this, c, header)) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // Halving the finger's travel is a fixed resistance of 2, where the library's
                    // resistance can be set and defaults to 1.7.
                    setOffset(Math.max(0, (int) ((ev.getY() - downY) / 2)));
                    onUiPull(offset >= trigger());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (offset >= trigger()) {
                        refreshing = true;
                        setOffset(trigger());
                        onUiRefreshBegin();
                        handler.onRefreshBegin(this);
                    } else {
                        setOffset(0);
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
