package com.jalnotro.helpservice.module_lovejourney.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting of the love journey. The server sends its times as digit strings yyyyMMddHHmmss.
 */
public class DateUtils {

    private static final String SERVER_PATTERN = "yyyyMMddHHmmss";

    private DateUtils() {
    }

    public static String dateFormat(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Milliseconds since the epoch as text in the given pattern.
     */
    public static String stampToDate(long millis, String pattern) {
        return dateFormat(new Date(millis), pattern);
    }

    /**
     * A server time (yyyyMMddHHmmss) as milliseconds since the epoch, or -1 when it can't be read.
     */
    public static long dateToStampL(String date) {
        if (date == null) {
            return -1;
        }
        SimpleDateFormat format = new SimpleDateFormat(SERVER_PATTERN, Locale.CHINA);
        format.setLenient(false);
        try {
            return format.parse(date.trim()).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    /**
     * The current time as yyyyMMddHHmmss followed by the weekday, e.g. "20200312070512星期四".
     */
    public static String getCurDateFormatFullWeek() {
        return dateFormat(new Date(), SERVER_PATTERN + "EEEE");
    }

    /**
     * A duration in milliseconds as hours:minutes:seconds, e.g. 25201000 gives "07:00:01".
     */
    public static String formatTimeLength(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
