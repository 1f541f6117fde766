/*
 * Three-wheel birth-date picker. The year wheel runs from 1900 to the current year minus 18, the
 * month wheel from 01 to 12, and the day wheel is rebuilt for whatever year and month are chosen.
 * The choice lives in yearSelected, monthSelected and daySelected. Each wheel listener updates its
 * field, and a year or month change also rebuilds the days and resets the day to 1. Every change
 * is reported to the optional OnLoopMoveListener. initUI needs the bound LoopViews and reports the
 * default date once at its end.
 */
package com.jalnotro.helpservice.module_user.view.fragmengt;

import butterknife.BindView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class GregorianCalendarFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {
    private final static int DEFAULT_MIN_YEAR = 1900;
    private final int minYear = DEFAULT_MIN_YEAR;
    /**
     * Latest birth year offered, computed once when the fragment is constructed. It is the last
     * entry of the year wheel and its default.
     */
    private final int maxYear = Calendar.getInstance().get(Calendar.YEAR) - 18;// 年龄最小18

    private OnLoopMoveListener onLoopMoveListener;
    // 声明循环滚动控件
    @BindView(R.id.loopView_dialog_birthday_year)
    public LoopView yearLoopView;
    @BindView(R.id.loopView_dialog_birthday_month)
    public LoopView monthLoopView;
    @BindView(R.id.loopView_dialog_birthday_day)
    public LoopView dayLoopView;
    private int viewTextSize = 14;// 循环滚动视图字体大小设置为14

    /**
     * initUI replaces this 0 with the last listed year before its own initDayPickerView call, so
     * the day calculation there never sees year 0.
     */
    private int yearSelected = 0;// 当前选中的年份
    /**
     * 1-based month (1 to 12). initDayPickerView subtracts 1 for Calendar's 0-based months.
     */
    private int monthSelected = 1;
    private int daySelected = 1;
    /**
     * Filled in step with yearStrList, so one wheel index gives both the label and the numeric
     * year.
     */
    private List<Integer> yearIntList = new ArrayList<>();
    List<String> yearStrList = new ArrayList<>(), monthList = new ArrayList<>(), dayList = new ArrayList<>();

    /**
     * 监听月份选择框和年份选择框的滚动事件
     */
    public interface OnLoopMoveListener{
        /**
         * 当月份或者年份框发生变化时调用
         * @param year
         * @param month
         * @param day
         */
        void onLoopMoveListener(int year, int month, int day);
    }
    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<BaseView>(getApp());
    }

    @Override
    public void initUI() {
        yearStrList = new ArrayList<>();
        monthList = new ArrayList<>();
        // Both bounds are inclusive, so 1900 and maxYear each appear once.
        for(int i=DEFAULT_MIN_YEAR; i<=maxYear; i++){
            yearStrList.add(""+i);
            yearIntList.add(i);
        }
        // Index i holds month i+1 zero-padded, e.g. index 0 shows "01" and index 11 shows "12".
        for(int i=0;i<12; i++)
            monthList.add(format2LenStr(i+1));

        yearLoopView.setTextSize(viewTextSize);// 设置字体大小
        monthLoopView.setTextSize(viewTextSize);
        dayLoopView.setTextSize(viewTextSize);
        yearLoopView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The day list is rebuilt before the listener is notified, because a new year can
                // change February's length and the rebuild resets daySelected to 1.
                yearSelected = yearIntList.get(index);
                initDayPickerView();
                if(onLoopMoveListener!=null){
                    onLoopMoveListener.onLoopMoveListener(yearSelected, monthSelected, daySelected);
                }
            }
        });
        monthLoopView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {

                // Wheel indices are 0-based, so index 0 becomes month 1.
                monthSelected = index + 1;
                initDayPickerView();
                if(onLoopMoveListener!=null){
                    onLoopMoveListener.onLoopMoveListener(yearSelected, monthSelected, daySelected);
                }
            }
        });
        dayLoopView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                daySelected = index+1;
                if(onLoopMoveListener!=null){
                    onLoopMoveListener.onLoopMoveListener(yearSelected, monthSelected, daySelected);
                }
            }
        });

        // setItems takes an ArrayList. The casts hold because these lists are created as ArrayList
        // in this method.
        yearLoopView.setItems((ArrayList<String>) yearStrList);// 添加数据源
        // Starts on the last (most recent) year, and the wheel position is set to the same index
        // so the field and the display agree.
        yearSelected = yearIntList.get(yearIntList.size()-1);// 年龄最小18,取18年前为默认年份
        yearLoopView.setInitPosition(yearIntList.size()-1);
        monthLoopView.setItems((ArrayList<String>) monthList);
        monthLoopView.setInitPosition(0);

        // Builds the days for the default year and January, then reports that initial date once. A
        // listener set after initUI misses this first report.
        initDayPickerView();
        if(onLoopMoveListener!=null){
            onLoopMoveListener.onLoopMoveListener(yearSelected, monthSelected, daySelected);
        }

    }
    /**
     * 初始化日期视图选择器
     */
    private void initDayPickerView(){
        // DAY_OF_MONTH is set to 1 before the year and month. Otherwise a current day such as 31,
        // combined with month February, would roll into March and getActualMaximum would report
        // March's length.
        Calendar cal_3 = Calendar.getInstance();//获取一个日历的实例
        dayList = new ArrayList<>();
        cal_3.set(Calendar.DAY_OF_MONTH, 1);
        cal_3.set(Calendar.YEAR, yearSelected);
        cal_3.set(Calendar.MONTH, monthSelected-1);//因为java中月的起始值是0，所以我们当前使用的月份值要比显示的值小1
        // Number of days in the chosen month, e.g. 29 for February of a leap year and 28
        // otherwise, so the loop below adds "01" to "29" or "28".
        int days = cal_3.getActualMaximum(Calendar.DAY_OF_MONTH);
        for(int i=0; i<days; i++){
            dayList.add(format2LenStr(i+1));
        }
        dayLoopView.setItems((ArrayList<String>) dayList);
        // The wheel jumps back to the first day and daySelected follows it, so an earlier day
        // choice is discarded after each year or month change.
        dayLoopView.setInitPosition(0);
        daySelected = 1;
    }
    @Override
    public int getRootViewId() {
        return R.layout.fragment_gregorian_calendar;
    }

    @Override
    public void initData() {

    }
    /**
     * Pads 1 to 9 to two digits; 10 and up are returned as they are, e.g. 7 gives "07" and 12
     * gives "12".
     */
    public static String format2LenStr(int num){
        return (num<10) ? "0"+num : String.valueOf(num);
    }
    /**
     * Set it before initUI runs to receive the initial default-date report.
     */
    public void setOnLoopMoveListener(OnLoopMoveListener onLoopMoveListener){
        this.onLoopMoveListener = onLoopMoveListener;
    }

    /**
     * 获取已选日期
     * @return [year,month,day]
     */
    public List<Integer> getSelectedDate(){
        // A new list is built on each call, so changing it does not touch the fragment's fields.
        List<Integer> dateList = new ArrayList<>();
        dateList.add(yearSelected);
        dateList.add(monthSelected);
        dateList.add(daySelected);
        return dateList;
    }
}
