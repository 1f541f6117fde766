package com.jalnotro.helpservice.module_lovejourney.utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Months as yyyyMM strings for the challenge calendar.
 */
public class CalendarUtil {

    private CalendarUtil() {
    }

    /**
     * The current month as yyyyMM.
     */
    public static String getSystemYearMonth() {
        Calendar calendar = Calendar.getInstance();
        return String.format(Locale.CHINA, "%04d%02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
    }

    /**
     * Every month from start to end (both yyyyMM), both included: 201011 to 201101 gives 201011,
     * 201012, 201101. Empty when end is before start.
     */
    public static List<String> getBetweenMonths(String start, String end) {
        List<String> months = new ArrayList<>();
        int year = Integer.parseInt(start.substring(0, 4));
        int month = Integer.parseInt(start.substring(4, 6));
        int endValue = Integer.parseInt(end.substring(0, 6));
        while (year * 100 + month <= endValue) {
            months.add(String.format(Locale.CHINA, "%04d%02d", year, month));
            month++;
            if (month > 12) {
                month = 1;
                year++;
            }
        }
        return months;
    }
}
