package com.landario.zuogongjiao.app.common.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Calendar;

/**
 * 数字滚轮适配器
 */
public class NumericWheelAdapter extends AbstractWheelTextAdapter {

	private int minValue;
	private int maxValue;
	private String format;
	private String label = "";
	private int multiple;
	private int curMonth;
	private int dayNum;
	private int curDate;

	public NumericWheelAdapter(Activity context, int i, int selectViewResourceId) {
		super(context, i, selectViewResourceId);
	}

	/**
	 * @param curMonth   月
	 * @param dayNum     多少天
	 * @param curDate    起始天
	 * @param format     格式
	 */
	public NumericWheelAdapter(Context context, int curMonth,
							   int dayNum, int curDate, String format) {
		super(context);
		this.curMonth = curMonth;
		this.dayNum = dayNum;
		this.curDate = curDate;
		this.format = format;
	}

	/**
	 * Constructor
	 * @param context the current context
	 * @param minValue the wheel min value
	 * @param maxValue the wheel max value
	 * @param format the format string
	 */
	public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
		super(context);
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.format = format;
	}

	/**
	 * minValue stays 0 here, so the range is 0..maxValue.
	 */
	public NumericWheelAdapter(Context context, int maxValue, String format) {
		super(context);
		this.maxValue = maxValue;
		this.format = format;
	}


	public void setMinValue(int minValue) {
		this.minValue = minValue;
	}

	@Override
	public String getItemText(int index) {
		// "日" mode: index 0 is curDate, shown as "今天" when it is today, and 1..14 are the next 14
		// days. days counts how many of them fall in the next month. With dayNum 30 and curDate 25,
		// days is 9: index 5 gives the 30th and index 6 gives the 1st of curMonth+1.
		if (label.equals("日")) {
			if (index == 0 && curDate == Calendar.getInstance().get(Calendar.DATE)) {
				return "今天";
			} else {
				int days = 14 - (dayNum - curDate);
				String date ;
				if (days <= 0) {
					date = String.format(format, curMonth) + "月"
							+ String.format(format, (curDate + index)) + "日";
				} else {
					if (index <= 14 - days) {
						date = String.format(format, curMonth) + "月"
								+ String.format(format, (curDate + index)) + "日";
					} else {
						date = String.format(format, (curMonth % 12 + 1)) + "月"
								+ String.format(format, (index - (14 - days))) + "日";
					}
				}
				return date;
			}
		} else if (label.equals("午")) {
			// "午" mode: index 0 is morning, any other index is afternoon.
			if (index == 0) {
				return "上";
			} else {
				return "下";
			}
		} else if (index >= 0 && index < getItemsCount()) {
			// The value is minValue + index × multiple; multiple 0 means a step of 1.
			int value = minValue;
			if (multiple != 0) {
				value += (multiple * index);
			} else {
				value += index;
			}
			// Minute label "0分": the value is returned unformatted.
			if (label.equals("0分")) {
				return "" + value;
			}
			if ("点".equals(label)) {
				if ("0".equals("" + value)) {
					return format != null ? String.format(format, value) : Integer.toString(value);

				} else {
					return format != null ? String.format(format, value) : Integer.toString(value);
				}
			}
			return format != null ? String.format(format, value) : Integer.toString(value);
		}
		return null;
	}

	@Override
	public int getItemsCount() {
		// "日" always has 15 entries. Otherwise the range is inclusive, so 0..23 gives 24.
		if (label.equals("日"))return 15;
		return maxValue - minValue + 1;
	}

	@Override
	public View getItem(int index, View cachedView, ViewGroup parent) {
		if (index >= 0 && index < getItemsCount()) {
			if (cachedView == null) {
				cachedView = getView(itemResourceId, parent);
			}
			TextView textView = getTextView(cachedView, itemTextResourceId);
			if (textView != null) {
				String text = getItemText(index);
				if (text == null) {
					text = "";
				}
				// Day text already holds 月 and 日, so the label is not appended.
				if (label.equals("日")) {
					textView.setText(text);
				} else {
					textView.setText(text + label);
				}

				// The padding is in raw pixels.
				textView.setPadding(0, 12, 0, 12);

				if (itemResourceId == -1) {
					configureTextView(textView);
				}
			}
			return cachedView;
		}
		return null;
	}

	/**
	 * The label picks the mode ("日", "午", "0分", "点" or plain). Set it before items are drawn; the
	 * default "" means plain numbers.
	 */
	public void setLabel(String label) {
		this.label = label;
	}
}
