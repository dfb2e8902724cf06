/*
 * Draws each day cell of a multi-select week row, taking all y positions from the row itself
 * because a week is a single row. onPreviewHook fixes the radius. onDrawSelected paints circles
 * joined by bands so that consecutive selected days read as one strip. onDrawScheme outlines
 * scheme days with a stroked circle, and onDrawText picks a paint for the day number from the
 * day's state.
 */
package com.landario.zuogongjiao.app.common.view.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MultiWeekView;

/**
 * 自定义的周视图
 */
public class CustomMultiWeekView extends MultiWeekView
{

    /**
     * Shared by selection and scheme drawing, so their circles line up.
     */
    private int mRadius;

    public CustomMultiWeekView(Context context)
    {
        super(context);
    }

    @Override
    protected void onPreviewHook()
    {

        // The division runs first in integers: a 90 by 120 cell gives 90 / 5 = 18, and 18 * 2 =
        // 36.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        // The stroke style makes onDrawScheme draw a ring rather than a disc.
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected, boolean isPre)
    {
        int cx = x + mItemWidth / 2;
        // The center height has no y offset because the week view is a single row.
        int cy = mItemHeight / 2;
        // With both flags true, a band covers the cell edge to edge. With only isSelected, the
        // band runs from the left edge to the center, capped by a circle. With only isPre, it runs
        // from the center to the right edge. With neither, a lone circle is drawn. Each band is
        // one diameter tall so it meets the caps.
        if (isSelected)
        {
            if (isPre)
            {
                canvas.drawRect(x, cy - mRadius, x + mItemWidth, cy + mRadius, mSelectedPaint);
            } else
            {
                canvas.drawRect(x, cy - mRadius, cx, cy + mRadius, mSelectedPaint);
                canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
            }
        } else
        {
            if (isPre)
                canvas.drawRect(cx, cy - mRadius, x + mItemWidth, cy + mRadius, mSelectedPaint);
            canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        }
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, boolean isSelected)
    {

        canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 2, mRadius, mSchemePaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected)
    {
        // The baseline comes straight from mTextBaseLine for the same single-row reason.
        final float baselineY = mTextBaseLine;
        final int cx = x + mItemWidth / 2;

        final boolean isInRange = isInRange(calendar);
        final boolean isEnable = !onCalendarIntercept(calendar);


        if (isSelected)
        {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
        } else if (hasScheme)
        {
            // When not selected, today uses mCurDayTextPaint; enabled in-range days of the current
            // month use the scheme paint; all others use the other-month paint.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() && isInRange && isEnable ? mSchemeTextPaint :
                                    mOtherMonthTextPaint);
        } else
        {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() && isInRange && isEnable ? mCurMonthTextPaint :
                                    mOtherMonthTextPaint);
        }
    }
}
