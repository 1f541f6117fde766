/*
 * Shows the "my posts" screen: a header with a close icon and title, a three-tab indicator, and a
 * pager of child fragments below it. The titles array feeds both the indicator labels (through
 * mDataList) and the pager's page count, so the two always have the same length. initUI
 * dereferences the bound views, so the bindings must be in place before it runs. It sets up the
 * close click, the indicator and the pager adapter, and initData then writes the header text.
 */
package com.jalnotro.helpservice.mvp.fragment.community.myHomeland;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.jalnotro.helpservice.mvp.fragment.community.myHomeland.myPosts.MyPostFragment;
import com.jalnotro.helpservice.mvp.fragment.community.myHomeland.myPosts.MyReplyFragment;
import com.jalnotro.helpservice.util.MagicIndicatorUtils;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * <pre>
 * desc   : 我的帖子
 * </pre>
 */
public class MyPostsFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {

    @BindView(R.id.ivClose)
    ImageView mIvClose;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.ivTitleRight)
    ImageView mIvTitleRight;
    @BindView(R.id.magicIndicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    /**
     * Order here fixes tab order: indexes 0, 1 and 2 line up with the three getItem branches
     * below.
     */
    private String[] titles = {"我发表的", "我回复的", "我收藏的"};
    /**
     * Arrays.asList returns a fixed-size list backed by titles, so it cannot be appended to;
     * change titles to change the tabs.
     */
    private List<String> mDataList = Arrays.asList(titles);

    /**
     * The Bundle is empty, so getArguments() is non-null but carries no values.
     */
    public static MyPostsFragment newInstance() {
        Bundle bundle = new Bundle();
        MyPostsFragment fragment = new MyPostsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<>(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_community_integral_detail;
    }

    @Override
    public void initUI() {
        //点击关闭
        RxView.clicks(mIvClose).subscribe(aVoid -> finish());
        // The indicator gets the same list whose length getCount returns, so labels and pages stay
        // aligned at three.
        MagicIndicatorUtils.initMagicIndicator3(context, mMagicIndicator, mViewPager, mDataList);
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Positions 0 and 2 both build MyPostFragment and differ only in the boolean flag.
                // Any position past 1, including one added to titles later, falls into the last
                // branch.
                if (position == 0) {
                    return MyPostFragment.newInstance(true);//我的发表
                } else if (position == 1) {
                    return MyReplyFragment.newInstance();//我的回复
                } else {
                    return MyPostFragment.newInstance(false);//我的收藏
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
        mTvTitle.setText("我的帖子");
    }
}
