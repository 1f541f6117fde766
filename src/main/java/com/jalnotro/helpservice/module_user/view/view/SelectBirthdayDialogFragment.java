/*
 * Bottom-sheet dialog that lets the user pick a birthday on a Gregorian page or a lunar page, and
 * keeps a summary row of date, age, zodiac animal and constellation in step with that pick.
 * initViews binds the views, then initViewPager builds the two-tab pager and hooks the listeners,
 * and setListener wires cancel and confirm. The summary is refreshed from three places: a tab
 * switch reads the newly shown fragment's current selection, and each fragment's scroll callback
 * pushes its date as the wheels move. Confirm always hands the caller a Gregorian year, month and
 * day, because the lunar fragment already supplies its solar equivalent.
 */
package com.jalnotro.helpservice.module_user.view.view;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_user.view.fragmengt.GregorianCalendarFragment;
import com.jalnotro.helpservice.module_user.view.fragmengt.LunarCalendarFragment;
import com.jalnotro.helpservice.mvp.adapter.IndicatorFragmentPagerAdapter;
import com.jalnotro.helpservice.util.BirthdayUtils;
import com.jalnotro.helpservice.util.DensityUtil;
import com.jalnotro.helpservice.util.calendar.LunarBean;
import com.jalnotro.helpservice.util.calendar.LunarSolarConverter;
import com.jalnotro.helpservice.util.calendar.LunarUtil;
import com.jalnotro.helpservice.util.calendar.SolarBean;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.teltarel.yyxarch.utils.dialog.BaseSheetDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 选择生日，公历和农历
 */
public class SelectBirthdayDialogFragment extends BaseSheetDialog<SelectBirthdayDialogFragment> {

    private TextView tvCancel;
    private TextView tvConfirm;

    /**
     * Shows which calendar the summary refers to, and is rewritten on every tab switch.
     */
    private TextView tvLabelOne;
    private TextView tvDate;
    private TextView tvAge;
    private TextView tvZodiac;
    private TextView tvConstellation;

    private FixedIndicatorView fixedIndicatorView;
    private ViewPager viewPager;
    private IndicatorViewPager indicatorViewPager;

    /**
     * Tab titles. Their order must match the order in which fragments are added, and the list size
     * sets the pager's offscreen limit.
     */
    private List<String> modulars = new ArrayList<>(Arrays.asList("公历", "农历"));
    private List<Fragment> fragments = new ArrayList<>();

    private GregorianCalendarFragment gregorianCalendarFragment;
    private LunarCalendarFragment lunarCalendarFragment;

    /**
     * 当前所在的fragment
     */
    private int currentFragmentIndex;

    /**
     * Optional, because confirm checks it for null before calling it.
     */
    private OnDateSelectCompleteListener onDateSelectCompleteListener;

    @Override
    public void initViews(View view) {
        // 440 dp converted to pixels for the screen density, e.g. 1320 px at density 3.0.
        setHeight(DensityUtil.dp2px(getContext(), 440));

        tvCancel = (TextView) view.findViewById(R.id.tv_dialog_fragment_cancel);
        tvConfirm = (TextView) view.findViewById(R.id.tv_dialog_fragment_confirm);

        fixedIndicatorView = (FixedIndicatorView) view.findViewById(R.id.indicator_dialog_select_birthday);
        viewPager = (ViewPager) view.findViewById(R.id.vp_dialog_select_birthday);

        tvLabelOne = view.findViewById(R.id.tv_dialog_select_birthday_label_1);
        tvDate = view.findViewById(R.id.tv_dialog_select_birthday_date);
        tvAge = view.findViewById(R.id.tv_dialog_select_birthday_age);
        tvZodiac = view.findViewById(R.id.tv_dialog_select_birthday_zodiac);
        tvConstellation = view.findViewById(R.id.tv_dialog_select_birthday_constellation);

        initViewPager();
        setListener();
    }

