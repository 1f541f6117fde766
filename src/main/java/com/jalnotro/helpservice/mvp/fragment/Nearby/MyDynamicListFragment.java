/*
 * Hosts two tab pages, a personal dynamics feed and a short-video list, under one title bar with a
 * back button. initUI sets the title and the back handling, then calls initViewPager.
 * initViewPager styles the tab strip and joins it to the ViewPager through an IndicatorViewPager,
 * whose adapter receives the page fragments and the tab titles together. The fragment loads no
 * data of its own, so initData is empty and createPresenter returns a plain BasePresenter.
 */
package com.jalnotro.helpservice.mvp.fragment.Nearby;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.adapter.IndicatorFragmentPagerAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyDynamicListFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {

    @BindView(R.id.indicatorView)
    FixedIndicatorView indicatorView;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    private IndicatorViewPager indicatorViewPager;

    /**
     * Tab titles. Keep this list in the same order and length as fragments below; its size also
     * sets the off-screen page limit.
     */
    private List<String> modulars = new ArrayList<>(Arrays.asList("动态", "短视频"));
    /**
     * Built when this fragment object is created, so App.getLoginBean() must already hold a
     * logged-in user at that moment. These same instances are handed to the pager adapter.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>(Arrays.asList(
            PersonalDynamicFragment.newInstance(App.getLoginBean().getUserId()),
            new MyShortVideoListFragment()));

    @Override
    public int getRootViewId() {
        return R.layout.fragment_my_dynamic_list;
    }

    @Override
    public void initUI() {
        tvTitle.setText("我的动态/短视频");

        RxView.clicks(ivBack).subscribe(aVoid -> finish());
        initViewPager();

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<>(getApp());
    }

    private void initViewPager() {
        Resources res = getResources();
        DrawableBar drawableBar = new DrawableBar(getContext(), res.getDrawable(R.drawable.indicator_bg_new));
        indicatorView.setScrollBar(drawableBar);
        int unSelectedColor = res.getColor(R.color.tab_top_text_2);
        int selectedColor = res.getColor(R.color.tab_top_text_1);
        // The tab text changes between the two colors and between sizes 20 and 14 as the indicator
        // moves.
        indicatorView.setOnTransitionListener(new OnTransitionTextListener()
                .setColor(unSelectedColor, selectedColor)
                .setSize(20, 14));

        // With two tabs the limit is 2, so the ViewPager keeps both pages alive and neither page's
        // view is torn down while the other is shown.
        viewPager.setOffscreenPageLimit(modulars.size());
        indicatorViewPager = new IndicatorViewPager(indicatorView, viewPager);
        // The child fragment manager is used because the pages are nested inside this fragment.
        indicatorViewPager.setAdapter(new IndicatorFragmentPagerAdapter(context, getChildFragmentManager(), fragments, modulars));
    }
}
