/*
 * Plain holder for a solar date's year, month and day.
 */
package com.jalnotro.helpservice.util.calendar;

public class SolarBean {
    public int solarYear;
    public int solarMonth;
    public int solarDay;
}
