/*
 * Shows two tabbed child fragments for received and sent hongbao records in a ViewPager driven by
 * a FixedIndicatorView, with a year label in the header that filters both. initUI builds the tabs
 * and sets the label to the current year. Tapping the label opens a year-only DatePickDialog; on
 * confirm it updates selectYear and the label, then calls searchFilterYear on both children. The
 * children are the instances held in fragments, so the casts by index 0 and 1 depend on that
 * list's order. showPickDatePop is a second year picker with its own year range and cutoff.
 */
package com.jalnotro.helpservice.mvp.fragment.hongbao;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.adapter.IndicatorFragmentPagerAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.jalnotro.helpservice.util.walletUtils.DateUtils;
import com.jalnotro.helpservice.view.pickerview.popwindow.DatePickerPopWin;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HongbaoRecordFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;        //返回
    @BindView(R.id.info_viewpager)
    ViewPager info_viewpager;       //viewPager
    @BindView(R.id.fragment_tabmain_indicator)
    FixedIndicatorView fragmentTabmainIndicator;    //头部导航栏
    @BindView(R.id.tvRight)
    TextView tvRight;        //头部选择年份


    private IndicatorViewPager indicatorViewPager;

    /**
     * Order sets the tab order and must match modulars and the index casts: 0 is the received
     * list, 1 the sent list.
     */
    private List<Fragment> fragments = new ArrayList<>(Arrays.asList(new HongbaoRecordReceivedFragment(), new HongbaoRecordGiveFragment()));
    private List<String> modulars = new ArrayList<>(Arrays.asList("收到红包", "发出红包"));

    /**
     * Four-digit year string, set in initUI and on each confirm, and read when building the
     * dialog's start date.
     */
    private String selectYear; //筛选年份
    /**
     * Captured when the fragment is created; supplies the maximum and fallback year in
     * showPickDatePop.
     */
    Calendar cl = Calendar.getInstance();
    DatePickerPopWin timePickerPopWi;   //时间选择

    public static HongbaoRecordFragment newInstance() {
        Bundle args = new Bundle();

        HongbaoRecordFragment fragment = new HongbaoRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initUI() {

        initViewPager();

        // Set after the tabs are built; the dialog later parses this value, so it must stay a
        // plain four-digit year.
        selectYear = Calendar.getInstance().get(Calendar.YEAR) + "";
        tvRight.setText(selectYear + "年");
    }

    @Override
    public void initData() {
        //返回
        RxView.clicks(ivLeft).subscribe(o -> finish());
    }

    @Override
    public BasePresenter createPresenter() {
        // No screen-specific presenter; a plain BasePresenter satisfies the base class.
        return new BasePresenter(getApp());
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 选项卡切换
     */
    private void initViewPager() {
        Resources resources = getResources();


        DrawableBar drawableBar = new DrawableBar(getContext(), resources.getDrawable(R.drawable.indicator2_bg));
        fragmentTabmainIndicator.setScrollBar(drawableBar);                                  //选项卡底部的滑块

        //选项卡数据及切换样式
        int selectColor = Color.parseColor("#FFEBC1");
        int normalColor = Color.parseColor("#80FFEBC1");
        // The normal color is the selected color with 0x80 alpha, so unselected tab text is about
        // half transparent and drawn at 14 instead of 18.
        fragmentTabmainIndicator.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, normalColor).setSize(18, 14));

        // An offscreen limit equal to the tab count keeps both child pages alive once created.
        info_viewpager.setOffscreenPageLimit(modulars.size());
        indicatorViewPager = new IndicatorViewPager(fragmentTabmainIndicator, info_viewpager);

        // Fragments and titles are handed over in the same order, pairing each tab title with its
        // page.
        indicatorViewPager.setAdapter(new IndicatorFragmentPagerAdapter(context, getChildFragmentManager(), fragments, modulars));

    }

    /**
     * Year-only popup picker from 2010 to the year in cl; a year at or above the cutoff is
     * replaced by cl's year, and it updates the label and both children but not selectYear.
     */
    private void showPickDatePop(String str) {
        timePickerPopWi = new DatePickerPopWin(new DatePickerPopWin.Builder(context, (year, month, day, dateDesc) -> {
            if (year < 2030) {
                tvRight.setText(year + "年");
            } else {
                year = cl.get(Calendar.YEAR);
                tvRight.setText(year + "年");
            }

            ((HongbaoRecordReceivedFragment) fragments.get(0)).searchFilterYear(year + "");
            ((HongbaoRecordGiveFragment) fragments.get(1)).searchFilterYear(year + "");
        }).textCancel("取消")
                .textConfirm("确定")
                .minYear(2010)
                .maxYear(cl.get(Calendar.YEAR))
                .title(str)
                .viewTextSize(16));
        timePickerPopWi.onlyShowYearLoopView();
        timePickerPopWi.showPopWin(getActivity());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_hongbao_record;
    }


    @OnClick(R.id.tvRight)
    public void onClick() {
        //弹出时间选择
        try {
            // A ParseException from building the start date is only logged, and the dialog is not
            // shown.
            showDatePickDialog();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private void showDatePickDialog() throws ParseException {
        // Selectable years run from 2019 through the current year.
        DatePickDialog dialog = new DatePickDialog(context);
        //设置上下年分限制
        dialog.setYearMin(2019);
        dialog.setYearMax(DateUtils.getYear(new Date()));
        //设置起始日期
        dialog.setStartDate(DateUtils.dateParse(selectYear + "11", "yyyyMM"));
        //设置标题
        dialog.setTitle("");
        dialog.setType(DateType.TYPE_Y);
        dialog.setMessageFormat("选择时间");
        //设置选择回调
        dialog.setOnChangeLisener(null);
        //设置点击确定按钮回调
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {

                try {
                    // Formats the confirmed date back to a four-digit year, keeping selectYear in
                    // the same form initUI gives it.
                    selectYear = DateUtils.dateFormat(date, "yyyy");

                    tvRight.setText(selectYear + "年");

                    //选择年份筛选列表
                    ((HongbaoRecordReceivedFragment) fragments.get(0)).searchFilterYear(selectYear + "");
                    ((HongbaoRecordGiveFragment) fragments.get(1)).searchFilterYear(selectYear + "");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        dialog.show();
    }
}
