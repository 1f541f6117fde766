/*
 * Offers a time over the coming days. The constructor stores one Calendar per offered day next to
 * its label, so confirm can map the day wheel's index back to a real year, month and day. The hour
 * index is the hour itself, and the minute index times the step is the minute. The wheels start on
 * today, at the current hour and at the step slot at or below the current minute.
 */
package com.jalnotro.helpservice.view.pickerview.popwindow;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Day / hour / minute picker popup for a time from today on. The day wheel offers setDays days
 * from today (default 30); the minute wheel runs in steps of setMinutePos minutes (default 1).
 * Confirm reports year, month (from 1), day and the time as "yyyyMMddHHmmss".
 */
public class DateTimePickerPopWin extends BasePickerPopWin {
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus 1, since that field runs from 1 for Sunday to 7 for
     * Saturday.
     */
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private final OnDateTimePickedListener listener;
    private final int minuteStep;
    private final List<Calendar> days = new ArrayList<>();
    private final NumberPicker dayWheel;
    private final NumberPicker hourWheel;
    private final NumberPicker minuteWheel;

    public static class Builder extends BaseBuilder<Builder> {
        private final OnDateTimePickedListener listener;
        private int days = 30;
        private int minutePos = 1;

        public Builder(Context context, OnDateTimePickedListener listener) {
            super(context);
            this.listener = listener;
        }

        /** Number of days offered, today included. */
        public Builder setDays(int days) {
            this.days = days;
            return this;
        }

        /** Step of the minute wheel, in minutes. */
        public Builder setMinutePos(int minutePos) {
            this.minutePos = minutePos;
            return this;
        }
    }

    public DateTimePickerPopWin(Builder builder) {
        super(builder);
        this.listener = builder.listener;
        // The step is clamped to the range 1 to 60; a step of 60 leaves the minute wheel with 00
        // alone.
        this.minuteStep = Math.max(1, Math.min(60, builder.minutePos));
        setTitleTextInternal(builder.title);

        dayWheel = addWheel(2);
        hourWheel = addWheel(1);
        minuteWheel = addWheel(1);

        List<String> dayLabels = new ArrayList<>();
        // At least one day is offered even when setDays is 0 or less; entry i is now plus i days,
        // and only its date fields are read later.
        for (int i = 0; i < Math.max(1, builder.days); i++) {
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DAY_OF_MONTH, i);
            days.add(day);
            dayLabels.add(i == 0 ? "今天" : String.format(Locale.CHINA, "%d月%d日 %s",
                    day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH), WEEK[day.get(Calendar.DAY_OF_WEEK) - 1]));
        }
        List<String> hours = new ArrayList<>();
        for (int h = 0; h < 24; h++) hours.add(String.format(Locale.CHINA, "%02d时", h));
        List<String> minutes = new ArrayList<>();
        // With step 15 the entries are 00, 15, 30 and 45; with step 7 they run from 00 to 56 in 9
        // entries, so a step that does not divide 60 leaves a shorter last gap before the hour.
        for (int m = 0; m < 60; m += minuteStep) minutes.add(String.format(Locale.CHINA, "%02d分", m));

        Calendar now = Calendar.getInstance();
        setValues(dayWheel, dayLabels, 0);
        setValues(hourWheel, hours, now.get(Calendar.HOUR_OF_DAY));
        // Integer division picks the slot at or below the current minute, e.g. minute 50 with step
        // 15 gives index 3, which is 45.
        setValues(minuteWheel, minutes, now.get(Calendar.MINUTE) / minuteStep);
    }

    @Override
    protected void onConfirm() {
        if (listener == null) {
            return;
        }
        Calendar day = days.get(dayWheel.getValue());
        int year = day.get(Calendar.YEAR);
        int month = day.get(Calendar.MONTH) + 1;
        int date = day.get(Calendar.DAY_OF_MONTH);
        // The seconds are always 00; hour 9 with minute index 3 at step 15 ends the string in
        // 094500.
        String time = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d00", year, month, date,
                hourWheel.getValue(), minuteWheel.getValue() * minuteStep);
        listener.onDateTimePickCompleted(year, month, date, time);
    }

    public interface OnDateTimePickedListener {
        void onDateTimePickCompleted(int year, int month, int day, String time);
    }
}
