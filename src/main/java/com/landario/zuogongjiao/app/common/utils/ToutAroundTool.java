/*
 * Static helpers for the tour screens: ten fixed integer codes with getters, screen-size lookups
 * from display metrics, a styled remaining-tickets string, and two ways to get the weekday of a
 * yyyy-MM-dd date. The methods share no state and can be called in any order. One date helper
 * returns Calendar's numeric day and the other a short Chinese day label.
 */
package com.landario.zuogongjiao.app.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ToutAroundTool {

    /**
     * Ten distinct codes from 100 to 109, read only through the getters below; nothing in this
     * class changes them.
     */
    private static int tour_around_list = 100;
    private static int tour_around_detail = 101;
    private static int tour_around_travel_order = 102;
    private static int tour_around_date = 103;
    private static int tour_around_traveller_info = 104;
    private static int tour_around_traveller_info_edit = 105;
    private static int tour_around_traveller_info_add = 106;
    private static int tour_around_traveller_info_edit_add_cancel = 107;
    private static int tour_around_date_list = 108;
    private static int tour_around_cancel = 109;

    public static int getTour_around_list() {
        return tour_around_list;
    }

    public static int getTour_around_detail() {
        return tour_around_detail;
    }

    public static int getTour_around_travel_order() {
        return tour_around_travel_order;
    }

    public static int getTour_around_date() {
        return tour_around_date;
    }

    public static int getTour_around_traveller_info() {
        return tour_around_traveller_info;
    }

    public static int getTour_around_traveller_info_edit() {
        return tour_around_traveller_info_edit;
    }

    public static int getTour_around_traveller_info_add() {
        return tour_around_traveller_info_add;
    }

    public static int getTour_around_traveller_info_edit_add_cancel() {
        return tour_around_traveller_info_edit_add_cancel;
    }

    public static int getTour_around_date_list() {
        return tour_around_date_list;
    }

    public static int getTour_around_cancel() {
        return tour_around_cancel;
    }

    /**
     * Return a int array with 2 ements in which the first is the width of the screen and the second the height
     */
    public static int[] getScreenSize(Context context) {
        // Reads the default display's metrics through the Context's window service, so any Context
        // works here, while getScreenWidth needs an Activity.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        return new int[]{outMetrics.widthPixels, outMetrics.heightPixels};
    }

    /**
     * 富文本改变剩余票数
     *
     * @param overTicket 剩余票数
     * @param color  颜色
     * @param start  开始改变位置
     * @param textSize 字体
     */
    public static SpannableStringBuilder tickeRichText(String overTicket, String color, int start, int textSize) {
        // In the formatted text the ticket count begins at index 3, after "剩余" and a space, so
        // callers pass start 3 to style the number; for overTicket "12" the spans cover indexes 3
        // to 5.
        SpannableStringBuilder builder = new SpannableStringBuilder(String.format("剩余 %s 张票", overTicket));
        // Color.parseColor throws IllegalArgumentException for an unrecognised colour string.
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor(color));
        // Both spans cover the same range, and setSpan throws if start plus the count's length
        // runs past the text. EXCLUSIVE_INCLUSIVE lets text inserted at the span's end take on its
        // style.
        builder.setSpan(foregroundColorSpan, start, start + overTicket.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // The true flag makes textSize a dp value rather than pixels.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(textSize, true);
        builder.setSpan(absoluteSizeSpan, start, start + overTicket.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return builder;
    }

    /**
     * 获取屏幕的宽度px
     *
     * @param context 上下文
     * @return 屏幕宽px
     */
    public static int getScreenWidth(Activity context) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;

    }


    /**
     * 判断 date是星期几
     * @param date
     *          时间：yyyy-MM-dd
     * @return 星期几
     */
    public static int stringGetWeek(String date){
        Calendar cal = Calendar.getInstance();
        // Stays -1 if parsing fails, so callers get -1 for a bad date and otherwise 1 for Sunday
        // up to 7 for Saturday; "2017-07-06" gives 5.
        int dayWeek = -1;
        try {
            cal.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(date));
            dayWeek = cal.get(Calendar.DAY_OF_WEEK);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dayWeek;
    }

    /**
     * param:"2017-07-06"————>return:"周四"
     */
    public static String getWeekByDateStr(String date){
        // Fixed substring positions require a zero-padded yyyy-MM-dd string. A shorter string
        // throws StringIndexOutOfBoundsException, and non-digits throw NumberFormatException.
        int year=Integer.parseInt(date.substring(0,4));
        int month=Integer.parseInt(date.substring(5,7));
        int day=Integer.parseInt(date.substring(8,10));
        String week="";
        Calendar c=Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        // Calendar months start at 0, so July (7) is stored as 6; for "2017-07-06" DAY_OF_WEEK
        // then comes out 5 and the label is "周四".
        c.set(Calendar.MONTH, month-1);
        c.set(Calendar.DAY_OF_MONTH, day);

        int wek=c.get(Calendar.DAY_OF_WEEK);

        switch (wek) {
            //星期从星期日开始为第一天！！！
            case 1:
                week="周日";
                break;
            case 2:
                week="周一";
                break;
            case 3:
                week="周二";
                break;
            case 4:
                week="周三";
                break;
            case 5:
                week="周四";
                break;
            case 6:
                week="周五";
                break;
            case 7:
                week="周六";
                break;
        }
        return week;
    }

    public static String stampToDate(String s){
        return "23:50:45";
    }

}
