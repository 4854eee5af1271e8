/*
 * Turns epoch milliseconds into display strings using calendars in the default time zone. isToday
 * and formatRelative compare calendar year and day-of-year. formatRelative then chooses between
 * elapsed-time text, a yesterday label, month-day or full date, and format2 builds a new formatter
 * for each caller-supplied pattern.
 */
package com.velvera.base.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    private static final SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM-dd");

    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    public static boolean isToday(long millis) {
        Calendar now = Calendar.getInstance();
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(millis);
        // Year must match too, since day-of-year alone would match the same date in any year.
        return now.get(Calendar.YEAR) == date.get(Calendar.YEAR) && now.get(Calendar.DAY_OF_YEAR) == date.get(Calendar.DAY_OF_YEAR);
    }

    public static String formatRelative(long millis) {
        long diff = System.currentTimeMillis() - millis;
        Calendar now = Calendar.getInstance();
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(millis);
        // Checked first, so 23:00 on Dec 31 seen on Jan 1 gives the full date, not the yesterday
        // label.
        if (now.get(Calendar.YEAR) != date.get(Calendar.YEAR)) {
            return dateFormat.format(date.getTime());
        }
        int dayNow = now.get(Calendar.DAY_OF_YEAR);
        int dayOld = date.get(Calendar.DAY_OF_YEAR);
        if (dayNow == dayOld) {
            // A time later today gives a negative diff and lands here as well.
            if (diff < 1000 * 60) {
                return "刚刚";
            }
            if (diff < 1000 * 60 * 60) {
                // Integer division truncates: 150000 ms ago gives 150000 / 60000 = 2 minutes.
                return (diff / (1000 * 60)) + "分钟前";
            }
            return (diff / (1000 * 60 * 60)) + "小时前";
        }
        if (dayNow == dayOld + 1) {
            return "昨天" + timeFormat.format(date.getTime());
        }
        return monthDayFormat.format(date.getTime());
    }

    public static String format2(long millis, String pattern) {
        try {
            // An invalid pattern throws here; the catch turns it into an empty string.
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
            return format.format(new Date(millis));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
