// Stand-in for AndroidSwipeLayout (com.daimajia.swipe): a FrameLayout whose last child is the surface and whose
// other children are bottom views added for an edge; dragging the surface toward the left pulls out the
// right-edge bottom view (PullOut), opening when dragged past half of it. Moves without animation.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {
    /**
     * This stub has only PullOut, and the stored mode never changes the layout; the library also
     * offers LayDown, where the bottom view stays in place under the surface.
     */
    public enum ShowMode {
        PullOut
    }

    /**
     * This stub has only Right, and addDrag ignores any other edge; the library also lets bottom
     * views be dragged out from the Left, Top and Bottom edges.
     */
    public enum DragEdge {
        Right
    }

    private ShowMode showMode = ShowMode.PullOut;
    private View rightBottom;
    private int offset;
    private int startOffset;
    private float downX;
    private float downY;
    private boolean dragging;
    private final int touchSlop;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setShowMode(ShowMode mode) {
        showMode = mode;
        requestLayout();
    }

    public void addDrag(DragEdge dragEdge, View bottomView) {
        if (dragEdge == DragEdge.Right) {
            rightBottom = bottomView;
        }
        requestLayout();
    }

    public View getSurfaceView() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    private int bottomWidth() {
        return rightBottom != null ? rightBottom.getMeasuredWidth() : 0;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        View surface = getSurfaceView();
        if (surface != null) {
            surface.layout(-offset, surface.getTop(), width - offset, surface.getBottom());
        }
        if (rightBottom != null && rightBottom != surface) {
            int w = rightBottom.getMeasuredWidth();
            rightBottom.layout(width - offset, rightBottom.getTop(), width - offset + w, rightBottom.getBottom());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startOffset = offset;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (rightBottom != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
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
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    offset = Math.max(0, Math.min(bottomWidth(), startOffset - (int) (ev.getX() - downX)));
                    requestLayout();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // This stub snaps straight to open or closed; the library slides the surface
                    // there with an animation.
                    offset = offset > bottomWidth() / 2 ? bottomWidth() : 0;
                    requestLayout();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
