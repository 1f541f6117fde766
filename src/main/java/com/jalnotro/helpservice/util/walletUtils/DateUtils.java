package com.jalnotro.helpservice.util.walletUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of the wallet and bill screens: parsing and formatting with a pattern, their parts, and
 * how long ago one was.
 */
public class DateUtils {

    private DateUtils() {
    }

    public static String dateFormat(Date date, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * text read with pattern; ParseException when it does not match.
     */
    public static Date dateParse(String text, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
    }

    public static int getYear() {
        return getYear(new Date());
    }

    public static int getYear(Date date) {
        return field(date, Calendar.YEAR);
    }

    /**
     * The month, 1 to 12.
     */
    public static int getMonth(Date date) {
        return field(date, Calendar.MONTH) + 1;
    }

    /**
     * The day of the month.
     */
    public static int getDate(Date date) {
        return field(date, Calendar.DAY_OF_MONTH);
    }

    /**
     * How long ago date was, e.g. "刚刚", "5分钟前", "3小时前", "2天前", then the date itself,
     * followed by suffix.
     */
    public static String getDistanceTimeFormatText(Date date, String suffix) {
        long diff = System.currentTimeMillis() - date.getTime();
        long minute = 60 * 1000L;
        long hour = 60 * minute;
        long day = 24 * hour;
        String text;
        if (diff < minute) {
            text = "刚刚";
        } else if (diff < hour) {
            text = diff / minute + "分钟前";
        } else if (diff < day) {
            text = diff / hour + "小时前";
        } else if (diff < 30 * day) {
            text = diff / day + "天前";
        } else {
            text = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
        }
        return text + (suffix == null ? "" : suffix);
    }

    private static int field(Date date, int field) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(field);
    }
}
