package com.jalnotro.helpservice.module_lovejourney.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalnotro.helpservice.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * One month of the challenge sign calendar for a 7-column grid starting on Sunday: blank cells up
 * to the month's first weekday, then one cell per day. Signed days and vacant (missed) days are
 * marked.
 */
public class CalendarAdapter extends BaseAdapter {

    private final Context context;
    private final int blanks;
    private final int daysInMonth;
    private final List<Integer> signDays = new ArrayList<>();
    private final List<Integer> vacantSignDays = new ArrayList<>();

    /**
     * year and month (1-12) as numbers in text.
     */
    public CalendarAdapter(Context context, String year, String month) {
        this.context = context;
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Integer.parseInt(year), Integer.parseInt(month) - 1, 1);
        blanks = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Marks the given days of the month (null for none) and redraws.
     */
    public void refreshData(List<Integer> signDays, List<Integer> vacantSignDays) {
        this.signDays.clear();
        this.vacantSignDays.clear();
        if (signDays != null) {
            this.signDays.addAll(signDays);
        }
        if (vacantSignDays != null) {
            this.vacantSignDays.addAll(vacantSignDays);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return blanks + daysInMonth;
    }

    /**
     * The day of the month of the cell, 0 for a blank cell.
     */
    @Override
    public Integer getItem(int position) {
        return position < blanks ? 0 : position - blanks + 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_lj_calendar_day, parent, false);
        }
        TextView tvDay = convertView.findViewById(R.id.tv_item_lj_calendar_day);
        int day = getItem(position);
        if (day == 0) {
            tvDay.setText("");
            tvDay.setBackgroundResource(0);
        } else {
            tvDay.setText(String.valueOf(day));
            if (signDays.contains(day)) {
                tvDay.setBackgroundResource(R.drawable.bg_lj_calendar_signed);
                tvDay.setTextColor(context.getResources().getColor(R.color.white));
            } else if (vacantSignDays.contains(day)) {
                tvDay.setBackgroundResource(R.drawable.bg_lj_calendar_vacant);
                tvDay.setTextColor(context.getResources().getColor(R.color.lj_calendar_day_text));
            } else {
                tvDay.setBackgroundResource(0);
                tvDay.setTextColor(context.getResources().getColor(R.color.lj_calendar_day_text));
            }
        }
        return convertView;
    }
}
