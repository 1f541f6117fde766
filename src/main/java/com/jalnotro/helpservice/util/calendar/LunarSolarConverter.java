package com.jalnotro.helpservice.util.calendar;

import android.icu.util.ChineseCalendar;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Converts dates between the Gregorian (solar) and the Chinese lunar calendar. A LunarBean's
 * lunarMonth counts the months of its year in order, a leap month included (see LunarUtil);
 * isleap tells whether that month is the leap month.
 */
public class LunarSolarConverter {

    private LunarSolarConverter() {
    }

    public static LunarBean SolarToLunar(SolarBean solar) {
        GregorianCalendar gregorian = new GregorianCalendar(solar.solarYear, solar.solarMonth - 1, solar.solarDay, 12, 0);
        ChineseCalendar chinese = new ChineseCalendar();
        chinese.setTimeInMillis(gregorian.getTimeInMillis());

        LunarBean lunar = new LunarBean();
        int monthNumber = chinese.get(ChineseCalendar.MONTH) + 1;
        // January and February days before the lunar new year are in the 11th or 12th month of the
        // lunar year begun the Gregorian year before.
        lunar.lunarYear = solar.solarMonth <= 2 && monthNumber >= 11 ? solar.solarYear - 1 : solar.solarYear;
        lunar.isleap = chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
        int leapMonth = LunarUtil.leapMonth(lunar.lunarYear);
        boolean afterLeap = leapMonth != 0 && (monthNumber > leapMonth || (monthNumber == leapMonth && lunar.isleap));
        lunar.lunarMonth = afterLeap ? monthNumber + 1 : monthNumber;
        lunar.lunarDay = chinese.get(ChineseCalendar.DAY_OF_MONTH);
        return lunar;
    }

    public static SolarBean LunarToSolar(LunarBean lunar) {
        ChineseCalendar chinese = LunarUtil.firstDayOfMonth(lunar.lunarYear, lunar.lunarMonth);
        if (lunar.lunarDay > 1) {
            chinese.add(ChineseCalendar.DAY_OF_MONTH, lunar.lunarDay - 1);
        }
        GregorianCalendar gregorian = new GregorianCalendar();
        gregorian.setTimeInMillis(chinese.getTimeInMillis());

        SolarBean solar = new SolarBean();
        solar.solarYear = gregorian.get(Calendar.YEAR);
        solar.solarMonth = gregorian.get(Calendar.MONTH) + 1;
        solar.solarDay = gregorian.get(Calendar.DAY_OF_MONTH);
        return solar;
    }
}
