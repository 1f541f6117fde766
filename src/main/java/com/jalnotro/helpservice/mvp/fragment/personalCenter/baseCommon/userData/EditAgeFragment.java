/*
 * Lets the user pick a birthday on three scrolling wheels for year, month and day, showing the age
 * and constellation as the wheels move, and submits the date as the year followed by a two-digit
 * month and a two-digit day. initData reads the request type and any existing birthday from the
 * intent, sets the zero-based wheel positions and fills the wheels. Every wheel selection updates
 * those positions and calls showDate, which recomputes the age, the constellation, the string in
 * userBirthdayBean and whether the right-hand button is selected. Tapping the selected button
 * sends that string through the presenter call chosen by type, and the matching callback closes
 * the loading dialog, posts the returned data on EventBus and finishes on success.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.userData;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.personalCenter.UserBirthdayBean;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.personalCenter.EditAgePresenter;
import com.jalnotro.helpservice.mvp.view.personalCenter.EditAgeView;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.pickerview.LoopScrollListener;
import com.jalnotro.helpservice.view.pickerview.LoopView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class EditAgeFragment extends BaseFragment<EditAgeView, EditAgePresenter> implements EditAgeView {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.llyAge)
    LinearLayout llyAge;
    @BindView(R.id.tvAgeRange)
    TextView tvAge;
    @BindView(R.id.tvConstellation)
    TextView tvConstellation;
    @BindView(R.id.picker_year)
    LoopView yearLoopView;
    @BindView(R.id.picker_month)
    LoopView monthLoopView;
    @BindView(R.id.picker_day)
    LoopView dayLoopView;

    List<String> yearList = new ArrayList<String>();
    List<String> monthList = new ArrayList<String>();

    private int minYear; // 开始年份
    private int maxYear; // 结束年份
    private int mYear; // 当前年
    private int mMonth; // 当前月
    private int mDay; // 当前日

    private String type;
    private Calendar cl;

    List<String> dayList = new ArrayList<String>();

    /**
     * Zero-based wheel indexes shared by all listeners: year = minYear + yearPos, month = monthPos
     * + 1, day = dayPos + 1.
     */
    private int yearPos = 0;
    private int monthPos = 0;
    private int dayPos = 0;

    /**
     * Birthday string passed in through the intent; showDate compares each newly composed string
     * against it.
     */
    public String data = "";
    public boolean isSelect = true; //所选日期是否不晚于当日
    /**
     * Its des field holds the composed string that the submit button sends.
     */
    UserBirthdayBean userBirthdayBean;

    public static EditAgeFragment newInstance() {
        Bundle args = new Bundle();
        EditAgeFragment fragment = new EditAgeFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initUI() {
        RxView.clicks(ivBack).subscribe(aVoid -> finish());

        // throttleFirst passes only the first tap in each one-second window, so quick repeated
        // taps send one request. Nothing happens unless showDate left tvRight selected, and
        // isSelect then blocks dates after today with a toast.
        RxView.clicks(tvRight).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            if (tvRight.isSelected()) {
                if (isSelect != false) {
                    showDelayLoading("正在修改...", true);

                    // Type "1" and "2" choose between the user and merchant update calls, and both
                    // send the same userBirthdayBean.des string.
                    if ("1".equals(type)) {
                        getPresenter().updateUserBirthday(App.getLoginBean().getUserId(), userBirthdayBean.des);
                    } else if ("2".equals(type)) {
                        getPresenter().getMerchantUpdateBirthday(App.getLoginBean().getUserId(), userBirthdayBean.des);
                    }
                } else {
                    ToastMaster.toast("选择日期不能大于当日");
                }
            }
        });
        minYear = 1900;
        // maxYear is an exclusive bound in initYearPickerViews, so the year wheel ends at the
        // current year.
        maxYear = Calendar.getInstance().get(Calendar.YEAR) + 1; //max year +1年

        yearLoopView.setTextSize(16f);
        monthLoopView.setTextSize(16f);
        dayLoopView.setTextSize(16f);

        // A year or month change rebuilds the day list because the month length depends on both;
        // February has 29 days only in leap years. initDayPickerView also clamps dayPos before it
        // is read below.
        yearLoopView.setLoopListener(new LoopScrollListener() {
            @Override
            public void onItemSelect(int item) {
                yearPos = item;
                initDayPickerView(-1);
                int year = yearPos + minYear;
                int month = monthPos + 1;
                int day = dayPos + 1;

                showDate(year, month, day);
            }
        });

        monthLoopView.setLoopListener(new LoopScrollListener() {
            @Override
            public void onItemSelect(int item) {
                monthPos = item;
                initDayPickerView(-1);

                int year = yearPos + minYear;
                int month = monthPos + 1;
                int day = dayPos + 1;

                showDate(year, month, day);
            }
        });

        dayLoopView.setLoopListener(new LoopScrollListener() {
            @Override
            public void onItemSelect(int item) {
                dayPos = item;

                int year = yearPos + minYear;
                int month = monthPos + 1;
                int day = dayPos + 1;

                showDate(year, month, day);
            }
        });


    }

    @Override
    public void initData() {
        // type selects the update call on submit; data is the existing birthday string, or empty
        // when there is none.
        type = getIntent().getStringExtra("type");
        data = getIntent().getStringExtra("data");

        tvTitle.setText("出生年月");
        tvRight.setVisibility(View.VISIBLE);
        cl = Calendar.getInstance();
        mYear = cl.get(Calendar.YEAR);
        mMonth = cl.get(Calendar.MONTH) + 1;
        mDay = cl.get(Calendar.DAY_OF_MONTH);

        // Must be created before setSelectedDate or changTime runs, because showDate writes its
        // des field.
        userBirthdayBean = new UserBirthdayBean();

        if (TextUtils.isEmpty(data)) {
            setSelectedDate();  // 传入当前日期
        } else {
            changTime(data);
        }

        // The lists are filled after the positions are set, so each wheel opens on the chosen
        // date.
        initYearPickerViews();
        initMonthViews(12);
        initDayPickerView(-1);
    }

    /**
     * Splits the string from the end: the last two characters are the day, the two before them the
     * month, and the rest the year, so an 8-character string splits 4+2+2. It relies on minYear
     * already holding 1900 from initUI. Any substring or parse exception is swallowed, which
     * leaves the positions set before it and skips showDate.
     */
    private void changTime(String date) {
        try {
            if (!TextUtils.isEmpty(date)) {
                String birthdayEnd = date.substring(date.length() - 2, date.length());
                String birthdayMonth = date.substring(date.length() - 4, date.length() - 2);
                String birthdayYear = date.substring(0, date.length() - 4);
                yearPos = Integer.parseInt(birthdayYear) - minYear;
                monthPos = Integer.parseInt(birthdayMonth) - 1;
                dayPos = Integer.parseInt(birthdayEnd) - 1;

                showDate(yearPos + minYear, monthPos + 1, dayPos + 1);
            }
        } catch (Exception e) {
        }
    }

    private void initYearPickerViews() {
        // For example, index 0 shows 1900 and index i shows 1900 + i.
        int size = maxYear - minYear;
        for (int i = 0; i < size; i++) {
            yearList.add(format2LenStr(minYear + i) + "年");
        }
        yearLoopView.setDataList((ArrayList<String>) yearList);
        yearLoopView.setInitPosition(yearPos);
    }

    private void initMonthViews(int size) {
        monthList.clear();
        for (int i = 0; i < size; i++) {
            monthList.add(format2LenStr(i + 1) + "月");
        }
        monthLoopView.setDataList((ArrayList<String>) monthList);
        monthLoopView.setInitPosition(monthPos);
    }

    /**
     * A size of -1 means use the actual length of the selected month.
     */
    private void initDayPickerView(int size) {
        Calendar calendar = Calendar.getInstance();
        dayList = new ArrayList<>();
        calendar.set(Calendar.YEAR, minYear + yearPos);
        calendar.set(Calendar.MONTH, monthPos);
        // 避免当日超出所选月份天数时月份被顺延
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        if (size == -1) {
            size = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        for (int i = 0; i < size; i++) {
            dayList.add(format2LenStr(i + 1) + "日");
        }
        // Keeps the old day inside a shorter month: dayPos 30 (day 31) in a 30-day month becomes
        // 29 (day 30).
        if (dayPos >= size) {
            dayPos = size - 1;
        }
        dayLoopView.setDataList((ArrayList<String>) dayList);
        dayLoopView.setInitPosition(dayPos);
    }

    /**
     * Points all three positions at today's date; used when no birthday was passed in.
     */
    public void setSelectedDate() {
        yearPos = mYear - minYear;
        monthPos = mMonth - 1;
        dayPos = mDay - 1;
        showDate(mYear, mMonth, mDay);
    }

    /**
     * 将数字转换为至少两位的字符串
     */
    public static String format2LenStr(int data) {
        if (data < 10) {
            return "0" + data;
        } else {
            return String.valueOf(data);
        }
    }

    /**
     * 显示正在选择的日期
     *
     * @param year  年
     * @param month 月
     * @param day   日
     */
    private void showDate(int year, int month, int day) {
        // A negative age means the date is after today, so the age shows 0 and isSelect is
        // cleared.
        if (CalendarAge(year, month, day) < 0) {
            tvAge.setText("0");
            isSelect = false;
            tvRight.setSelected(false);
        } else {
            tvAge.setText(CalendarAge(year, month, day) + "");
            isSelect = true;
            tvRight.setSelected(true);
        }

        tvConstellation.setText(query(month, day));

        String myBirthDay = "";
        // Pads month and day to two digits; for example, month 3 and day 12 append "03" and "12"
        // after the year.
        if (month < 10 && day < 10) {
            myBirthDay = year + "0" + month + "0" + day;
        } else if (month < 10 && day >= 10) {
            myBirthDay = year + "0" + month + day;
        } else if (month >= 10 && day < 10) {
            myBirthDay = "" + year + month + "0" + day;
        } else {
            myBirthDay = "" + year + month + day;
        }

        userBirthdayBean.des = myBirthDay;

        // This check overrides the selection set above, so the button is selected only when the
        // picked date differs from the passed-in one; the not-after-today result reaches the click
        // handler only through isSelect.
        if (myBirthDay.equals(data)) {
            tvRight.setSelected(false);
        } else {
            tvRight.setSelected(true);
        }
    }

    /**
     * 计算年龄.
     */
    public int CalendarAge(int year, int month, int day) {
        // Counts whole years: the year difference, minus one if this year's month and day have not
        // been reached. For example, today month 5 day 10 and a birth date of month 5 day 11
        // subtract one. A later year is first set to 0 and can still fall to -1, as can a later
        // month in the current year.
        int intAge = mYear - year;

        if (mYear - year < 0) {
            intAge = 0;
        }

        if (mMonth > month) {

        } else if (mMonth == month) {
            if (mDay < day) {
                intAge--;
            }
        } else {
            intAge = intAge - 1;
        }

        return intAge;

    }

    @Override
    public EditAgePresenter createPresenter() {
        return new EditAgePresenter(getApp());
    }

    @Override
    public void updateUserBirthday(ResponseData<UserBirthdayBean> data) {
        // A null response shows a generic server-error message. Success needs both isSuccess() and
        // status "0"; otherwise the server's own message is shown.
        if (data == null) {
            closeDelayLoading("服务器出现错误！", 500);
            return;
        }
        if (data.isSuccess() && data.getStatus().equals("0")) {
            closeDelayLoading("修改成功", 500);
            EventBus.getDefault().post(data.getData());
            finish();
        } else {
            closeDelayLoading(data.getMsg(), 500);
        }
    }

    @Override
    public void getMerchantUpdateBirthdaySuccess(ResponseData data) {
        if (data == null) {
            closeDelayLoading("服务器出现错误！", 500);
            return;
        }
        if (data.isSuccess() && data.getStatus().equals("0")) {
            closeDelayLoading("修改成功", 500);
            EventBus.getDefault().post(data.getData());
            finish();
        } else {
            closeDelayLoading(data.getMsg(), 500);
        }
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_edit_age;
    }

    /**
     * These view callbacks do nothing here, because the click handler opens the loading dialog
     * itself.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }


    /**
     * 根据用户生日计算星座
     */
    public String query(int month, int day) {
        String astro = "";
        // Only checks the ranges 1–12 and 1–31, not each month's length. Input outside those
        // ranges returns the message string instead of a sign name.
        if (month <= 0 || month >= 13 || day <= 0 || day >= 32) {
            return "您输入的生日格式不正确或者不是真实生日！";
        } else {
            // Each branch covers the end of one month and the start of the next; for example,
            // month 3 day 21 matches this first branch.
            if ((month == 3 && day > 20) || (month == 4 && day < 21)) {
                astro = "白羊座";
            } else if ((month == 4 && day > 20) || (month == 5 && day < 21)) {
                astro = "金牛座";
            } else if ((month == 5 && day > 20) || (month == 6 && day < 22)) {
                astro = "双子座";
            } else if ((month == 6 && day > 21) || (month == 7 && day < 23)) {
                astro = "巨蟹座";
            } else if ((month == 7 && day > 22) || (month == 8 && day < 23)) {
                astro = "狮子座";
            } else if ((month == 8 && day > 22) || (month == 9 && day < 23)) {
                astro = "处女座";
            } else if ((month == 9 && day > 22) || (month == 10 && day < 23)) {
                astro = "天秤座";
            } else if ((month == 10 && day > 22) || (month == 11 && day < 22)) {
                astro = "天蝎座";
            } else if ((month == 11 && day > 21) || (month == 12 && day < 22)) {
                astro = "射手座";
            } else if ((month == 12 && day > 21) || (month == 1 && day < 20)) {
                astro = "摩羯座";
            } else if ((month == 1 && day > 19) || (month == 2 && day < 19)) {
                astro = "水瓶座";
            } else if ((month == 2 && day > 18) || (month == 3 && day < 21)) {
                astro = "双鱼座";
            }
        }
        return astro;

    }

}
