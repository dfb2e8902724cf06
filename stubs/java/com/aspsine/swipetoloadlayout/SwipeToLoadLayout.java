// Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout): holds a scrolling target, an optional header
// (a SwipeTrigger child) and a footer (the SwipeLoadMoreTrigger child). Pulling down at the top of the target
// past the header height (or 64dp) refreshes; pulling up at its bottom past the footer height loads more;
// the listeners are called and the trigger views follow the pull. Positions change without animation.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeToLoadLayout extends ViewGroup {
    private static final int IDLE = 0;
    private static final int PULL_REFRESH = 1;
    private static final int REFRESHING = 2;
    private static final int PULL_LOAD_MORE = -1;
    private static final int LOADING_MORE = -2;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private View header;
    private View target;
    private View footer;
    private int status = IDLE;
    /** Vertical offset of the target: > 0 pulled down, < 0 pulled up. */
    private int offset;
    private final int touchSlop;
    private final int minTrigger;
    private float downY;
    private float lastY;
    private boolean dragging;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        minTrigger = (int) (64 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            if (status == REFRESHING) {
                return;
            }
            if (refreshListener == null) {
                return;
            }
            trigger(header, t -> t.onPrepare());
            setOffset(refreshTrigger());
            trigger(header, t -> t.onMove(offset, true, true));
            startRefresh();
        } else if (status == REFRESHING || status == PULL_REFRESH) {
            trigger(header, SwipeTrigger::onComplete);
            reset();
        }
    }

    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore) {
            if (status == LOADING_MORE) {
                return;
            }
            if (loadMoreListener == null) {
                return;
            }
            trigger(footer, t -> t.onPrepare());
            setOffset(-loadMoreTrigger());
            trigger(footer, t -> t.onMove(-offset, true, true));
            startLoadMore();
        } else if (status == LOADING_MORE || status == PULL_LOAD_MORE) {
            trigger(footer, SwipeTrigger::onComplete);
            reset();
        }
    }

    private void startRefresh() {
        status = REFRESHING;
        trigger(header, SwipeTrigger::onRelease);
        refreshListener.onRefresh();
    }

    private void startLoadMore() {
        status = LOADING_MORE;
        trigger(footer, SwipeTrigger::onRelease);
        if (footer instanceof SwipeLoadMoreTrigger) {
            ((SwipeLoadMoreTrigger) footer).onLoadMore();
        }
        loadMoreListener.onLoadMore();
    }

    private void reset() {
        View trig = status > 0 ? header : footer;
        status = IDLE;
        setOffset(0);
        trigger(trig, SwipeTrigger::onReset);
    }

    private int refreshTrigger() {
        return header != null && header.getMeasuredHeight() > 0 ? header.getMeasuredHeight() : minTrigger;
    }

    private int loadMoreTrigger() {
        return footer != null && footer.getMeasuredHeight() > 0 ? footer.getMeasuredHeight() : minTrigger;
    }

    private interface TriggerCall {
        void call(SwipeTrigger trigger);
    }

    private static void trigger(View view, TriggerCall call) {
        if (view instanceof SwipeTrigger) {
            call.call((SwipeTrigger) view);
        }
    }

    private void setOffset(int value) {
        if (offset != value) {
            offset = value;
            requestLayout();
            invalidate();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findChildren();
    }

    /**
     * Children are picked by type: the last SwipeLoadMoreTrigger is the footer, the last other
     * SwipeTrigger is the header, and the first remaining view is the target. The library instead
     * finds them by the ids swipe_refresh_header, swipe_target and swipe_load_more_footer.
     */
    private void findChildren() {
        header = null;
        target = null;
        footer = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof SwipeLoadMoreTrigger) {
                footer = child;
            } else if (child instanceof SwipeTrigger) {
                header = child;
            } else if (target == null) {
                target = child;
            }
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        findChildren();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        if (target != null) {
            target.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        for (View v : new View[]{header, footer}) {
            if (v != null) {
                measureChild(v, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = b - t - getPaddingBottom();
        if (header != null) {
            header.layout(left, top + offset - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top + offset);
        }
        if (target != null) {
            target.layout(left, top + offset, left + target.getMeasuredWidth(), top + offset + target.getMeasuredHeight());
        }
        if (footer != null) {
            footer.layout(left, bottom + offset, left + footer.getMeasuredWidth(), bottom + offset + footer.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (status != IDLE || target == null) {
                    break;
                }
                float dy = ev.getY() - downY;
                if (dy > touchSlop && refreshListener != null && !target.canScrollVertically(-1)) {
                    status = PULL_REFRESH;
                    trigger(header, SwipeTrigger::onPrepare);
                    dragging = true;
                } else if (dy < -touchSlop && loadMoreListener != null && !target.canScrollVertically(1)) {
                    status = PULL_LOAD_MORE;
                    trigger(footer, SwipeTrigger::onPrepare);
                    dragging = true;
                }
                lastY = ev.getY();
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE: {
                if (!dragging) {
                    return true;
                }
                int pulled = (int) ((ev.getY() - downY) / 2);
                if (status == PULL_REFRESH) {
                    setOffset(Math.max(0, pulled));
                    trigger(header, h -> h.onMove(offset, offset >= refreshTrigger(), false));
                } else if (status == PULL_LOAD_MORE) {
                    setOffset(Math.min(0, pulled));
                    trigger(footer, f -> f.onMove(-offset, -offset >= loadMoreTrigger(), false));
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (status == PULL_REFRESH) {
                        if (offset >= refreshTrigger()) {
                            setOffset(refreshTrigger());
                            startRefresh();
                        } else {
                            reset();
                        }
                    } else if (status == PULL_LOAD_MORE) {
                        if (-offset >= loadMoreTrigger()) {
                            setOffset(-loadMoreTrigger());
                            startLoadMore();
                        } else {
                            reset();
                        }
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
