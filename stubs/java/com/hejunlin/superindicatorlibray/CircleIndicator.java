// Stand-in for SuperIndicator (com.hejunlin.superindicatorlibray): a row of dots, one per page of the
// ViewPager, the current page's dot filled.
package com.hejunlin.superindicatorlibray;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CircleIndicator extends View {
    private ViewPager viewPager;
    private final Paint selected = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint normal = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 3 * context.getResources().getDisplayMetrics().density;
        selected.setColor(0xFFFFFFFF);
        normal.setColor(0x88FFFFFF);
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        requestLayout();
        invalidate();
    }

    private int count() {
        return viewPager != null && viewPager.getAdapter() != null ? viewPager.getAdapter().getCount() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (count() * radius * 4);
        int height = (int) (radius * 4);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = count();
        if (n == 0) {
            return;
        }
        float step = radius * 4;
        float start = (getWidth() - step * n) / 2f + step / 2f;
        float cy = getHeight() / 2f;
        int current = viewPager.getCurrentItem();
        for (int i = 0; i < n; i++) {
            canvas.drawCircle(start + i * step, cy, radius, i == current ? selected : normal);
        }
    }
}
