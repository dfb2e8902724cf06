// Stand-in for CalendarView (com.haibin.calendarview): a week-day bar over one month grid, multi-select.
// The month view class comes from the layout attribute "month_view" (read by name; a plain one otherwise).
// Tapping a day of the range selects or unselects it (intercepted days are reported instead); swiping
// left/right changes the month within the range; marks come from addSchemeDate.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Always works in multi-select mode; the library selects one day at a time unless the layout sets
 * select_mode to multi_mode.
 */
public class CalendarView extends LinearLayout {
    public interface OnCalendarMultiSelectListener {
        void onCalendarMultiSelectOutOfRange(Calendar calendar);

        void onMultiSelectOutOfSize(Calendar calendar, int maxSize);

        void onCalendarMultiSelect(Calendar calendar, int curSize, int maxSize);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    private final MultiMonthView monthView;
    private final Map<String, Calendar> schemes = new HashMap<>();
    private final List<Calendar> selected = new ArrayList<>();
    /**
     * Fixed at no practical limit here, so onMultiSelectOutOfSize is never reached; the library
     * reads this maximum from the max_multi_select_size layout attribute.
     */
    private final int maxMultiSelectSize = Integer.MAX_VALUE;
    private OnCalendarMultiSelectListener multiSelectListener;
    private OnCalendarInterceptListener interceptListener;
    private final int curYear;
    private final int curMonth;
    private final int curDay;
    private int minKey = 19000101;
    private int maxKey = 20991231;
    private int shownYear;
    private int shownMonth;
    private float downX;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        curYear = now.get(java.util.Calendar.YEAR);
        curMonth = now.get(java.util.Calendar.MONTH) + 1;
        curDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        shownYear = curYear;
        shownMonth = curMonth;

