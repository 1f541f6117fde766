/*
 * Shows a date chooser with three tabs and reports the result through OnClickItemListener. The
 * tabs are a day calendar, a year-and-month picker, and an "all dates" option. The constructor
 * inflates the layout, configures the window, then wires the views in initData, which looks them
 * up inside popupView. The selectedDate field is shared state: the calendar and the picker
 * overwrite it, tvOk reports it, and tvAllDateOk sets it to null before reporting. A null date
 * passed in means "all dates": that tab opens first, and the widgets are loaded with the current
 * date.
 */
package com.jalnotro.helpservice.module_earnings.myview.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CalendarView;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.util.walletUtils.DateUtils;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.util.Date;

public class EarningsBillDatePopupWindow extends PopupWindow {

    private Context context;
    private View popupView;

    /**
     * Holds the date to report. It is non-null from the constructor until tvAllDateOk clears it,
     * and both date widgets write to it.
     */
    private Date selectedDate;
    private boolean isMonthBill;
    /**
     * True only when the constructor got a null date. It takes priority over isMonthBill when the
     * opening tab is chosen.
     */
    private boolean isAllDateBill;

    public EarningsBillDatePopupWindow(Context context, Date selectedDate, boolean isMonthBill) {
        super(context);
        this.context = context;
        this.selectedDate = selectedDate;
        this.isMonthBill = isMonthBill;
        // A null date is replaced with the current date so that calendarView.setDate and
        // datePicker.init in initData have a value to read. The flag keeps track of the original
        // null.
        if (this.selectedDate == null) {
            this.selectedDate = new Date();
            isAllDateBill = true;
        }

        // The order is required: setPopupWindow and initData both use popupView, which init
        // creates.
        init(context);
        setPopupWindow();
        initData();
    }


    private void init(Context context) {
        popupView = LayoutInflater.from(context).inflate(R.layout.pop_earnings_bill_date, null);
        setClippingEnabled(false);
    }

    @SuppressLint({"InlinedApi", "WrongConstant"})
    private void setPopupWindow() {
        setContentView(popupView);
        // Being focusable, having a non-null background and being outside-touchable together let
        // the back key or a tap outside the window dismiss it.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }


    /**
     * isConfirm is true from the two OK buttons and false from a tap on a calendar day. A null
     * date means "all dates".
     */
    public interface OnClickItemListener {
        public void onClickDateItem(Date date, boolean isConfirm);
    }

    private OnClickItemListener onClickItemListener;

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }


