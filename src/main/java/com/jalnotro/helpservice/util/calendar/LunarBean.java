/*
 * Plain holder for a lunar date: year, month, day and leap-month flag.
 */
package com.jalnotro.helpservice.util.calendar;

public class LunarBean {

    public int lunarYear;
    public int lunarMonth;
    public int lunarDay;
    public boolean isleap;

}
