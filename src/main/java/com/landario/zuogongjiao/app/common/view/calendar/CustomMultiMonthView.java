/*
 * Draws each day cell of a multi-select month calendar. onPreviewHook sets the circle radius and
 * prepares the shared paints; then for each cell the base view calls onDrawSelected, onDrawScheme
 * and onDrawText, which all center on the cell using its x, y and item size. Selected days get a
 * filled circle, and scheme days get their scheme text, in the scheme color, below the circle. The
 * current day is labelled "今" over a lighter circle instead of showing its number.
 */
package com.landario.zuogongjiao.app.common.view.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MultiMonthView;

/**
 * 自定义的月视图
 */
public class CustomMultiMonthView extends MultiMonthView
{

    /**
     * Kept for dipToPx, which needs the display density from the resources.
     */
    private Context context;

    /**
     * Separate paint for scheme text, so its color can change per cell without touching the
     * library paints; it is configured in onPreviewHook.
     */
    private Paint mPaint = new Paint();

    private int mRadius;

    public CustomMultiMonthView(Context context)
    {
        super(context);
        this.context = context;
    }

    @Override
    protected void onPreviewHook()
    {
        // The radius is a third of the shorter cell side, so a 90 by 120 cell gives 30; every
        // drawing method reads it.
        mRadius = Math.min(mItemWidth, mItemHeight) / 3;
        mSchemePaint.setStyle(Paint.Style.STROKE);

        // Centered alignment makes the x passed to drawText the middle of the text, which matches
        // cx.
        mPaint.setTextSize(dipToPx(context, 12));
        mPaint.setStrokeWidth(1);
        mPaint.setAntiAlias(true);
        mPaint.setTextAlign(Paint.Align.CENTER);

        // The current-day label is drawn in white over the circle that onDrawText paints behind
        // it.
        mCurDayTextPaint.setColor(Color.WHITE);

    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected, boolean hasScheme, boolean isPreSelected)
    {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;

        // The color is set on every call because onDrawText gives this same paint a lighter color
        // for today's circle.
        mSelectedPaint.setColor(Color.parseColor("#2AB650"));

        canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);

        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y,
                                boolean isSelected)
    {

        String text = calendar.getScheme();

        int cx = x + mItemWidth / 2;
        // The baseline goes one radius plus 12dp below the cell center, under the circle. For a
        // 120-high cell at y 0 with radius 30 and density 2, that is 60 + 30 + 24 = 114.
        int cy = y + mItemHeight / 2 + mRadius + dipToPx(context, 12);

        mPaint.setColor(calendar.getSchemeColor());
        canvas.drawText(text, cx, cy, mPaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected)
    {
        final float baselineY = mTextBaseLine + y;
        final int cx = x + mItemWidth / 2;
        final int cy = y + mItemHeight / 2;
        final boolean isInRange = isInRange(calendar);
        final boolean isEnable = !onCalendarIntercept(calendar);
        final int textColor = calendar.getSchemeColor();

        // Selected days draw with the select paint. Otherwise today uses mCurDayTextPaint; days in
        // the current month that are in range and not intercepted use the scheme or current-month
        // paint; anything else uses the other-month paint.
        if (isSelected)
        {
            String day = String.valueOf(calendar.getDay());
            if (calendar.isCurrentDay())
            {
                mSelectedPaint.setColor(Color.parseColor("#AAE2B9"));

                day = "今";
            }
            canvas.drawText(day, cx, baselineY, mSelectTextPaint);
        } else if (hasScheme)
        {
            String day = String.valueOf(calendar.getDay());
            if (calendar.isCurrentDay()) {
                day = "今";
                mSelectedPaint.setColor(Color.parseColor("#AAE2B9"));
                // The circle is drawn before the text so the white "今" label sits on top of it.
                canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
            }
            canvas.drawText(day, cx, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() && isInRange && isEnable ? mSchemeTextPaint :
                                    mOtherMonthTextPaint);
        } else
        {

            String day = String.valueOf(calendar.getDay());
            if (calendar.isCurrentDay())
            {
                day = "今";
                mSelectedPaint.setColor(Color.parseColor("#AAE2B9"));
                canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
            }

            canvas.drawText(day, cx, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() && isInRange && isEnable ? mCurMonthTextPaint :
                                    mOtherMonthTextPaint);
        }
    }

    private static int dipToPx(Context context, float dip)
    {
        // Adding 0.5 before the cast rounds to the nearest pixel for positive values. At density
        // 1.33, 12dp is 15.96; adding 0.5 gives 16.46, which casts to 16 rather than 15.
        return (int)(dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
