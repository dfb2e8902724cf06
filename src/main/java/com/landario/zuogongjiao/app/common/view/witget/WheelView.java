/*
 * Turns a WheelViewAdapter into a column of visibleItems fixed-height rows, rebuilt from scratch
 * whenever the adapter, its data, the current item, the row count or cyclic mode changes.
 * rebuildItems asks the adapter for the views around currentItem and wraps or pads with empty
 * items past the ends; onDraw frames the middle row with two lines. The wheel takes all touches
 * itself: a drag past the touch slop turns each full row height of travel into scroll steps, and a
 * tap picks the tapped row. Current-item changes from drags and taps go through setCurrentItem,
 * which normalises the index and notifies the changing listeners.
 */
package com.landario.zuogongjiao.app.common.view.witget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.landario.zuogongjiao.app.common.adapter.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker wheel: shows visibleItems items of its adapter with the current item in the
 * middle row (between two lines). Dragging up or down moves the current item one step per row
 * height; tapping a row makes it current. Cyclic wheels wrap around at both ends.
 */
public class WheelView extends LinearLayout {

    private static final int DEFAULT_VISIBLE_ITEMS = 5;
    private static final int DEFAULT_ITEM_HEIGHT_DP = 40;

    private WheelViewAdapter viewAdapter;
    private int currentItem = 0;
    private int visibleItems = DEFAULT_VISIBLE_ITEMS;
    private boolean isCyclic = false;

    /**
     * Each notification loop iterates over a copy of its list, so a listener may add or remove
     * listeners inside its own callback.
     */
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final List<OnWheelClickedListener> clickingListeners = new ArrayList<>();