    private void initData() {

        // A tap on the empty area closes the window without notifying the listener.
        popupView.findViewById(R.id.viewEmpty).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        TextView tvDay = popupView.findViewById(R.id.tvDay);
        TextView tvMonth = popupView.findViewById(R.id.tvMonth);
        TextView tvOk = popupView.findViewById(R.id.tvOk);
        TextView tvAllDateOk = popupView.findViewById(R.id.tvAllDateOk);
        TextView tvAllDate = popupView.findViewById(R.id.tvAllDate);
        CalendarView calendarView = popupView.findViewById(R.id.calendarView);
        DatePicker datePicker = popupView.findViewById(R.id.datePicker);
        LinearLayout llMonth = popupView.findViewById(R.id.llMonth);
        LinearLayout llAllDate = popupView.findViewById(R.id.llAllDate);

        // The upper bound is taken once, at construction, so future days cannot be chosen in
        // either widget.
        calendarView.setMaxDate(new Date().getTime());
        datePicker.setMaxDate(new Date().getTime());

        // A single handler serves all three tabs. The tapped tab is enlarged to 21 and coloured
        // with the accent, the other two are reset to 14 and black, and only the matching panel is
        // shown. Any id other than tvDay or tvMonth falls to default, which is the "all dates"
        // tab.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                switch (id) {
                    case R.id.tvDay:
                        tvDay.setTextSize(21);
                        tvDay.setTextColor(Color.parseColor("#4F5FFF"));

                        tvMonth.setTextSize(14);
                        tvMonth.setTextColor(Color.parseColor("#000000"));

                        calendarView.setVisibility(View.VISIBLE);
                        llMonth.setVisibility(View.GONE);

                        tvAllDate.setTextSize(14);
                        tvAllDate.setTextColor(Color.parseColor("#000000"));
                        llAllDate.setVisibility(View.GONE);
                        break;
                    case R.id.tvMonth:
                        tvMonth.setTextSize(21);
                        tvMonth.setTextColor(Color.parseColor("#4F5FFF"));

                        tvDay.setTextSize(14);
                        tvDay.setTextColor(Color.parseColor("#000000"));

                        calendarView.setVisibility(View.GONE);
                        llMonth.setVisibility(View.VISIBLE);

                        tvAllDate.setTextSize(14);
                        tvAllDate.setTextColor(Color.parseColor("#000000"));
                        llAllDate.setVisibility(View.GONE);
                        break;
                    default:
                        tvAllDate.setTextSize(21);
                        tvAllDate.setTextColor(Color.parseColor("#4F5FFF"));

                        tvDay.setTextSize(14);
                        tvDay.setTextColor(Color.parseColor("#000000"));

                        tvMonth.setTextSize(14);
                        tvMonth.setTextColor(Color.parseColor("#000000"));

                        calendarView.setVisibility(View.GONE);
                        llMonth.setVisibility(View.GONE);

                        llAllDate.setVisibility(View.VISIBLE);
                        break;

                }
            }
        };
        tvAllDate.setOnClickListener(onClickListener);
        tvDay.setOnClickListener(onClickListener);
        tvMonth.setOnClickListener(onClickListener);

        // Reports whatever selectedDate currently holds. In the month tab that is the last value
        // set by datePicker, including the day it kept.
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickDateItem(selectedDate, true);
                }
                dismiss();
            }
        });

        tvAllDateOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // null is what tells the listener "all dates". The field stays null for the rest
                // of this window's life.
                selectedDate = null;

                if (onClickItemListener != null) {
                    onClickItemListener.onClickDateItem(selectedDate, true);
                }
                dismiss();
            }
        });

        calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int day_of_month) {
                System.out.println("year = " + year + ",month = " + month + ",day = " + day_of_month);
                if (onClickItemListener != null) {
                    try {
                        selectedDate = DateUtils.dateParse(year + "-" + (month + 1) + "-" + day_of_month, "yyyy-MM-dd");
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    onClickItemListener.onClickDateItem(selectedDate, false);
                }
                dismiss();
            }
        });

        // The calendar opens on the incoming date, or on today when "all dates" was requested.
        calendarView.setDate(selectedDate.getTime());

        // The day column is hidden first, and then the divider lines are cleared from the number
        // pickers that remain.
        hidePicker(datePicker);
        setDatePickerDividerColor(datePicker);

        // DatePicker takes zero-based months, so one is subtracted here to mirror the +1 in the
        // change listeners. A change only updates selectedDate: nothing is reported until tvOk is
        // tapped.
        datePicker.init(DateUtils.getYear(selectedDate), DateUtils.getMonth(selectedDate) - 1, DateUtils.getDate(selectedDate), new DatePicker.OnDateChangedListener() {
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                try {
                    selectedDate = DateUtils.dateParse(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth, "yyyy-MM-dd");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });

        // The opening tab is picked with a simulated click, so the tab styling in the shared
        // handler runs. "All dates" wins over month, and month wins over day.
        if (isAllDateBill) {
            tvAllDate.performClick();
        } else if (isMonthBill) {
            tvMonth.performClick();
        } else {
            tvDay.performClick();
        }


    }

    // Hides the day column of the picker so only year and month can be chosen.
    public static void hidePicker(DatePicker datePicker) {
        Class datePickerClass = datePicker.getClass();
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            Field dayField = null;
            Field yearField;
            Field monthField;
            // On SDK 5 and up, this looks up the framework view id "day" and, if it is found,
            // hides that view; either way it returns early.
            if (sdkInt >= 5) {
                int dayId = Resources.getSystem().getIdentifier("day", "id", "android");
                if (dayId != 0) {
                    View dayView = datePicker.findViewById(dayId);
                    if (dayView != null) {
                        dayView.setVisibility(View.GONE);
                        return;
                    }
                }
                yearField = null;
                monthField = null;
                return;
            } else if (Build.VERSION.SDK_INT >= 14) {
                dayField = datePickerClass.getDeclaredField("mDaySpinner");
                monthField = datePickerClass.getDeclaredField("mMonthSpinner");
                yearField = datePickerClass.getDeclaredField("mYearSpinner");
            } else {
                dayField = datePickerClass.getDeclaredField("mDayPicker");
                monthField = datePickerClass.getDeclaredField("mMonthPicker");
                yearField = datePickerClass.getDeclaredField("mYearPicker");
            }
            // This reflective path hides the day spinner and forces the month and year spinners to
            // stay visible. A missing or inaccessible field is printed and swallowed, leaving the
            // picker unchanged.
            dayField.setAccessible(true);
            monthField.setAccessible(true);
            yearField.setAccessible(true);
            View dayPicker = (View) dayField.get(datePicker);
            View monthPicker = (View) monthField.get(datePicker);
            View yearPicker = (View) yearField.get(datePicker);
            dayPicker.setVisibility(View.GONE);
            monthPicker.setVisibility(View.VISIBLE);
            yearPicker.setVisibility(View.VISIBLE);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }


    /**
     * Walks two nested LinearLayout children of the picker and treats each child of the inner one
     * as a NumberPicker. Each one's private mSelectionDivider is set to a fully transparent
     * drawable, which hides the selection lines.
     */
    private void setDatePickerDividerColor(DatePicker datePicker) {
        LinearLayout llDatePickerFirst = ((LinearLayout) datePicker.getChildAt(0));
        LinearLayout llDatePickerSecond = ((LinearLayout) llDatePickerFirst.getChildAt(0));
        for (int i = 0; i < llDatePickerSecond.getChildCount(); i++) {
            NumberPicker numberPicker = (NumberPicker) llDatePickerSecond.getChildAt(i);
            // The field list is fetched again for each picker. The inner loop stops at the first
            // field with the matching name.
            Field[] pickerFields = NumberPicker.class.getDeclaredFields();
            for (Field pf : pickerFields) {
                if (pf.getName().equals("mSelectionDivider")) {
                    pf.setAccessible(true);
                    try {
                        pf.set(numberPicker, new ColorDrawable(Color.parseColor("#00000000")));
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }
    }

}
