// Stand-in for EasyFloat (com.lzf.easyfloat): a float view inside the Activity's window (the library's
// current-activity mode): the layout is inflated, handed to OnInvokeView, placed by gravity and offsets over
// the content, and can be dragged (settling on the side pattern); show(tag)/hide(tag) toggle it.
package com.lzf.easyfloat;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnInvokeView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class EasyFloat {
    private static final String DEFAULT_TAG = "default";
    private static final Map<String, WeakReference<View>> FLOATS = new HashMap<>();

    private EasyFloat() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static void show(String tag) {
        setVisibility(tag, View.VISIBLE);
    }

    public static void hide(String tag) {
        setVisibility(tag, View.GONE);
    }

    private static void setVisibility(String tag, int visibility) {
        WeakReference<View> ref = FLOATS.get(tag != null ? tag : DEFAULT_TAG);
        View view = ref != null ? ref.get() : null;
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public static final class Builder {
        private final Activity activity;
        private int layoutId;
        private OnInvokeView invokeView;
        private SidePattern sidePattern = SidePattern.DEFAULT;
        private int gravity = Gravity.START | Gravity.TOP;
        private int offsetX;
        private int offsetY;
        private String tag = DEFAULT_TAG;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setLayout(int layoutId, OnInvokeView invokeView) {
            this.layoutId = layoutId;
            this.invokeView = invokeView;
            return this;
        }

        public Builder setSidePattern(SidePattern sidePattern) {
            this.sidePattern = sidePattern;
            return this;
        }

        public Builder setGravity(int gravity, int offsetX, int offsetY) {
            this.gravity = gravity;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public void show() {
            WeakReference<View> old = FLOATS.get(tag);
            if (old != null && old.get() != null && old.get().getParent() != null && old.get().getContext() == activity) {
                // One float per tag in an activity, as the library does (a current-activity float belongs to its
                // activity; another activity gets its own, and show(tag)/hide(tag) reach the latest).
                return;
            }
            ViewGroup content = activity.findViewById(android.R.id.content);
            FloatContainer container = new FloatContainer(activity, sidePattern);
            View view = LayoutInflater.from(activity).inflate(layoutId, container, false);
            container.addView(view);
            if (invokeView != null) {
                invokeView.invoke(view);
            }
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
            content.addView(container, lp);
            container.setTranslationX(offsetX);
            container.setTranslationY(offsetY);
            FLOATS.put(tag, new WeakReference<View>(container));
        }
    }

    /** Holds the float's layout and moves it when dragged. */
    static final class FloatContainer extends FrameLayout {
        private final SidePattern sidePattern;
        private final int touchSlop;
        private float downRawX;
        private float downRawY;
        private float startX;
        private float startY;
        private boolean dragging;

        FloatContainer(Context context, SidePattern sidePattern) {
            super(context);
            this.sidePattern = sidePattern;
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downRawX = ev.getRawX();
                    downRawY = ev.getRawY();
                    startX = getX();
                    startY = getY();
                    dragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (Math.hypot(ev.getRawX() - downRawX, ev.getRawY() - downRawY) > touchSlop) {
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
            View parent = (View) getParent();
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downRawX = ev.getRawX();
                    downRawY = ev.getRawY();
                    startX = getX();
                    startY = getY();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (parent != null) {
                        float x = startX + ev.getRawX() - downRawX;
                        float y = startY + ev.getRawY() - downRawY;
                        setX(Math.max(0, Math.min(x, parent.getWidth() - getWidth())));
                        setY(Math.max(0, Math.min(y, parent.getHeight() - getHeight())));
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    dragging = false;
                    if (parent != null && sidePattern == SidePattern.RESULT_HORIZONTAL) {
                        boolean left = getX() + getWidth() / 2f < parent.getWidth() / 2f;
                        setX(left ? 0 : parent.getWidth() - getWidth());
                    }
                    return true;
                default:
                    return true;
            }
        }
    }
}
