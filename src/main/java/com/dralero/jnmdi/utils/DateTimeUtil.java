package com.dralero.jnmdi.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers. Dates travel as "yyyy-MM-dd" text (the server's vip_date, birthdays) or as
 * milliseconds.
 */
public class DateTimeUtil {

    /**
     * date plus the given whole days (calendar days, so a daylight-saving change does not shift the
     * date), as "yyyy-MM-dd". An empty or unreadable date counts from today.
     */
    public static String addDateTimeForDay(String date, double days) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date));
        } catch (ParseException e) {
            // no expiry yet: the new period starts today
        }
        calendar.add(Calendar.DATE, (int) days);
        return formatDateTime(calendar.getTimeInMillis(), "yyyy-MM-dd");
    }

    /**
     * Today plus one month, as "yyyy-MM-dd": the expiry of a first VIP month.
     */
    public static String getPreMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, 1);
        return formatDateTime(calendar.getTimeInMillis(), "yyyy-MM-dd");
    }

    /**
     * Milliseconds of local midnight of a "y-M-d" date such as "2020-3-5".
     */
    public static long stringParserLongShort(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException(date, e);
        }
    }

    public static String formatDateTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * Today as "y-M-d" without zero padding, the form the date pickers produce.
     */
    public static String getCurrentTime() {
        return formatDateTime(System.currentTimeMillis(), "yyyy-M-d");
    }

    /**
     * A message time in milliseconds; a time given in seconds is turned into milliseconds.
     */
    public static long currentTimeToDateDrop(long time) {
        return time < 100000000000L ? time * 1000 : time;
    }

    /**
     * Relative text for a past time: 刚刚, N分钟前, N小时前 (today), 昨天, else the date.
     */
    public static String formatFriendly(long millis) {
        long minutes = (System.currentTimeMillis() - millis) / 60000;
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (millis >= day.getTimeInMillis()) {
            return minutes / 60 + "小时前";
        } else if (millis >= day.getTimeInMillis() - 24 * 3600 * 1000L) {
            return "昨天";
        }
        return formatDateTime(millis, "yyyy-MM-dd");
    }
}
