/*
 * Hosts the browsing-history screen: a title bar with a close icon, a 管理/完成 toggle and a clear
 * button, above a three-tab indicator and ViewPager whose pages are BrowsingHistoryFragment
 * instances. The title-bar buttons never call the pages directly; they post DataSynEvent keys
 * 3002, 3003 and 3004 on EventBus, which the visible page handles. A page leaving view posts 3001
 * back so this screen resets its toggle. The toggle's current text is its state: 管理 outside edit
 * mode and 完成 inside it.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.browsingHistory;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BrowsingHistoryParentFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {

    @BindView(R.id.ivBlack)
    ImageView ivBlack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvRight2)
    TextView tvRight2;
    @BindView(R.id.fragment_tabmain_indicator)
    FixedIndicatorView indicator;

    private IndicatorViewPager indicatorViewPager;
    private LayoutInflater inflate;
    /**
     * The toggle compares its text with these labels to choose between entering and leaving edit
     * mode, and posts them as the event data the pages match on.
     */
    private static final String RIGHT_TEXT1 = "管理";
    private static final String RIGHT_TEXT2 = "完成";
    /**
     * Tab titles; the list size also sets the page count and the offscreen page limit.
     */
    List<String> modulars = new ArrayList<>(Arrays.asList("房产", "汽车", "律师"));

    @BindView(R.id.fragment_tabmain_viewPager)
    ViewPager viewPager;

    private int tabSelected = 0;

    public static BrowsingHistoryParentFragment newInstance() {
        Bundle args = new Bundle();
        BrowsingHistoryParentFragment fragment = new BrowsingHistoryParentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_personal_center_collection_parent;
    }

    @Override
    public void initUI() {
        Resources resources = this.getResources();
        RxView.clicks(ivBlack).subscribe(aVoid -> finish());
        // The underline for the selected tab, drawn in the selected colour with height 10 and
        // width 70.
        ColorBar scrollBar = new ColorBar(getContext(), resources.getColor(R.color.tab_text_color_selected), 10);
        scrollBar.setWidth(70);
        indicator.setScrollBar(scrollBar);
        int selectColor = resources.getColor(R.color.tab_top_text_2);
        int unSelectColor = resources.getColor(R.color.tab_top_text_1);
        // Tab text colour and size change along the swipe, 19.2 for the selected tab and 16 for
        // the others.
        indicator.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unSelectColor).setSize(19.2f, 16));
        // With the limit equal to the tab count, every page keeps its view and loaded list while
        // the user swipes between tabs.
        viewPager.setOffscreenPageLimit(modulars.size());
        indicatorViewPager = new IndicatorViewPager(indicator, viewPager);
        inflate = LayoutInflater.from(getContext());
        indicatorViewPager.setAdapter(new MyAdapter(getChildFragmentManager()));
        indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int previousPosition, int currentPosition) {
                tabSelected = currentPosition;
            }
        });


        // Entering edit mode relabels the toggle 完成, hides the clear button and posts 3002; the
        // other branch reverses this and posts 3003.
        RxView.clicks(tvRight).subscribe(aVoid -> {
            if (tvRight.getText().toString().equals(RIGHT_TEXT1)) {
                tvRight.setText(RIGHT_TEXT2);
                tvRight2.setVisibility(View.GONE);
                DataSynEvent event = new DataSynEvent<>(3002, RIGHT_TEXT1);
                EventBus.getDefault().post(event);
            } else {
                tvRight.setText(RIGHT_TEXT1);
                tvRight2.setVisibility(View.VISIBLE);
                DataSynEvent event = new DataSynEvent<>(3003, RIGHT_TEXT2);
                EventBus.getDefault().post(event);

            }

        });

        // Throttled to one tap a second; the visible page decides whether there is anything to
        // clear.
        RxView.clicks(tvRight2).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            DataSynEvent event = new DataSynEvent<>(3004, "清除");
            EventBus.getDefault().post(event);
        });


    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent event) {

        // Key 3001 with true comes from a page being hidden and restores the 管理 label and the
        // clear button, since that page has just left edit mode. The data must be a Boolean for
        // the cast.
        if (event.key == 3001) {
            if (event.data != null) {
                boolean b = (boolean) event.data;
                if (b) {
                    tvRight.setText(RIGHT_TEXT1);
                    tvRight2.setVisibility(View.VISIBLE);

                }
            }
        }
    }


    @Override
    public void initData() {
        tvTitle.setText("浏览记录");
        tvRight2.setVisibility(View.VISIBLE);
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<>(getApp());
    }

    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        public MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return modulars.size();
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Reuses the tab view when one is passed in; R.layout.tab_top must inflate to a
            // TextView for the cast below.
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(modulars.get(position));
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // A new page is built for each position, which is passed on as indexPage;
            // BrowsingHistoryFragment only loads data when it is 0.
            BrowsingHistoryFragment browsingHistoryFragment = new BrowsingHistoryFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("indexPage", position);
            browsingHistoryFragment.setArguments(bundle);
            return browsingHistoryFragment;
        }


    }
}
