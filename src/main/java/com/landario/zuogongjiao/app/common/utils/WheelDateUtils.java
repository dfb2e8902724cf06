/*
 * Builds wheel pickers as plain view trees and shows them in a bottom PopupWindow; each picker
 * captures its wheels in a Runnable that panel attaches to the 确定 button. Use takes two steps on
 * one instance: call a get…Pick method, then pass its view to showPopwindow on that same instance,
 * because the buttons close the popup held in this instance's popupWindow field. Every picker
 * writes into the one TextView given to the constructor, and the minute wheels step by minuteStep.
 */
package com.landario.zuogongjiao.app.common.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.landario.zuogongjiao.app.common.adapter.CustomBackWheelAdapter;
import com.landario.zuogongjiao.app.common.adapter.SelectStationAdapter;
import com.landario.zuogongjiao.app.common.view.witget.WheelView;
import com.landario.zuogongjiao.app.listener.ChooseDateCallBack;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Time and date pickers shown in a bottom popup: the build methods return the picker's view
 * (wheels with 取消 / 确定), showPopwindow shows it. 确定 writes the picked value into the
 * TextView the picker was made for: "HH:mm" for a time, "yyyy-MM-dd HH:mm" for a date and
 * time, "yyyy年M月" for a month.
 */
public class WheelDateUtils {

    /**
     * Supplies the context for every view built here and the decor view that the popup is anchored
     * to.
     */
    private final Activity activity;
    /**
     * Receives the text of every confirmed pick, whichever picker produced it.
     */
    private final TextView target;
    private final int minuteStep;
    /**
     * Set by showPopwindow and replaced on each call; the buttons close only the popup stored
     * here, and do nothing while it is null or already hidden.
     */
    private PopupWindow popupWindow;

    public WheelDateUtils(Activity activity, TextView target) {
        this(activity, target, 1);
    }

    /** minuteStep: the minute wheel offers 0, step, 2·step … (5 gives 00, 05, 10 …). */
    public WheelDateUtils(Activity activity, TextView target, int minuteStep) {
        this.activity = activity;
        this.target = target;
        // A zero or negative step becomes 1, so the divisions by minuteStep below always have a
        // positive divisor.
        this.minuteStep = minuteStep <= 0 ? 1 : minuteStep;
    }

