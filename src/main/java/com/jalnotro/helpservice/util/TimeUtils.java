/*
 * parse reads the text as epoch milliseconds. The string overloads of format fall back to the text
 * itself, or "" for null, when parsing fails. Each format call uses a new SimpleDateFormat with
 * Locale.CHINA in the default time zone.
 */
package com.jalnotro.helpservice.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The current time, and server times (milliseconds since 1970 as text) formatted for display.
 * Text that is not a number of milliseconds is returned as it is.
 */
public class TimeUtils {

    /**
     * Calendar.SUNDAY is 1, so DAY_OF_WEEK minus one maps Sunday to index 0 and Saturday (7) to
     * index 6.
     */
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private TimeUtils() {
    }

    public static long getMillisecondTime() {
        return System.currentTimeMillis();
    }

    /**
     * Returns the same value as getMillisecondTime.
     */
    public static long getTimeLong() {
        return System.currentTimeMillis();
    }

    /**
     * The current time in milliseconds, as text.
     */
    public static String getTime() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * Today as yyyy-MM-dd.
     */
    public static String getYYYYMMDD() {
        return format(new Date(), "yyyy-MM-dd");
    }

    public static String getYYYYMMDD(String time) {
        return format(time, "yyyy-MM-dd");
    }

    public static String getYYYYMMDDHHmm(String time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    public static String getMMDDHHmm(String time) {
        return format(time, "MM月dd日 HH:mm");
    }

    public static String getMMDDHHmm_1(String time) {
        return format(time, "MM-dd HH:mm");
    }

    public static String getMMDD(String time) {
        return format(time, "MM-dd");
    }

    /**
     * The day of the week of time, e.g. "周一".
     */
    public static String getWeek(String time) {
        Date date = parse(time);
        if (date == null) {
            // Unlike format, unparseable input gives "" here rather than the input text.
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    private static Date parse(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        try {
            // Surrounding whitespace is trimmed: " 0 " parses to the epoch start, while "abc"
            // throws NumberFormatException and yields null.
            return new Date(Long.parseLong(time.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String format(String time, String pattern) {
        Date date = parse(time);
        if (date == null) {
            return time == null ? "" : time;
        }
        return format(date, pattern);
    }

    private static String format(Date date, String pattern) {
        // A new formatter per call means no SimpleDateFormat state is shared between threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
