/*
 * Shows a tabbed "my rating" screen with one tab per entry in modulars, each tab paging to a
 * MyRatingItemFragment that is told its position through the "indexPage" argument. The header's
 * right-hand views talk to those pages only through DataSynEvent posts on the default EventBus.
 * tvRight toggles between RIGHT_TEXT1 and RIGHT_TEXT2 and posts key 3002 or 3003, and tvRight2
 * posts key 3004. An incoming key 3001 puts the header back into its RIGHT_TEXT1 state. initUI
 * reads the bound view fields, so binding has to happen before it runs, and initData then fills
 * the title.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.myRating;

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

public class MyRatingFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {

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
    @BindView(R.id.fragment_tabmain_viewPager)
    ViewPager viewPager;
    /**
     * Tab titles; the list size fixes the tab count and the offscreen page limit, and each index
     * becomes the matching page's indexPage.
     */
    List<String> modulars = new ArrayList<>(Arrays.asList("房产", "汽车", "律师"));
    private LayoutInflater inflate;
    private IndicatorViewPager indicatorViewPager;
    /**
     * Holds the page index reported as the second argument of onIndicatorPageChange.
     */
    private int tabSelected = 0;
    private static final String RIGHT_TEXT1 = "管理";
    private static final String RIGHT_TEXT2 = "完成";

    /**
     * Passes an empty Bundle, so nothing reaches the fragment through its arguments.
     */
    public static MyRatingFragment newInstance() {
        Bundle bundle = new Bundle();
        MyRatingFragment fragment = new MyRatingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_personal_center_collection_parent;
    }

    @Override
    public void initUI() {
        Resources resources = getResources();
        // Tapping the back icon closes the screen through finish().
        RxView.clicks(ivBlack).subscribe(aVoid -> finish());
        // Scroll bar under the tabs in the selected-tab colour, with 10 given as its height and a
        // width of 70.
        ColorBar colorBar = new ColorBar(getContext(), resources.getColor(R.color.tab_text_color_selected), 10);
        colorBar.setWidth(70);
        indicator.setScrollBar(colorBar);
        int selectColor = resources.getColor(R.color.tab_top_text_2);
        int unSelectColor = resources.getColor(R.color.tab_top_text_1);
        // While swiping, tab text moves between the unselected colour at size 16 and the selected
        // colour at size 19.2.
        indicator.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unSelectColor).setSize(19.2f, 16f));
        // With three pages and a limit of three, the ViewPager keeps every page alive, so each
        // page keeps its list and header-event handling when the user swipes away.
        viewPager.setOffscreenPageLimit(modulars.size());
        indicatorViewPager = new IndicatorViewPager(indicator, viewPager);
        // Assigned before the adapter is set because MyAdapter.getViewForTab inflates each tab
        // view with it.
        inflate = LayoutInflater.from(getContext());
        //设置adapter
        indicatorViewPager.setAdapter(new MyAdapter(getChildFragmentManager()));
        indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int i, int i1) {
                // The second argument is the newly selected page.
                tabSelected = i1;
            }
        });
        // The label text is the mode flag. In the RIGHT_TEXT1 state a click switches to
        // RIGHT_TEXT2, hides tvRight2 and posts 3002 carrying RIGHT_TEXT1; otherwise it reverses
        // both and posts 3003 carrying RIGHT_TEXT2. The pages compare these exact strings, so the
        // constants and their checks must change together.
        RxView.clicks(tvRight).subscribe(aVoid -> {
            if (tvRight.getText().toString().equals(RIGHT_TEXT1)) {
                tvRight.setText(RIGHT_TEXT2);
                tvRight2.setVisibility(View.GONE);
                DataSynEvent dataSynEvent = new DataSynEvent(3002, RIGHT_TEXT1);
                EventBus.getDefault().post(dataSynEvent);
            } else {
                tvRight.setText(RIGHT_TEXT1);
                tvRight2.setVisibility(View.VISIBLE);
                DataSynEvent dataSynEvent = new DataSynEvent(3003, RIGHT_TEXT2);
                EventBus.getDefault().post(dataSynEvent);
            }
        });
        // throttleFirst drops further clicks for one second after the first one, so rapid taps
        // post a single 3004 event.
        RxView.clicks(tvRight2).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            DataSynEvent dataSynEvent = new DataSynEvent(3004, "清除");
            EventBus.getDefault().post(dataSynEvent);
        });
    }

    /**
     * Only key 3001 with a true payload resets the header to RIGHT_TEXT1 and shows tvRight2; a
     * false or null payload changes nothing, and a non-Boolean payload would fail the cast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent event) {
        if (event.key == 3001) {
            if (event.data != null) {
                boolean have = (boolean) event.data;
                if (have) {
                    tvRight.setText(RIGHT_TEXT1);
                    tvRight2.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void initData() {
        // tvRight2 starts visible, matching the RIGHT_TEXT1 header state.
        tvTitle.setText("我的评价");
        tvRight2.setVisibility(View.VISIBLE);
    }


    /**
     * Supplies one tab view and one page per entry in modulars.
     */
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
            // Recycled tab views are reused; only a null convertView is inflated, and the tab_top
            // root is cast straight to TextView.
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(modulars.get(position));
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Builds a fresh page on each call and puts the position in "indexPage", which the
            // page uses to decide whether it loads data at all.
            MyRatingItemFragment myRatingItemFragment = new MyRatingItemFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("indexPage", position);
            myRatingItemFragment.setArguments(bundle);
            return myRatingItemFragment;
        }
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        // This screen makes no requests of its own, so a plain BasePresenter built with the
        // application is enough.
        return new BasePresenter<>(getApp());
    }

}
