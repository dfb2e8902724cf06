// Stand-in for MarqueeView (com.xj.marqueeview): shows the adapter's items one at a time and, once
// startFlip() is called, moves to the next one every 3 s with a vertical slide (a ViewFlipper).
package com.xj.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import com.xj.marqueeview.base.CommonAdapter;

public class MarqueeView extends ViewFlipper {
    private CommonAdapter<?> adapter;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        TranslateAnimation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        a.setDuration(500);
        return a;
    }

    public CommonAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(CommonAdapter<?> adapter) {
        stopFlipping();
        removeAllViews();
        this.adapter = adapter;
        if (adapter != null) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                addView(adapter.getView(this, i));
            }
        }
    }

    /** Starts moving through the items (when there is more than one). */
    public void startFlip() {
        if (getChildCount() > 1) {
            startFlipping();
        }
    }

    public void stopFilp() {
        stopFlipping();
    }
}
