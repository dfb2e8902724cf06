// Stand-in for Android-PickerView (com.bigkoo.pickerview): a bottom dialog with a top bar (the caller's layout,
// or 取消/确定) over wheels for the year, month, day, hour, minute and second the builder's type asks for,
// limited to the builder's date range; returnData() hands the picked date to the listener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    private final TimePickerBuilder options;
    private final Dialog dialog;
    private final WheelView[] wheels = new WheelView[6];
    /** Lowest value of each wheel's adapter (index 0 of the wheel). */
    private final int[] mins = new int[6];
    private final Calendar start;
    private final Calendar end;
    private final Calendar initial;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
        initial = copy(options.date != null ? options.date : Calendar.getInstance());
        start = options.startDate != null ? copy(options.startDate) : yearStart(1900);
        end = options.endDate != null ? copy(options.endDate) : yearStart(2100);
        if (initial.before(start)) {
            initial.setTimeInMillis(start.getTimeInMillis());
        }
        if (initial.after(end)) {
            initial.setTimeInMillis(end.getTimeInMillis());
        }

        LinearLayout root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(topBar(root), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout row = new LinearLayout(options.context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < 6; i++) {
            WheelView wheel = new WheelView(options.context);
            wheel.setCyclic(false);
            wheel.setTextSize(options.contentTextSize);
            wheel.setTextColorOut(options.textColorOut);
            wheel.setTextColorCenter(options.textColorCenter);
            wheel.setDividerColor(options.dividerColor);
            wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
            wheel.setLabel(options.labels[i]);
            final int field = i;
            wheel.setOnItemSelectedListener(index -> onWheelChanged(field));
            wheels[i] = wheel;
            if (options.type[i]) {
                row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
        }
        root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        setRange(0, start.get(Calendar.YEAR), end.get(Calendar.YEAR), initial.get(Calendar.YEAR));
        setRange(3, 0, 23, initial.get(Calendar.HOUR_OF_DAY));
        setRange(4, 0, 59, initial.get(Calendar.MINUTE));
        setRange(5, 0, 59, initial.get(Calendar.SECOND));
        updateMonthAndDay(initial.get(Calendar.MONTH) + 1, initial.get(Calendar.DAY_OF_MONTH));

        // The picker always shows in a Dialog here, whereas the library by default adds its view
        // to the activity's decor view and uses a Dialog only in dialog mode.
        dialog = new Dialog(options.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private View topBar(ViewGroup parent) {
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(options.context).inflate(options.layoutRes, parent, false);
            if (options.customListener != null) {
                options.customListener.customLayout(custom);
            }
            return custom;
        }
        LinearLayout bar = new LinearLayout(options.context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        int pad = (int) (12 * options.context.getResources().getDisplayMetrics().density);
        TextView cancel = new TextView(options.context);
        cancel.setText("取消");
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setOnClickListener(v -> dismiss());
        TextView submit = new TextView(options.context);
        submit.setText("确定");
        submit.setPadding(pad, pad, pad, pad);
        submit.setGravity(Gravity.END);
        submit.setOnClickListener(v -> {
            returnData();
            dismiss();
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return bar;
    }

    private static Calendar copy(Calendar c) {
        Calendar r = Calendar.getInstance();
        r.setTimeInMillis(c.getTimeInMillis());
        return r;
    }

    private static Calendar yearStart(int year) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, Calendar.JANUARY, 1);
        return c;
    }

    private void setRange(int field, int min, int max, int value) {
        mins[field] = min;
        wheels[field].setAdapter(new NumericWheelAdapter(min, Math.max(min, max)));
        wheels[field].setCurrentItem(Math.max(min, Math.min(value, max)) - min);
    }

    private int value(int field) {
        return mins[field] + wheels[field].getCurrentItem();
    }

    private void onWheelChanged(int field) {
        if (field == 0 || field == 1) {
            updateMonthAndDay(value(1), value(2));
        }
    }

    /** Limits the month and day wheels to the range for the picked year (and month). */
    private void updateMonthAndDay(int month, int day) {
        int year = value(0);
        int minMonth = year == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) + 1 : 1;
        int maxMonth = year == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12;
        setRange(1, minMonth, maxMonth, month);
        month = value(1);
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int minDay = year == start.get(Calendar.YEAR) && month == start.get(Calendar.MONTH) + 1
                ? start.get(Calendar.DAY_OF_MONTH) : 1;
        int maxDay = year == end.get(Calendar.YEAR) && month == end.get(Calendar.MONTH) + 1
                ? end.get(Calendar.DAY_OF_MONTH) : c.getActualMaximum(Calendar.DAY_OF_MONTH);
        setRange(2, minDay, maxDay, day);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Hands the picked date (fields without a wheel keep the initial date's values) to the listener. */
    public void returnData() {
        Calendar c = copy(initial);
        c.set(Calendar.YEAR, value(0));
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.MONTH, value(1) - 1);
        c.set(Calendar.DAY_OF_MONTH, value(2));
        c.set(Calendar.HOUR_OF_DAY, value(3));
        c.set(Calendar.MINUTE, value(4));
        c.set(Calendar.SECOND, value(5));
        Date date = c.getTime();
        if (options.timeSelectListener != null) {
            // The view passed is always null here, whereas the library passes the view that was
            // handed to its show(View) overload, which this stub lacks.
            options.timeSelectListener.onTimeSelect(date, null);
        }
    }
}