    /** Hour and minute wheels starting at the current time. */
    public View getTimePick() {
        Calendar now = Calendar.getInstance();
        return buildTimePick(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
    }

    /** Hour and minute wheels starting at time ("HH:mm"), or at the current time when it is not one. */
    public View getTimePick(String time) {
        Calendar now = Calendar.getInstance();
        int hour = now.get(Calendar.HOUR_OF_DAY);
        int minute = now.get(Calendar.MINUTE);
        // Only one or two digits, a colon and one or two digits are accepted, so "8:05" gives hour
        // 8 and minute 5; null or any other text keeps the current time.
        if (time != null && time.matches("\\d{1,2}:\\d{1,2}")) {
            String[] parts = time.split(":");
            hour = Integer.parseInt(parts[0]);
            minute = Integer.parseInt(parts[1]);
        }
        return buildTimePick(hour, minute);
    }

    private View buildTimePick(int hour, int minute) {
        // Hours 0–23 on a cyclic wheel that starts at the given hour, shown with two digits.
        final WheelView hourWheel = wheel(new CustomBackWheelAdapter(activity, 0, 23, "%02d"), true, hour);
        // The minute wheel holds minute indexes rather than minutes: with step 5 the top index is
        // 59 / 5 = 11, and getItemText shows index × 5, so index 11 reads 55. The starting index
        // is minute / step, so minute 37 with step 5 starts at index 7, which shows 35.
        final WheelView minuteWheel = wheel(new CustomBackWheelAdapter(activity, 0, 59 / minuteStep, "%02d") {
            @Override
            public String getItemText(int index) {
                return String.format(Locale.US, "%02d", index * minuteStep);
            }
        }, true, minute / minuteStep);
        return panel(new Runnable() {
            @Override
            public void run() {
                // Converts the minute index back to minutes before formatting; hour item 9 and
                // minute index 3 with step 5 give "09:15".
                target.setText(String.format(Locale.US, "%02d:%02d", hourWheel.getCurrentItem(), minuteWheel.getCurrentItem() * minuteStep));
            }
        }, hourWheel, minuteWheel);
    }

    /** Day (today and the next 29 days), hour and minute wheels. */
    public View getDateAndTimePick() {
        final Calendar now = Calendar.getInstance();
        // days holds the labels shown on the wheel, and dayValues holds the matching yyyy-MM-dd
        // strings at the same index; 确定 writes the dayValues entry.
        final List<String> days = new ArrayList<>();
        final List<String> dayValues = new ArrayList<>();
        SimpleDateFormat show = new SimpleDateFormat("MM月dd日", Locale.CHINA);
        SimpleDateFormat value = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // Works on a clone, so now keeps the current hour and minute for the other wheels while
        // day advances one day per loop.
        Calendar day = (Calendar) now.clone();
        for (int i = 0; i < 30; i++) {
            // The first entry reads 今天; the rest show month and day, so index 2 is the day after
            // tomorrow.
            days.add(i == 0 ? "今天" : show.format(day.getTime()));
            dayValues.add(value.format(day.getTime()));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        // The day wheel is not cyclic, so the list cannot wrap from the 30th day back to today; it
        // starts at index 0, which is today.
        final WheelView dayWheel = wheel(new SelectStationAdapter(activity, days), false, 0);
        final WheelView hourWheel = wheel(new CustomBackWheelAdapter(activity, 0, 23, "%02d"), true, now.get(Calendar.HOUR_OF_DAY));
        // Uses the same minute-index scheme as buildTimePick, starting at the current minute
        // rounded down to a multiple of the step.
        final WheelView minuteWheel = wheel(new CustomBackWheelAdapter(activity, 0, 59 / minuteStep, "%02d") {
            @Override
            public String getItemText(int index) {
                return String.format(Locale.US, "%02d", index * minuteStep);
            }
        }, true, now.get(Calendar.MINUTE) / minuteStep);
        return panel(new Runnable() {
            @Override
            public void run() {
                // Joins the chosen day's value and the time with a space; day index 0, hour 8 and
                // minute index 6 with step 5 give today's yyyy-MM-dd followed by " 08:30".
                target.setText(dayValues.get(dayWheel.getCurrentItem()) + " "
                        + String.format(Locale.US, "%02d:%02d", hourWheel.getCurrentItem(), minuteWheel.getCurrentItem() * minuteStep));
            }
        }, dayWheel, hourWheel, minuteWheel);
    }

    /**
     * One wheel of the months counting back from year/month: the given month and the months
     * before it, months in all. 确定 writes "yyyy年M月" and tells callBack the year and month.
     */
    public View getYearAndMonthTimePick(String year, String month, int months, final ChooseDateCallBack callBack) {
        Calendar start = Calendar.getInstance();
        try {
            // Setting day 1 keeps the month from rolling over: a current day of 31 combined with a
            // 30-day month would resolve to the following month.
            start.set(Calendar.DAY_OF_MONTH, 1);
            start.set(Calendar.YEAR, Integer.parseInt(year));
            start.set(Calendar.MONTH, Integer.parseInt(month) - 1);
        } catch (NumberFormatException e) {
            // A year or month that is null or not a number falls back to the current month.
            start = Calendar.getInstance();
        }
        final List<String> labels = new ArrayList<>();
        final List<int[]> values = new ArrayList<>();
        Calendar c = (Calendar) start.clone();
        // A months value below 1 still produces one entry; each step moves one month back, so
        // month "1" of year y is followed by (y-1)年12月.
        for (int i = 0; i < Math.max(1, months); i++) {
            int y = c.get(Calendar.YEAR);
            int m = c.get(Calendar.MONTH) + 1;
            labels.add(y + "年" + m + "月");
            // values keeps year and month as numbers at the same index as their label, for the
            // callback.
            values.add(new int[]{y, m});
            c.add(Calendar.MONTH, -1);
        }
        final WheelView monthWheel = wheel(new SelectStationAdapter(activity, labels), false, 0);
        return panel(new Runnable() {
            @Override
            public void run() {
                // Both lists are read at the wheel's current item, so the written label and the
                // callback's year and month always describe the same month.
                int[] picked = values.get(monthWheel.getCurrentItem());
                target.setText(labels.get(monthWheel.getCurrentItem()));
                if (callBack != null) {
                    // Year and month reach the callback as unpadded decimal strings, such as "3"
                    // for March.
                    callBack.choosed(String.valueOf(picked[0]), String.valueOf(picked[1]), "");
                }
            }
        }, monthWheel);
    }

    /** Shows a picker view at the bottom of the activity's window. */
    public void showPopwindow(View view) {
        // The true argument makes the popup focusable; with a background drawable set, touching
        // outside the popup also dismisses it.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
        // Anchoring to the decor view with Gravity.BOTTOM and zero offsets puts the popup at the
        // bottom edge of the window.
        View anchor = activity.getWindow().getDecorView();
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Shared wheel setup: text size 16, five visible rows, cyclic or not as asked, and current as
     * the starting index.
     */
    private WheelView wheel(com.landario.zuogongjiao.app.common.adapter.AbstractWheelTextAdapter adapter, boolean cyclic, int current) {
        WheelView wheel = new WheelView(activity);
        adapter.setTextSize(16);
        wheel.setViewAdapter(adapter);
        wheel.setCyclic(cyclic);
        wheel.setVisibleItems(5);
        wheel.setCurrentItem(current);
        return wheel;
    }

    /**
     * Stacks a button bar above a row of wheels; the wheels share the row width equally through
     * weight 1 and zero width.
     */
    private View panel(final Runnable onSure, WheelView... wheels) {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(activity);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = button("取消");
        TextView sure = button("确定");
        View gap = new View(activity);
        bar.addView(cancel);
        // The zero-width gap with weight 1 takes all spare width, which keeps 取消 at the left edge
        // and 确定 at the right.
        bar.addView(gap, new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(sure);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (WheelView w : wheels) {
            row.addView(w, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pick is written before the popup closes; 取消 closes it without running
                // onSure, so target keeps its old text.
                onSure.run();
                dismiss();
            }
        });
        return root;
    }

    private TextView button(String text) {
        TextView tv = new TextView(activity);
        tv.setText(text);
        tv.setTextSize(16);
        tv.setTextColor(0xFF2196F3);
        // The padding is 12 dp vertically and 24 dp horizontally, converted with the screen
        // density.
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        tv.setPadding(pad * 2, pad, pad * 2, pad);
        return tv;
    }

    private void dismiss() {
        // Guards against a popup that was never shown and against one already dismissed, for
        // example by an outside touch.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
