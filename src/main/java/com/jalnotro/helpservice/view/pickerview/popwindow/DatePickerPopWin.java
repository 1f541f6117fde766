/*
 * Lets the user pick a calendar date on three wheels whose positions map to values by offset: the
 * year is minYear plus the year index, and the month and day are each their index plus one. The
 * constructor fills the year and month wheels first, then fillDays builds the day wheel for that
 * year and month. A later move of the year or month wheel refills the days, keeping the day index
 * where it still fits, before the OnLoopMoveListener gets the new date. Confirm formats the same
 * three values.
 */
package com.jalnotro.helpservice.view.pickerview.popwindow;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Year / month / day picker popup (or year only after onlyShowYearLoopView). It starts on today,
 * clamped to the builder's year range (default 1900 to next year). Every wheel move is reported
 * to the OnLoopMoveListener; confirm reports the date with month and day from 1 and the text
 * "yyyy-MM-dd".
 */
public class DatePickerPopWin extends BasePickerPopWin {
    private final OnDatePickedListener listener;
    /**
     * Offset that turns a year-wheel index into a year; the top of the range is only needed while
     * the year list is built.
     */
    private final int minYear;
    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;
    private final NumberPicker dayWheel;
    private OnLoopMoveListener onLoopMoveListener;

    public static class Builder extends BaseBuilder<Builder> {
        private final OnDatePickedListener listener;
        private int minYear = 1900;
        private int maxYear = Calendar.getInstance().get(Calendar.YEAR) + 1;

        public Builder(Context context, OnDatePickedListener listener) {
            super(context);
            this.listener = listener;
        }

        public Builder minYear(int minYear) {
            this.minYear = minYear;
            return this;
        }

        public Builder maxYear(int maxYear) {
            this.maxYear = maxYear;
            return this;
        }
    }

    public DatePickerPopWin(Builder builder) {
        super(builder);
        this.listener = builder.listener;
        this.minYear = builder.minYear;
        // A max below the min is raised to the min, so the year wheel always has at least one
        // entry.
        int maxYear = Math.max(builder.minYear, builder.maxYear);

        yearWheel = addWheel(1.4f);
        monthWheel = addWheel(1);
        dayWheel = addWheel(1);
        List<String> years = new ArrayList<>();
        for (int y = minYear; y <= maxYear; y++) years.add(y + "年");
        List<String> months = new ArrayList<>();
        for (int m = 1; m <= 12; m++) months.add(m + "月");

        Calendar today = Calendar.getInstance();
        // A current year outside the range is clamped by setValues to the nearer end;
        // Calendar.MONTH counts from 0, which matches the month wheel's index.
        setValues(yearWheel, years, today.get(Calendar.YEAR) - minYear);
        setValues(monthWheel, months, today.get(Calendar.MONTH));
        // Must run after the year and month wheels are set, because fillDays reads them;
        // DAY_OF_MONTH minus 1 turns today's day into an index.
        fillDays(today.get(Calendar.DAY_OF_MONTH) - 1);
        setTitleTextInternal(builder.title);

        NumberPicker.OnValueChangeListener moved = (picker, oldVal, newVal) -> {
            // Only a year or month change can change the number of days, so a move of the day
            // wheel skips the refill.
            if (picker != dayWheel) {
                fillDays(dayWheel.getValue());
            }
            if (onLoopMoveListener != null) {
                onLoopMoveListener.onLoopMove(year(), month(), day());
            }
        };
        yearWheel.setOnValueChangedListener(moved);
        monthWheel.setOnValueChangedListener(moved);
        dayWheel.setOnValueChangedListener(moved);
    }

    private int year() {
        return minYear + yearWheel.getValue();
    }

    private int month() {
        return monthWheel.getValue() + 1;
    }

    private int day() {
        return dayWheel.getValue() + 1;
    }

    /** Refills the day wheel for the chosen year and month, keeping the day where it fits. */
    private void fillDays(int selected) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time and the other fields, so the calendar holds exactly day 1
        // of the chosen month and getActualMaximum gives that month's length: 29 for a February in
        // a leap year, where a kept index of 30 is clamped to 28, the 29th.
        calendar.clear();
        calendar.set(year(), month() - 1, 1);
        int count = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<String> days = new ArrayList<>();
        for (int d = 1; d <= count; d++) days.add(d + "日");
        setValues(dayWheel, days, selected);
    }

    public void setOnLoopMoveListener(OnLoopMoveListener onLoopMoveListener) {
        this.onLoopMoveListener = onLoopMoveListener;
    }

    public void setTitleText(String title) {
        setTitleTextInternal(title);
    }

    /** Hides the month and day wheels. */
    public void onlyShowYearLoopView() {
        // The hidden wheels keep their positions, so confirm and the move reports still carry the
        // month and day they hold.
        monthWheel.setVisibility(android.view.View.GONE);
        dayWheel.setVisibility(android.view.View.GONE);
    }

    /** Selects this year on the year wheel (clamped to the range). */
    public void setYearPosition(int year) {
        // setValue fires no value-change listener, so the days are refilled here directly and the
        // OnLoopMoveListener is not told of this change.
        yearWheel.setValue(Math.max(yearWheel.getMinValue(), Math.min(yearWheel.getMaxValue(), year - minYear)));
        fillDays(dayWheel.getValue());
    }

    @Override
    protected void onConfirm() {
        if (listener != null) {
            // %02d pads month and day, so month 3 and day 5 give "-03-05"; the fixed locale keeps
            // the digits ASCII.
            String dateDesc = String.format(Locale.CHINA, "%d-%02d-%02d", year(), month(), day());
            listener.onDatePickCompleted(year(), month(), day(), dateDesc);
        }
    }

    public interface OnDatePickedListener {
        void onDatePickCompleted(int year, int month, int day, String dateDesc);
    }

    public interface OnLoopMoveListener {
        void onLoopMove(int year, int month, int day);
    }
}
