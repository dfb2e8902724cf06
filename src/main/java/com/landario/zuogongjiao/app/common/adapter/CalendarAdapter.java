package com.landario.zuogongjiao.app.common.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.landario.zuogongjiao.app.bean.DataTicketBean;
import com.landario.zuogongjiao.app.bean.FalgBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Month grid (7 columns, 6 weeks) of a day-ticket calendar. The month shown is the current one
 * moved by jumpMonth months and jumpYear years. A day with a ticket in the list shows its price;
 * a day whose flag is set (picked) is highlighted, a booked day is greyed.
 * Positions: getStartPositon/getEndPosition count the 7 week-name cells before the grid, so the
 * grid's cell p holds a day of the month when getStartPositon() <= p + 7 <= getEndPosition().
 */
public class CalendarAdapter extends BaseAdapter {

    private static final int CELLS = 42;
    private static final int WEEK_HEADER = 7;

    private final Context context;
    private final List<DataTicketBean.DataTicketList> tickets;
    private final ArrayList<FalgBean> flags;
    private final int showYear;
    private final int showMonth;
    private final int firstDayOfWeek;
    private final int daysInMonth;
    private final int todayYear;
    private final int todayMonth;
    private final int todayDay;

    public CalendarAdapter(Context context, Resources resources, int jumpMonth, int jumpYear, int yearC, int monthC, int dayC,
                           List<DataTicketBean.DataTicketList> tickets, ArrayList<FalgBean> flags) {
        this.context = context;
        this.tickets = tickets;
        this.flags = flags;
        this.todayYear = yearC;
        this.todayMonth = monthC;
        this.todayDay = dayC;
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(yearC + jumpYear, monthC - 1, 1);
        c.add(Calendar.MONTH, jumpMonth);
        showYear = c.get(Calendar.YEAR);
        showMonth = c.get(Calendar.MONTH) + 1;
        firstDayOfWeek = c.get(Calendar.DAY_OF_WEEK) - 1;
        daysInMonth = c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    @Override
    public int getCount() {
        return CELLS;
    }

    @Override
    public Object getItem(int position) {
        return getDateByClickItem(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** Cell position of the month's first day, counted with the week-name row. */
    public int getStartPositon() {
        return firstDayOfWeek + WEEK_HEADER;
    }

    /** Cell position of the month's last day, counted with the week-name row. */
    public int getEndPosition() {
        return firstDayOfWeek + daysInMonth + WEEK_HEADER - 1;
    }

    /** "dd." for a day of the month ("" after the dot), "" for a cell outside it. */
    public String getDateByClickItem(int position) {
        int day = position - firstDayOfWeek + 1;
        if (day < 1 || day > daysInMonth) {
            return "";
        }
        return String.format(Locale.US, "%02d", day) + ".";
    }

    public String getShowYear() {
        return String.valueOf(showYear);
    }

    public String getShowMonth() {
        return String.format(Locale.US, "%02d", showMonth);
    }

    private int ticketIndex(int day) {
        if (tickets == null) {
            return -1;
        }
        String date = String.format(Locale.US, "%d-%02d-%02d", showYear, showMonth, day);
        for (int i = 0; i < tickets.size(); i++) {
            if (date.equals(tickets.get(i).serverdate)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        cell.setGravity(Gravity.CENTER);
        cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (48 * context.getResources().getDisplayMetrics().density)));
        cell.setBackgroundColor(Color.WHITE);
        cell.setTextColor(0xFF333333);
        int day = position - firstDayOfWeek + 1;
        if (day < 1 || day > daysInMonth) {
            cell.setText("");
            return cell;
        }
        String text = String.valueOf(day);
        boolean today = showYear == todayYear && showMonth == todayMonth && day == todayDay;
        if (today) {
            text = "今天";
        }
        int i = ticketIndex(day);
        if (i >= 0) {
            DataTicketBean.DataTicketList ticket = tickets.get(i);
            text = text + "\n¥" + ticket.price;
            if ("1".equals(ticket.isbooked)) {
                cell.setTextColor(0xFFAAAAAA);
                text = text + "\n已购";
            } else if (flags != null && i < flags.size() && flags.get(i).isFlag()) {
                cell.setBackgroundColor(0xFF2196F3);
                cell.setTextColor(Color.WHITE);
            } else {
                cell.setTextColor(0xFF2196F3);
            }
        }
        cell.setText(text);
        return cell;
    }
}
