// Stand-in for CalendarView (com.haibin.calendarview): a one-week row in multi-select mode. This CalendarView
// shows months only (no collapsing CalendarLayout), so a week view is drawn only where a caller places one.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

import java.util.List;

/**
 * Only draws: this stub has no click handling, so tapping a day changes no selection, unlike
 * CalendarView's MultiWeekView, which toggles the tapped day in its multi-selection.
 */
public abstract class MultiWeekView extends BaseView {
    List<Calendar> items;

    public MultiWeekView(Context context) {
        super(context);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme,
                                              boolean isSelectedPre, boolean isSelectedNext);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, boolean isSelected);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setItemSize(w / 7, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items == null || delegate == null) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            Calendar calendar = items.get(i);
            int x = i * mItemWidth;
            boolean isSelected = delegate.isSelected(calendar);
            boolean pre = i > 0 && delegate.isSelected(items.get(i - 1));
            boolean next = i + 1 < items.size() && delegate.isSelected(items.get(i + 1));
            boolean hasScheme = calendar.hasScheme();
            if (hasScheme) {
                if (!isSelected || onDrawSelected(canvas, calendar, x, true, pre, next)) {
                    onDrawScheme(canvas, calendar, x, isSelected);
                }
            } else if (isSelected) {
                onDrawSelected(canvas, calendar, x, false, pre, next);
            }
            onDrawText(canvas, calendar, x, hasScheme, isSelected);
        }
    }
}
