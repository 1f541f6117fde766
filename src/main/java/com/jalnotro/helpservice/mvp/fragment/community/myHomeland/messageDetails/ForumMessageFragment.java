/*
 * Shows forum messages as three tabs over a pager, under a header with a back icon and title. The
 * titles array is the single source for both the indicator labels (through mDataList) and the page
 * count. Every page is a fresh ForumMessageItemFragment built without arguments, so the pages
 * differ only in their position. initUI uses the bound views and must follow binding; initData
 * sets the title and shows tvRight2.
 */
package com.jalnotro.helpservice.mvp.fragment.community.myHomeland.messageDetails;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.jalnotro.helpservice.util.MagicIndicatorUtils;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * <pre>
 * desc   : 论坛消息
 * </pre>
 */
public class ForumMessageFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {

    @BindView(R.id.ivBlack)
    ImageView mIvBlack;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvRight)
    TextView mTvRight;
    @BindView(R.id.tvRight2)
    TextView mTvRight2;

    @BindView(R.id.magicIndicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * Tab order follows this array, and its length, three, is the pager's page count.
     */
    private String[] titles = {"回复我的", "提到我的", "点赞我的"};
    /**
     * This is a fixed-size list view over titles, so edit titles rather than the list.
     */
    private List<String> mDataList = Arrays.asList(titles);

    public static ForumMessageFragment newInstance() {
        Bundle bundle = new Bundle();
        ForumMessageFragment fragment = new ForumMessageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<>(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_community_forum_message;
    }

    @Override
    public void initUI() {
        //点击关闭
        RxView.clicks(mIvBlack).subscribe(aVoid -> finish());

        // The indicator reads the same list whose length getCount returns, keeping labels and
        // pages in step.
        MagicIndicatorUtils.initMagicIndicator3(context, mMagicIndicator, mViewPager, mDataList);
        // getChildFragmentManager() nests the pages in this fragment, and the state-saving adapter
        // may drop and recreate pages as they leave and reenter view.
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // All three branches return the same kind of page with no arguments, so a page
                // cannot tell which tab it is on. Positions past 1 take the last branch.
                if (position == 0) {
                    return ForumMessageItemFragment.newInstance();//回复我的
                } else if (position == 1) {
                    return ForumMessageItemFragment.newInstance();//提到我的
                } else {
                    return ForumMessageItemFragment.newInstance();//点赞我的
                }
            }

            @Override
            public int getCount() {
                return titles.length;
            }
        });
    }

    @Override
    public void initData() {
        mTvTitle.setText("论坛消息");
        // tvRight2 is forced visible here, and tvRight is left as the layout sets it.
        mTvRight2.setVisibility(View.VISIBLE);
    }
}
