/*
 * Builds three wheels that cascade. Picking a year rebuilds the months and resets them to the
 * first; rebuilding the months also rebuilds the days. Picking a month rebuilds the days only.
 * Each pick updates yearSelected, monthSelected and daySelected and reports them, with the display
 * text, to the optional listener. The getters read those three fields, and getSelectedSolarDate
 * also converts them through LunarSolarConverter.
 */
package com.jalnotro.helpservice.module_user.view.fragmengt;

import butterknife.BindView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.jalnotro.helpservice.util.calendar.LunarBean;
import com.jalnotro.helpservice.util.calendar.LunarSolarConverter;
import com.jalnotro.helpservice.util.calendar.LunarUtil;
import com.jalnotro.helpservice.util.calendar.SolarBean;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 农历生日选择: year, month and day wheels of the Chinese lunar calendar, on the same layout as the
 * Gregorian page. Months are counted in order through the year, a leap month included (see
 * LunarUtil).
 */
public class LunarCalendarFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {
    private final static int DEFAULT_MIN_YEAR = 1900;
    /**
     * Read from the device clock when the fragment is constructed; if the device year is Y, the
     * year wheel lists 1900 to Y-18.
     */
    private final int maxYear = Calendar.getInstance().get(Calendar.YEAR) - 18;// 年龄最小18

    private OnLoopMoveListener onLoopMoveListener;
    @BindView(R.id.loopView_dialog_birthday_year)
    public LoopView yearLoopView;
    @BindView(R.id.loopView_dialog_birthday_month)
    public LoopView monthLoopView;
    @BindView(R.id.loopView_dialog_birthday_day)
    public LoopView dayLoopView;
    private int viewTextSize = 14;

    private int yearSelected;
    /**
     * A 1-based position counted through the year's month list, not a calendar month number, so in
     * a year with a leap month it can go past the month of the same name.
     */
    private int monthSelected = 1;
    private int daySelected = 1;
    /**
     * Runs parallel to the year labels, so a wheel index maps straight to its year number.
     */
    private List<Integer> yearIntList = new ArrayList<>();

    /**
     * 监听农历年、月、日选择框的滚动
     */
    public interface OnLoopMoveListener {
        /**
         * @param lunarDateDisplay the date as shown, e.g. "1990年闰五月初三"
         */
        void onLoopMoveListener(int year, int month, int day, String lunarDateDisplay);
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<BaseView>(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_gregorian_calendar;
    }

    @Override
    public void initUI() {
        List<String> yearStrList = new ArrayList<>();
        for (int i = DEFAULT_MIN_YEAR; i <= maxYear; i++) {
            yearStrList.add(i + "年");
            yearIntList.add(i);
        }
        yearLoopView.setTextSize(viewTextSize);
        monthLoopView.setTextSize(viewTextSize);
        dayLoopView.setTextSize(viewTextSize);
        yearLoopView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // A new year resets month and day to the first, since the month list and month
                // lengths can differ between years.
                yearSelected = yearIntList.get(index);
                initMonthPickerView();
                notifyMove();
            }
        });
        monthLoopView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Wheel index 0 is month position 1.
                monthSelected = index + 1;
                initDayPickerView();
                notifyMove();
            }
        });
        dayLoopView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                daySelected = index + 1;
                notifyMove();
            }
        });

        yearLoopView.setItems(yearStrList);
        // Set directly, in step with the wheel's start position, so the first notifyMove reports
        // the latest year.
        yearSelected = yearIntList.get(yearIntList.size() - 1);
        yearLoopView.setInitPosition(yearIntList.size() - 1);
        initMonthPickerView();
        // Reaches a listener only if setOnLoopMoveListener was called before initUI.
        notifyMove();
    }

    @Override
    public void initData() {
    }

    /**
     * Months of the selected year; the wheel goes back to the first month.
     */
    private void initMonthPickerView() {
        List<String> monthList = new ArrayList<>();
        int count = LunarUtil.monthCount(yearSelected);
        for (int i = 1; i <= count; i++) {
            monthList.add(LunarUtil.monthName(yearSelected, i));
        }
        // Reset so monthSelected never points past the end of a year with fewer months.
        monthSelected = 1;
        monthLoopView.setItems(monthList);
        monthLoopView.setInitPosition(0);
        initDayPickerView();
    }

    /**
     * Days of the selected month; the wheel goes back to the first day.
     */
    private void initDayPickerView() {
        List<String> dayList = new ArrayList<>();
        int days = LunarUtil.monthDays(yearSelected, monthSelected);
        for (int i = 1; i <= days; i++) {
            dayList.add(LunarUtil.dayName(i));
        }
        // Reset so daySelected never goes past the end of a shorter month.
        daySelected = 1;
        dayLoopView.setItems(dayList);
        dayLoopView.setInitPosition(0);
    }

    private void notifyMove() {
        if (onLoopMoveListener != null) {
            onLoopMoveListener.onLoopMoveListener(yearSelected, monthSelected, daySelected, getSelectedDateContent());
        }
    }

    public void setOnLoopMoveListener(OnLoopMoveListener onLoopMoveListener) {
        this.onLoopMoveListener = onLoopMoveListener;
    }

    /**
     * 已选农历日期的显示文字，如 "1990年闰五月初三"
     */
    public String getSelectedDateContent() {
        // monthName is given the month position, so a leap month shows under its own name rather
        // than as a repeat of the month before it.
        return yearSelected + "年" + LunarUtil.monthName(yearSelected, monthSelected) + LunarUtil.dayName(daySelected);
    }

    /**
     * 已选农历日期 [year, month, day]
     */
    public List<Integer> getSelectedLunarDate() {
        List<Integer> dateList = new ArrayList<>();
        dateList.add(yearSelected);
        dateList.add(monthSelected);
        dateList.add(daySelected);
        return dateList;
    }

    /**
     * 已选日期的公历 [year, month, day]
     */
    public List<Integer> getSelectedSolarDate() {
        LunarBean lunarBean = new LunarBean();
        lunarBean.lunarYear = yearSelected;
        lunarBean.lunarMonth = monthSelected;
        lunarBean.lunarDay = daySelected;
        // Only the position right after the number leapMonth returns is flagged as leap: for a
        // return of 5, only position 6 is flagged, and a return of 0 flags none.
        int leapMonth = LunarUtil.leapMonth(yearSelected);
        lunarBean.isleap = leapMonth != 0 && monthSelected == leapMonth + 1;
        // The converted result is read field by field into a new [year, month, day] list.
        SolarBean solarBean = LunarSolarConverter.LunarToSolar(lunarBean);
        List<Integer> dateList = new ArrayList<>();
        dateList.add(solarBean.solarYear);
        dateList.add(solarBean.solarMonth);
        dateList.add(solarBean.solarDay);
        return dateList;
    }
}
