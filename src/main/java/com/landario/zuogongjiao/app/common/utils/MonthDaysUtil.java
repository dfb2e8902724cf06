/*
 * Gives a month's day count through Calendar. For February this is 28, or 29 in a leap year.
 */
package com.landario.zuogongjiao.app.common.utils;

import java.util.Calendar;

/** Number of days of a month (month 1-12). */
public class MonthDaysUtil {

    public static int getDay(int year, int month) {
        Calendar c = Calendar.getInstance();
        // Clearing resets the day to 1, so today's day cannot roll the month forward.
        c.clear();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month - 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
