// Stand-in for CalendarView (com.haibin.calendarview): what month and week views share: cell size, text
// baseline and paints for subclasses to draw with, and the calendar's range and intercept rules.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public abstract class BaseView extends View {
    CalendarView delegate;

    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;
    /**
     * Colours and the 16sp text size are fixed here; in the library these paints take their
     * colours and sizes from the CalendarView's layout attributes.
     */
    protected final Paint mCurMonthTextPaint = textPaint(0xFF333333);
    protected final Paint mOtherMonthTextPaint = textPaint(0xFFE1E1E1);
    protected final Paint mSchemeTextPaint = textPaint(0xFF333333);
    protected final Paint mSelectTextPaint = textPaint(Color.WHITE);
    protected final Paint mCurDayTextPaint = textPaint(0xFFFF0000);
    protected final Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BaseView(Context context) {
        super(context);
        mSchemePaint.setColor(0xFF2AB650);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(0xFF2AB650);
        mSelectedPaint.setStyle(Paint.Style.FILL);
    }

    private Paint textPaint(int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setTextAlign(Paint.Align.CENTER);
        p.setTextSize(16 * getContext().getResources().getDisplayMetrics().scaledDensity);
        return p;
    }

    /** Runs when the cell size is known, before drawing. */
    protected void onPreviewHook() {
    }

    void setItemSize(int width, int height) {
        mItemWidth = width;
        mItemHeight = height;
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = height / 2f - fm.descent + (fm.bottom - fm.top) / 2f;
        onPreviewHook();
    }

    protected boolean isInRange(Calendar calendar) {
        return delegate == null || delegate.isInRange(calendar);
    }

    protected boolean onCalendarIntercept(Calendar calendar) {
        return delegate != null && delegate.isIntercepted(calendar);
    }
}