        LinearLayout weekBar = new LinearLayout(context);
        // The week always starts on Sunday, with these fixed labels; the library lets the
        // week_start_with attribute choose the first day and a week_bar_view class replace the
        // bar.
        for (String name : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            TextView tv = new TextView(context);
            tv.setText(name);
            tv.setGravity(Gravity.CENTER);
            weekBar.addView(tv, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        addView(weekBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        monthView = createMonthView(context, attribute(attrs, "month_view"));
        monthView.delegate = this;
        addView(monthView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        showMonth();
    }

    private static String attribute(AttributeSet attrs, String name) {
        if (attrs == null) {
            return null;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) {
                return attrs.getAttributeValue(i);
            }
        }
        return null;
    }

    private static MultiMonthView createMonthView(Context context, String className) {
        if (className != null && !className.isEmpty()) {
            try {
                return (MultiMonthView) Class.forName(className).getConstructor(Context.class).newInstance(context);
            } catch (ReflectiveOperationException | ClassCastException e) {
                throw new IllegalArgumentException("month_view " + className + " is not a MultiMonthView", e);
            }
        }
        return new PlainMonthView(context);
    }

    public void setOnCalendarMultiSelectListener(OnCalendarMultiSelectListener listener) {
        multiSelectListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        interceptListener = listener;
        monthView.invalidate();
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        minKey = key(minYear, minYearMonth, minYearDay);
        maxKey = key(maxYear, maxYearMonth, maxYearDay);
        int shown = key(shownYear, shownMonth, 1);
        if (shown < minKey / 100 * 100 + 1 || shown > maxKey) {
            shownYear = minYear;
            shownMonth = minYearMonth;
        }
        showMonth();
    }

    /** Marks days; the keys are the days' toString(). */
    public void addSchemeDate(Map<String, Calendar> schemeDates) {
        if (schemeDates != null) {
            schemes.putAll(schemeDates);
        }
        showMonth();
    }

    public List<Calendar> getMultiSelectCalendars() {
        List<Calendar> list = new ArrayList<>(selected);
        Collections.sort(list);
        return list;
    }

    public void removeMultiSelect(Calendar... calendars) {
        for (Calendar c : calendars) {
            selected.remove(c);
        }
        monthView.invalidate();
    }

    private static int key(int year, int month, int day) {
        return (year * 100 + month) * 100 + day;
    }

    boolean isInRange(Calendar c) {
        int k = key(c.getYear(), c.getMonth(), c.getDay());
        return k >= minKey && k <= maxKey;
    }

    boolean isIntercepted(Calendar c) {
        return interceptListener != null && interceptListener.onCalendarIntercept(c);
    }

    boolean isSelected(Calendar c) {
        return selected.contains(c);
    }

    void onDayClick(Calendar c) {
        if (isIntercepted(c)) {
            interceptListener.onCalendarInterceptClick(c, true);
            return;
        }
        if (!isInRange(c)) {
            if (multiSelectListener != null) {
                multiSelectListener.onCalendarMultiSelectOutOfRange(c);
            }
            return;
        }
        if (selected.contains(c)) {
            selected.remove(c);
        } else if (selected.size() >= maxMultiSelectSize) {
            if (multiSelectListener != null) {
                multiSelectListener.onMultiSelectOutOfSize(c, maxMultiSelectSize);
            }
            return;
        } else {
            selected.add(c);
        }
        if (multiSelectListener != null) {
            multiSelectListener.onCalendarMultiSelect(c, selected.size(), maxMultiSelectSize);
        }
    }

    private void showMonth() {
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.clear();
        cal.set(shownYear, shownMonth - 1, 1);
        cal.add(java.util.Calendar.DAY_OF_MONTH, -(cal.get(java.util.Calendar.DAY_OF_WEEK) - 1));
        List<Calendar> items = new ArrayList<>(42);
        for (int i = 0; i < 42; i++) {
            Calendar c = new Calendar();
            c.setYear(cal.get(java.util.Calendar.YEAR));
            c.setMonth(cal.get(java.util.Calendar.MONTH) + 1);
            c.setDay(cal.get(java.util.Calendar.DAY_OF_MONTH));
            c.setCurrentMonth(c.getYear() == shownYear && c.getMonth() == shownMonth);
            c.setCurrentDay(c.getYear() == curYear && c.getMonth() == curMonth && c.getDay() == curDay);
            Calendar marked = schemes.get(c.toString());
            if (marked != null) {
                c.mergeScheme(marked);
            }
            items.add(c);
            cal.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        monthView.items = items;
        monthView.invalidate();
    }

    private void moveMonth(int delta) {
        int y = shownYear;
        int m = shownMonth + delta;
        if (m < 1) {
            m = 12;
            y--;
        } else if (m > 12) {
            m = 1;
            y++;
        }
        if (key(y, m, 31) < minKey || key(y, m, 1) > maxKey) {
            return;
        }
        shownYear = y;
        shownMonth = m;
        showMonth();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return Math.abs(ev.getX() - downX) > getWidth() / 8f;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = ev.getX() - downX;
            // The month changes at once, with no animation, when a swipe covers more than a
            // quarter of the width; the library pages between months in a ViewPager.
            if (Math.abs(dx) > getWidth() / 4f) {
                moveMonth(dx < 0 ? 1 : -1);
            }
        }
        return true;
    }

    /** Month view used when the layout names none: circles for selected days, mark text under the day. */
    static final class PlainMonthView extends MultiMonthView {
        PlainMonthView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                         boolean isSelectedPre, boolean isSelectedNext) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 3f,
                    mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
            if (calendar.getScheme() != null) {
                mSchemeTextPaint.setColor(calendar.getSchemeColor());
                float size = mSchemeTextPaint.getTextSize();
                mSchemeTextPaint.setTextSize(size * 0.6f);
                canvas.drawText(calendar.getScheme(), x + mItemWidth / 2f, y + mItemHeight - size * 0.2f,
                        mSchemeTextPaint);
                mSchemeTextPaint.setTextSize(size);
            }
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                  boolean isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine,
                    isSelected ? mSelectTextPaint
                            : calendar.isCurrentDay() ? mCurDayTextPaint
                            : calendar.isCurrentMonth() && isInRange(calendar) && !onCalendarIntercept(calendar)
                            ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
