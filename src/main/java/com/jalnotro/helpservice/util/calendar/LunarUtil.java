package com.jalnotro.helpservice.util.calendar;

import android.icu.util.ChineseCalendar;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Facts of the Chinese lunar calendar, from the platform's ChineseCalendar.
 * <p>
 * Lunar years are numbered like the Gregorian year in which they begin. Months are counted in
 * order through the year with a leap month included: in a year whose leap month follows the
 * fourth month, month 4 is 四月, month 5 闰四月 and month 6 五月.
 */
public class LunarUtil {

    private static final String[] ANIMALS = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};
    private static final String[] MONTH_NAMES = {"正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "冬月", "腊月"};
    private static final String[] DAY_TENS = {"初", "十", "廿", "三"};
    private static final String[] DAY_UNITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    private LunarUtil() {
    }

    /**
     * The month number (1-12) that a leap month follows in the lunar year, 0 if it has none.
     */
    public static int leapMonth(int year) {
        ChineseCalendar calendar = firstDayOfYear(year);
        for (int i = 0; i < 12; i++) {
            calendar.add(ChineseCalendar.MONTH, 1);
            if (calendar.get(ChineseCalendar.IS_LEAP_MONTH) == 1) {
                return calendar.get(ChineseCalendar.MONTH) + 1;
            }
        }
        return 0;
    }

    /**
     * 生肖 of the lunar year, e.g. "马" for 1990.
     */
    public static String animalsYear(int year) {
        return ANIMALS[((year - 4) % 12 + 12) % 12];
    }

    /**
     * Number of months of the lunar year: 13 with a leap month, else 12.
     */
    public static int monthCount(int year) {
        return leapMonth(year) == 0 ? 12 : 13;
    }

    /**
     * Days (29 or 30) of the month-th month of the lunar year, counted as described above.
     */
    public static int monthDays(int year, int month) {
        ChineseCalendar calendar = firstDayOfMonth(year, month);
        int firstDay = calendar.get(ChineseCalendar.JULIAN_DAY);
        calendar.add(ChineseCalendar.MONTH, 1);
        return calendar.get(ChineseCalendar.JULIAN_DAY) - firstDay;
    }

    /**
     * Name of the month-th month of the lunar year, e.g. "闰四月".
     */
    public static String monthName(int year, int month) {
        ChineseCalendar calendar = firstDayOfMonth(year, month);
        String name = MONTH_NAMES[calendar.get(ChineseCalendar.MONTH)];
        return calendar.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" + name : name;
    }

    /**
     * Name of a day of a lunar month, e.g. "初五", "廿一", "三十".
     */
    public static String dayName(int day) {
        if (day == 10) {
            return "初十";
        } else if (day == 20) {
            return "二十";
        } else if (day == 30) {
            return "三十";
        }
        return DAY_TENS[day / 10] + DAY_UNITS[(day - 1) % 10];
    }

    /**
     * 正月初一 of the lunar year. The lunar new year falls between 21 January and 20 February, so
     * 1 March of the same Gregorian year always lies in that lunar year.
     */
    static ChineseCalendar firstDayOfYear(int year) {
        ChineseCalendar calendar = new ChineseCalendar();
        calendar.setTimeInMillis(new GregorianCalendar(year, Calendar.MARCH, 1, 12, 0).getTimeInMillis());
        calendar.set(ChineseCalendar.MONTH, 0);
        calendar.set(ChineseCalendar.IS_LEAP_MONTH, 0);
        calendar.set(ChineseCalendar.DAY_OF_MONTH, 1);
        calendar.getTimeInMillis();
        return calendar;
    }

    /**
     * The first day of the month-th month of the lunar year.
     */
    static ChineseCalendar firstDayOfMonth(int year, int month) {
        ChineseCalendar calendar = firstDayOfYear(year);
        if (month > 1) {
            calendar.add(ChineseCalendar.MONTH, month - 1);
        }
        return calendar;
    }
}