    private final Paint linePaint = new Paint();
    private final int touchSlop;
    /**
     * downY anchors the slop check; lastStepY is the y at which the last whole step was counted,
     * so movement shorter than a row carries over into the next MOVE.
     */
    private float downY;
    private float lastStepY;
    private boolean scrolling;

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuildItems();
        }

        @Override
        public void onInvalidated() {
            rebuildItems();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
        // LinearLayout skips onDraw by default, and the separator lines need it to run.
        setWillNotDraw(false);
        linePaint.setColor(0xFFD0D0D0);
        linePaint.setStrokeWidth(2);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        // The old adapter is unregistered first, so its later changes stop rebuilding this wheel.
        if (this.viewAdapter != null) {
            this.viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        this.viewAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        rebuildItems();
    }

    public int getVisibleItems() {
        return visibleItems;
    }

    public void setVisibleItems(int count) {
        visibleItems = Math.max(1, count);
        rebuildItems();
    }

    public boolean isCyclic() {
        return isCyclic;
    }

    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
        rebuildItems();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /**
     * Makes index current (wrapped on a cyclic wheel, clamped otherwise) and tells the changing
     * listeners when it differs from the old one. No animation is drawn.
     */
    public void setCurrentItem(int index, boolean animated) {
        // An empty or missing adapter leaves currentItem as it is.
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (isCyclic) {
                // The double modulo keeps the result non-negative: with 10 items, -1 gives ((-1 %
                // 10) + 10) % 10 = 9, and 12 gives 2.
                index = ((index % count) + count) % count;
            } else {
                // Non-cyclic indexes stop at the ends: with 10 items, -3 becomes 0 and 12 becomes
                // 9.
                index = Math.max(0, Math.min(count - 1, index));
            }
        }
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            // Rows are rebuilt before the listeners run, so a listener reading the wheel already
            // sees the new rows.
            rebuildItems();
            notifyChangingListeners(old, currentItem);
        } else {
            rebuildItems();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void removeScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.remove(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    public void removeClickingListener(OnWheelClickedListener listener) {
        clickingListeners.remove(listener);
    }

    protected void notifyChangingListeners(int oldValue, int newValue) {
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    /** Moves the current item by steps rows (positive: down the list). */
    public void scroll(int steps) {
        if (steps != 0) {
            // Goes through setCurrentItem, so drag steps get the same wrapping or clamping and the
            // same listener notification.
            setCurrentItem(currentItem + steps);
        }
    }

    private int itemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    /**
     * Uses the real height of the first laid-out row, and before layout falls back to the same
     * 40dp that rebuildItems asks for each row.
     */
    private int itemHeight() {
        View first = getChildCount() > 0 ? getChildAt(0) : null;
        if (first != null && first.getHeight() > 0) {
            return first.getHeight();
        }
        return (int) (DEFAULT_ITEM_HEIGHT_DP * getResources().getDisplayMetrics().density);
    }

    /** Fills the rows: the current item in the middle row, its neighbours above and below. */
    private void rebuildItems() {
        removeAllViews();
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        // Pulls currentItem back when the adapter now has fewer items: index 12 with 10 items
        // becomes 9.
        if (currentItem >= count) {
            currentItem = count - 1;
        }
        int rowHeight = (int) (DEFAULT_ITEM_HEIGHT_DP * getResources().getDisplayMetrics().density);
        // With visibleItems 5, middle is 2 and the rows show currentItem-2 to currentItem+2; with
        // an even count such as 4, they show currentItem-2 to currentItem+1.
        int middle = visibleItems / 2;
        for (int row = 0; row < visibleItems; row++) {
            int index = currentItem - middle + row;
            View item = null;
            if (index >= 0 && index < count) {
                item = viewAdapter.getItem(index, null, this);
            } else if (isCyclic) {
                // On a cyclic wheel, rows past either end are filled from the other end, using the
                // same non-negative wrap as setCurrentItem.
                item = viewAdapter.getItem(((index % count) + count) % count, null, this);
            } else {
                // On a non-cyclic wheel, rows past the ends get the adapter's empty item, so the
                // current item stays in the middle row.
                item = viewAdapter.getEmptyItem(null, this);
            }
            // A missing view becomes a blank View, so each row still takes its height and tap
            // positions stay aligned with the rows.
            if (item == null) {
                item = new View(getContext());
            }
            item.setAlpha(row == middle ? 1f : 0.45f);
            addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, rowHeight));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int middle = visibleItems / 2;
        if (getChildCount() > middle) {
            View centre = getChildAt(middle);
            canvas.drawLine(0, centre.getTop(), getWidth(), centre.getTop(), linePaint);
            canvas.drawLine(0, centre.getBottom(), getWidth(), centre.getBottom(), linePaint);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting while enabled and non-empty means the row views get no touches; taps and
        // drags are all handled in onTouchEvent.
        return isEnabled() && itemsCount() > 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || itemsCount() == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                lastStepY = downY;
                scrolling = false;
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE: {
                float y = event.getY();
                // onScrollingStarted fires once per gesture, on the first move beyond touchSlop.
                if (!scrolling && Math.abs(y - downY) > touchSlop) {
                    scrolling = true;
                    for (OnWheelScrollListener l : new ArrayList<>(scrollingListeners)) {
                        l.onScrollingStarted(this);
                    }
                }
                if (scrolling) {
                    // Moving the finger up gives positive steps, down the list. With 120px rows,
                    // lastStepY 500 and y 250, (500-250)/120 truncates to 2 steps, lastStepY
                    // becomes 260, and the 10px remainder counts toward the next step.
                    int steps = (int) ((lastStepY - y) / itemHeight());
                    if (steps != 0) {
                        lastStepY -= steps * itemHeight();
                        scroll(steps);
                    }
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (scrolling) {
                    scrolling = false;
                    for (OnWheelScrollListener l : new ArrayList<>(scrollingListeners)) {
                        l.onScrollingFinished(this);
                    }
                } else {
                    // Maps the tap to a row, then to an index relative to the middle: with 120px
                    // rows a tap at y 130 is row 1, so with visibleItems 5 and current item 7 the
                    // target is 7 + 1 - 2 = 6.
                    int row = (int) (event.getY() / itemHeight());
                    int target = currentItem + row - visibleItems / 2;
                    int count = itemsCount();
                    // On a non-cyclic wheel, a tap on a padding row past the ends is ignored; a
                    // cyclic target is wrapped by setCurrentItem before the clicking listeners
                    // receive the resulting currentItem.
                    if (isCyclic || (target >= 0 && target < count)) {
                        setCurrentItem(target);
                        for (OnWheelClickedListener l : new ArrayList<>(clickingListeners)) {
                            l.onItemClicked(this, currentItem);
                        }
                    }
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                scrolling = false;
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
