/*
 * Hosts four message pages in a ViewPager under a fixed tab indicator, with a back button and a
 * title. initUI sets up the indicator bar, the tab text colours and sizes, and an adapter that
 * takes its tab labels from modulars and creates each page by position. The praise page instance
 * is kept in praiseMessageFragment. It is set either when the adapter creates the page or when a
 * restored child is attached, so that switching to the fourth tab can tell that page to mark its
 * messages read.
 */
package com.jalnotro.helpservice.mvp.fragment.message.locality;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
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
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.message.UnreadBean;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.message.locality.LocalityHomeMessagePresenter;
import com.jalnotro.helpservice.mvp.view.message.locality.ILocalityHomeMessageView;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as the view that LocalityHomeMessagePresenter reports to, through the
 * ILocalityHomeMessageView callbacks below.
 */
public class LocalityHomeMessageFragment extends BaseFragment<ILocalityHomeMessageView,LocalityHomeMessagePresenter> implements ILocalityHomeMessageView{

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.fragment_tabmain_indicator)
    FixedIndicatorView fragmentTabmainIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private IndicatorViewPager indicatorViewPager;

    /**
     * Tab labels in page order. The list size sets both the adapter's page count and the offscreen
     * limit. Index 3 must stay the praise page, because the page-change listener and
     * getFragmentForPage both assume it.
     */
    List<String> modulars = new ArrayList<String>(Arrays.asList( "预约","评论","咨询", "赞"));
    private LayoutInflater inflate;
    /**
     * Null until the praise page exists, which is why the page-change listener checks it before
     * use.
     */
    private PraiseMessageFragment praiseMessageFragment;

    /**
     * Attaches an empty arguments Bundle, so getArguments() is non-null for this fragment.
     */
    public static LocalityHomeMessageFragment newInstance() {
        Bundle bundle = new Bundle();
        LocalityHomeMessageFragment mineFragment = new LocalityHomeMessageFragment();
        mineFragment.setArguments(bundle);
        return mineFragment;
    }
    @Override
    public void onError(Throwable e) {

    }



    @Override
    public void onCompleted() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public LocalityHomeMessagePresenter createPresenter() {
        return new LocalityHomeMessagePresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_locality_home_message;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initUI() {
        RxView.clicks(ivBack).subscribe(aVoid -> finish());
        tvTitle.setText("本地消息");

        final Resources res = getResources();
        Drawable drawable = res.getDrawable(R.drawable.indicator_bg);
        DrawableBar bar = new DrawableBar(getContext(), drawable);
        fragmentTabmainIndicator.setScrollBar(bar);
        int selectColor = res.getColor(R.color.tab_top_text_2);
        int unSelectColor = res.getColor(R.color.tab_top_text_1);
        // Selected tab text uses tab_top_text_2 at size 21. The other tabs use tab_top_text_1 at
        // size 14.
        fragmentTabmainIndicator.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unSelectColor).setSize(21, 14));
        // The limit equals the page count (4), so once loaded every page stays created and the
        // tracked praise page is not destroyed by paging away.
        viewPager.setOffscreenPageLimit(modulars.size());
        // Ties the tab indicator to the pager, so selecting a tab moves the pager and swiping
        // moves the indicator.
        indicatorViewPager = new IndicatorViewPager(fragmentTabmainIndicator, viewPager);
        // Assigned before setAdapter so it is ready when getViewForTab inflates the tab views.
        inflate = LayoutInflater.from(getContext());
        // The child fragment manager makes each page a child of this fragment, which routes its
        // attachment to onAttachFragment below.
        indicatorViewPager.setAdapter(new MyAdapter(getChildFragmentManager()));
        indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int preItem, int currentItem) {
                // Position 3 is the fourth label in modulars, the praise page. Entering it asks
                // that page to mark its loaded items read.
                if(currentItem==3) {
                    if(praiseMessageFragment!=null) {
                        praiseMessageFragment.onIndustyMarkRead();
                    }
                }
            }
        });
    }


    @Override
    public void industyUnreadSuccess(ResponseData<UnreadBean> unreadBeanResponseData) {
        if(unreadBeanResponseData.isSuccess()) {
            UnreadBean unreadBean = unreadBeanResponseData.getData();
        }
    }

    /**
     * Runs for every child fragment attached through getChildFragmentManager(). Only a
     * PraiseMessageFragment is kept.
     */
    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        if (childFragment instanceof PraiseMessageFragment) {
            praiseMessageFragment = (PraiseMessageFragment) childFragment;
        }
    }

    /**
     * Maps each position to a tab label view and a page fragment. The pager library asks for each
     * page fragment by position.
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
            // Reuses a recycled tab view when one is given. The root of the top_top2 layout must
            // be a TextView for the cast below.
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.top_top2, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(modulars.get(position));
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            switch (position) {
                case 0:
                    return AppointmentMessageFragment.newInstance();
                case 1:
                    return CommentMessageFragment.newInstance();
                case 2:
                    return AdvisoryMessageFragment.newInstance();
                case 3:
                    // Kept so the page-change listener can reach this instance. It is also
                    // assigned in onAttachFragment when a restored page is reused.
                    praiseMessageFragment = PraiseMessageFragment.newInstance();
                    return praiseMessageFragment;
            }
            // Positions outside 0 to 3 also get a praise page, but that instance is not stored in
            // praiseMessageFragment.
            return PraiseMessageFragment.newInstance();
        }

    }

}
