package com.jalnotro.helpservice.util;

import java.util.Calendar;

/**
 * Age and star sign from a date of birth; months are 1 to 12.
 */
public class BirthdayUtils {

    private static final int[] ASTRO_EDGE_DAY = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
    private static final String[] ASTRO = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座",
            "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};

    private BirthdayUtils() {
    }

    /**
     * Full years from the date of birth to today; 0 for a date in the future.
     */
    public static int getAge(int year, int month, int day) {
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - year;
        int nowMonth = now.get(Calendar.MONTH) + 1;
        int nowDay = now.get(Calendar.DAY_OF_MONTH);
        if (nowMonth < month || (nowMonth == month && nowDay < day)) {
            age--;
        }
        return Math.max(age, 0);
    }

    /**
     * The star sign of a birthday, e.g. "白羊座".
     */
    public static String getAstro(int month, int day) {
        if (month < 1 || month > 12) {
            return "";
        }
        return day < ASTRO_EDGE_DAY[month - 1] ? ASTRO[month - 1] : ASTRO[month];
    }
}
