/*
 * Stand-in for the codbking date picker dialog (com.codbking.widget.DatePickDialog), which no
 * registry serves. A bottom dialog built in code: title, a message line showing the current pick
 * in the message format, year (and month) NumberPickers, and cancel/confirm buttons. Confirm
 * passes the picked date (first day of the month, or of the year) to the OnSureLisener.
 */
package com.codbking.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.codbking.widget.bean.DateType;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DatePickDialog extends Dialog {

    private String title;
    private String messageFormat;
    private DateType type = DateType.TYPE_YM;
    private Date startDate = new Date();
    private int yearMin;
    private int yearMax;
    private OnSureLisener onSureLisener;
    private OnChangeLisener onChangeLisener;

    private TextView tvMessage;
    private NumberPicker npYear;
    private NumberPicker npMonth;

    public DatePickDialog(Context context) {
        super(context);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        yearMin = year - 10;
        yearMax = year + 10;
    }

    public void setYearMin(int yearMin) {
        this.yearMin = yearMin;
    }

    public void setYearMax(int yearMax) {
        this.yearMax = yearMax;
    }

    /** Years from limit before to limit after the current year. */
    public void setYearLimt(int limit) {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        yearMin = year - limit;
        yearMax = year + limit;
    }

    public void setStartDate(Date startDate) {
        if (startDate != null) this.startDate = startDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(DateType type) {
        this.type = type;
    }

    public void setMessageFormat(String messageFormat) {
        this.messageFormat = messageFormat;
    }

    public void setOnChangeLisener(OnChangeLisener onChangeLisener) {
        this.onChangeLisener = onChangeLisener;
    }

    public void setOnSureLisener(OnSureLisener onSureLisener) {
        this.onSureLisener = onSureLisener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context c = getContext();
        float dp = c.getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(c);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = new Button(c);
        cancel.setText("取消");
        cancel.setBackgroundColor(Color.TRANSPARENT);
        cancel.setTextColor(Color.GRAY);
        TextView tvTitle = new TextView(c);
        tvTitle.setText(title);
        tvTitle.setTextColor(Color.BLACK);
        tvTitle.setGravity(Gravity.CENTER);
        Button sure = new Button(c);
        sure.setText("确定");
        sure.setBackgroundColor(Color.TRANSPARENT);
        sure.setTextColor(Color.rgb(0x4F, 0x5F, 0xFF));
        bar.addView(cancel);
        bar.addView(tvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(sure);
        root.addView(bar);

        tvMessage = new TextView(c);
        tvMessage.setGravity(Gravity.CENTER);
        tvMessage.setTextColor(Color.DKGRAY);
        tvMessage.setPadding(0, (int) (4 * dp), 0, (int) (4 * dp));
        root.addView(tvMessage);

        Calendar cal = Calendar.getInstance();
        cal.setTime(startDate);
        LinearLayout wheels = new LinearLayout(c);
        wheels.setGravity(Gravity.CENTER);
        npYear = new NumberPicker(c);
        npYear.setMinValue(yearMin);
        npYear.setMaxValue(Math.max(yearMin, yearMax));
        npYear.setValue(Math.max(yearMin, Math.min(npYear.getMaxValue(), cal.get(Calendar.YEAR))));
        npYear.setWrapSelectorWheel(false);
        wheels.addView(npYear);
        npMonth = new NumberPicker(c);
        npMonth.setMinValue(1);
        npMonth.setMaxValue(12);
        npMonth.setValue(cal.get(Calendar.MONTH) + 1);
        if (type == DateType.TYPE_YM) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = (int) (32 * dp);
            wheels.addView(npMonth, lp);
        }
        root.addView(wheels);

        NumberPicker.OnValueChangeListener changed = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                showMessage();
                if (onChangeLisener != null) onChangeLisener.onChanged(getSelectDate());
            }
        };
        npYear.setOnValueChangedListener(changed);
        npMonth.setOnValueChangedListener(changed);
        showMessage();

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onSureLisener != null) onSureLisener.onSure(getSelectDate());
            }
        });

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private Date getSelectDate() {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(Calendar.YEAR, npYear.getValue());
        cal.set(Calendar.MONTH, type == DateType.TYPE_YM ? npMonth.getValue() - 1 : 0);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        return cal.getTime();
    }

    private void showMessage() {
        if (TextUtils.isEmpty(messageFormat)) {
            tvMessage.setVisibility(View.GONE);
            return;
        }
        tvMessage.setText(new SimpleDateFormat(messageFormat, Locale.getDefault()).format(getSelectDate()));
    }
}