    private void initViewPager() {
        Resources resources = getResources();
        Drawable drawableBar = resources.getDrawable(R.drawable.indicator_4f5fff_rectangle);
        DrawableBar drawable = new DrawableBar(getContext(), drawableBar);

        fixedIndicatorView.setScrollBar(drawable);
        int unSelectColor = resources.getColor(R.color.tab_top_text_2);
        int selectColor = resources.getColor(R.color.tab_top_text_1);
        OnTransitionTextListener onTransitionTextListener = new OnTransitionTextListener()
                .setColor(unSelectColor, selectColor)
                .setSize(14, 14);
        fixedIndicatorView.setOnTransitionListener(onTransitionTextListener);

        // With two tabs the limit is 2, so both calendar pages stay in the retained range and
        // switching tabs does not rebuild the page that is not shown.
        viewPager.setOffscreenPageLimit(modulars.size());

        gregorianCalendarFragment = new GregorianCalendarFragment();
        lunarCalendarFragment = new LunarCalendarFragment();
        fragments.add(gregorianCalendarFragment);
        fragments.add(lunarCalendarFragment);

        // Links the tab strip to the pager. The adapter pairs fragments with modulars by index.
        indicatorViewPager = new IndicatorViewPager(fixedIndicatorView, viewPager);
        indicatorViewPager.setAdapter(new IndicatorFragmentPagerAdapter(fixedIndicatorView.getContext(), getChildFragmentManager(), fragments, modulars));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // ViewPager does not report the first page through this callback, so the index
                // keeps its default 0 until the user switches, which matches the Gregorian tab.
                currentFragmentIndex = position;
                if (position == 0) {
                    //切换到公历
                    tvLabelOne.setText("公历");
                    // Expects at least three entries, ordered year, month, day.
                    List<Integer> selectedDate = gregorianCalendarFragment.getSelectedDate();
                    int year = selectedDate.get(0);
                    int month = selectedDate.get(1);
                    int day = selectedDate.get(2);
                    tvDate.setText(year + "年" + month + "月" + day + "日");
                    int age = BirthdayUtils.getAge(year, month, day);
                    tvAge.setText(age + "岁");

                    SolarBean solarBean = new SolarBean();
                    solarBean.solarYear = year;
                    solarBean.solarMonth = month;
                    solarBean.solarDay = day;
                    // Converted to lunar only to get the lunar year for the animal, because a
                    // solar date before the lunar new year falls in the previous lunar year.
                    LunarBean lunarBean = LunarSolarConverter.SolarToLunar(solarBean);
                    tvZodiac.setText(LunarUtil.animalsYear(lunarBean.lunarYear));
                    // Only the first two characters of getAstro's result are shown, so that result
                    // must be at least two characters long or substring throws.
                    tvConstellation.setText(BirthdayUtils.getAstro(month, day).substring(0, 2));

                } else if (position == 1) {
                    //切换到农历
                    tvLabelOne.setText("农历");
                    // The lunar page supplies its own display text and a separate solar date. Age
                    // and constellation come from the solar date, and the animal comes from the
                    // lunar year.
                    String selectedDateContent = lunarCalendarFragment.getSelectedDateContent();
                    tvDate.setText(selectedDateContent);
                    List<Integer> selectedSolarDate = lunarCalendarFragment.getSelectedSolarDate();
                    List<?> selectedLunarDate = lunarCalendarFragment.getSelectedLunarDate();
                    // getSelectedLunarDate returns List<?>, so the first entry is cast, and
                    // anything other than an Integer there throws ClassCastException.
                    int zodiacYear = (Integer) selectedLunarDate.get(0);
                    int year = selectedSolarDate.get(0);
                    int month = selectedSolarDate.get(1);
                    int day = selectedSolarDate.get(2);
                    int age = BirthdayUtils.getAge(year, month, day);
                    tvAge.setText(age + "岁");
                    tvConstellation.setText(BirthdayUtils.getAstro(month, day).substring(0, 2));
                    tvZodiac.setText(LunarUtil.animalsYear(zodiacYear));
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Fires while the Gregorian wheels move. It repeats the tab-switch refresh for the new
        // date, including the solar-to-lunar step for the animal.
        gregorianCalendarFragment.setOnLoopMoveListener((year, month, day) -> {
            tvDate.setText(year + "年" + month + "月" + day + "日");
            int age = BirthdayUtils.getAge(year, month, day);
            tvAge.setText(age + "岁");
            tvConstellation.setText(BirthdayUtils.getAstro(month, day).substring(0, 2));
            SolarBean solarBean = new SolarBean();
            solarBean.solarYear = year;
            solarBean.solarMonth = month;
            solarBean.solarDay = day;
            LunarBean lunarBean = LunarSolarConverter.SolarToLunar(solarBean);
            tvZodiac.setText(LunarUtil.animalsYear(lunarBean.lunarYear));
        });

        /*
         * 农历日期滚动监听
         * */
        lunarCalendarFragment.setOnLoopMoveListener((year, month, day, lunarDateDisplay) -> {
            tvDate.setText(lunarDateDisplay);
            int thisMonthLeapMonth = LunarUtil.leapMonth(year);
            // A month is flagged leap only when the year has a leap month L and the wheel month
            // equals L+1. For example, with L = 4, month 5 is flagged and month 4 is not. The
            // month number itself is passed on unchanged.
            boolean isLeap = (thisMonthLeapMonth != 0 && month == thisMonthLeapMonth + 1);
            LunarBean lunarBean = new LunarBean();
            lunarBean.isleap = isLeap;
            lunarBean.lunarYear = year;
            lunarBean.lunarMonth = month;
            lunarBean.lunarDay = day;
            // The solar result drives age and constellation, while the animal uses the lunar year
            // directly and needs no conversion.
            SolarBean solarBean = LunarSolarConverter.LunarToSolar(lunarBean);
            tvZodiac.setText(LunarUtil.animalsYear(year));
            int age = BirthdayUtils.getAge(solarBean.solarYear, solarBean.solarMonth, solarBean.solarDay);
            tvAge.setText(age + "岁");
            tvConstellation.setText(BirthdayUtils.getAstro(solarBean.solarMonth, solarBean.solarDay).substring(0, 2));
        });

    }

    private void setListener() {
        // Cancel closes the dialog without notifying the listener.
        tvCancel.setOnClickListener(view -> dismiss());

        tvConfirm.setOnClickListener(v -> {
            // Both branches report a solar date, so the caller gets the same format whichever tab
            // was confirmed.
            if (currentFragmentIndex == 0) {
                List<Integer> selectedDate = gregorianCalendarFragment.getSelectedDate();
                if (onDateSelectCompleteListener != null) {
                    onDateSelectCompleteListener.onDateSelectComplete(
                            selectedDate.get(0), selectedDate.get(1), selectedDate.get(2));
                }
            } else if (currentFragmentIndex == 1) {
                List<Integer> selectedSolarDate = lunarCalendarFragment.getSelectedSolarDate();
                if (onDateSelectCompleteListener != null) {
                    onDateSelectCompleteListener.onDateSelectComplete(
                            selectedSolarDate.get(0), selectedSolarDate.get(1), selectedSolarDate.get(2));
                }
            }
            // The dialog closes after confirm even when no listener is set.
            dismiss();
        });
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_select_birthday;
    }

    /**
     * Must be set before confirm for the date to be received; without it, confirm only closes the
     * dialog.
     */
    public void setOnDateSelectCompleteListener(OnDateSelectCompleteListener onDateSelectCompleteListener) {
        this.onDateSelectCompleteListener = onDateSelectCompleteListener;
    }

    /**
     * 选择完成监听
     */
    public interface OnDateSelectCompleteListener {
        /**
         * 返回公历日期
         */
        void onDateSelectComplete(int year, int month, int day);
    }
}
