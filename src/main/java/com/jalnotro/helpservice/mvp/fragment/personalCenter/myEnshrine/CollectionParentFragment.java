/*
 * Builds the "my collection" screen: a title bar with a back icon and two right-hand actions, over
 * a tab strip and ViewPager that hold one MyEnshrineFragment per label in modulars. The right-hand
 * label works as a toggle between manage and done, and each switch is broadcast as a DataSynEvent
 * (3002 or 3003) over EventBus for the visible child page to act on. The second action broadcasts
 * 3004 to ask for a clear. When a child page is hidden it posts 3001, and onDataSynEvent then puts
 * the toggle back to its manage label.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.myEnshrine;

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

/**
 * @描述 我的收藏
 */

public class CollectionParentFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {

    /**
     * Assigned by CollectionParentFragment_ViewBinding and set back to null when it is unbound.
     */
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
     * The two labels tvRight cycles through. The displayed text is the toggle state itself,
     * because the click handler compares against it.
     */
    private static final String RIGHT_TEXT1 = "管理";
    private static final String RIGHT_TEXT2 = "完成";
    private IndicatorViewPager indicatorViewPager;
    private LayoutInflater inflate;
    /**
     * Its size sets the tab count, the page count and the offscreen limit. Each position is passed
     * to a child page as indexPage.
     */
    List<String> modulars = new ArrayList<>(Arrays.asList("房产","汽车","律师"));

    /**
     * Updated from the indicator's page-change listener with the index of the page now shown.
     */
    private int tabSelected = 0;

    /**
     * Passes an empty argument Bundle, so the fragment needs nothing from its caller.
     */
    public static CollectionParentFragment newInstance() {
        Bundle args = new Bundle();
        CollectionParentFragment pageFragment = new CollectionParentFragment();
        pageFragment.setArguments(args);
        return pageFragment;
    }

    @Override
    public void initUI() {
        Resources resources = getResources();

        // The back icon closes the host through finish().
        RxView.clicks(ivBlack).subscribe(v -> {
            finish();
        });

        //设置滚动条
        ColorBar scrollBar = new ColorBar(getContext(),
                resources.getColor(R.color.tab_text_color_selected), 10);
        // The underline under the selected tab uses the selected text color, with 10 and a width
        // of 70 as its dimensions.
        scrollBar.setWidth(70);
        indicator.setScrollBar(scrollBar);
        final int selectedColor = resources.getColor(R.color.tab_top_text_2);
        final int unSelectedColor = resources.getColor(R.color.tab_top_text_1);
        // The selected tab's text grows to 19.2 and the others drop to 16, with the color moving
        // between the two values as the pages swipe.
        indicator.setOnTransitionListener(new OnTransitionTextListener().setColor(selectedColor, unSelectedColor).setSize(19.2f, 16));

        // With three labels the limit is 3, so every page stays alive while swiping and keeps its
        // loaded list and edit state.
        viewPager.setOffscreenPageLimit(modulars.size());
        indicatorViewPager = new IndicatorViewPager(indicator, viewPager);
        // Must be set before the adapter below, because getViewForTab inflates each tab with it.
        inflate = LayoutInflater.from(getContext());
        indicatorViewPager.setAdapter(new MyAdapter(getChildFragmentManager()));
        indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int preItem, int currentItem) {
                tabSelected = currentItem;
            }
        });

        // If the label shows RIGHT_TEXT1, it switches to RIGHT_TEXT2, hides the clear action and
        // posts 3002. Otherwise it switches back, shows the clear action and posts 3003. The event
        // data is the label shown before the click, and the children compare against that value.
        RxView.clicks(tvRight).subscribe(v -> {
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

        // throttleFirst lets the first click through and drops any others for one second, so a
        // burst of taps posts a single 3004.
        RxView.clicks(tvRight2).throttleFirst(1, TimeUnit.SECONDS).subscribe(v->{
            DataSynEvent dataSynEvent = new DataSynEvent(3004, "清除");
            EventBus.getDefault().post(dataSynEvent);
        });
    }

    /**
     * Handles only key 3001 with a true Boolean payload, which a child posts when it is hidden. It
     * resets the toggle to RIGHT_TEXT1 and shows the clear action again, so the next visible page
     * starts outside edit mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent event) {
        if (event.key == 3001) {
            if (event.data != null && (boolean)event.data){
                tvRight.setText(RIGHT_TEXT1);
                tvRight2.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void initData() {
        // Shows the clear action on first display, matching the toggle's starting label.
        tvTitle.setText("我的收藏");
        tvRight2.setVisibility(View.VISIBLE);
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<BaseView>(getApp());
    }


    @Override
    public int getRootViewId() {
        return R.layout.fragment_personal_center_collection_parent;
    }

    /**
     * Each page is a fresh MyEnshrineFragment, and its tab view shows the matching label from
     * modulars.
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
            // Recycles the tab view when the indicator supplies one and inflates tab_top only when
            // it does not.
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.tab_top, container, false);
            }
            // The cast needs the root of tab_top to be a TextView.
            TextView textView = (TextView) convertView;
            textView.setText(modulars.get(position));
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            Fragment fragment = new MyEnshrineFragment();
            Bundle bundle = new Bundle();
            // MyEnshrineFragment.initUI reads this key and uses it to decide whether the page
            // loads data.
            bundle.putInt("indexPage", position);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
