/*
 * Hosts a three-tab forum list for one category. The titles in str drive both the indicator and a
 * pager adapter that builds one ForumListPageFragment per tab. initData asks the presenter for the
 * category's counts, which come back through classifyCountSuccess. positions, type and
 * industryType travel in the argument bundle, and readArguments reloads them in both initUI and
 * initData, so whichever runs first sees the values. industryType selects the count request here
 * and is passed to each page as its data-source selector.
 */
package com.jalnotro.helpservice.mvp.fragment.community.forumZone;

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
import com.jalnotro.helpservice.bean.IndustClassifyCountBean;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.ForumListPresenter;
import com.jalnotro.helpservice.mvp.view.IForumListView;
import com.jalnotro.helpservice.util.MagicIndicatorUtils;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ForumListFragment extends BaseFragment<IForumListView, ForumListPresenter> implements IForumListView {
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
    @BindView(R.id.ivFabu)
    ImageView mIvFabu;
    @BindView(R.id.ivImg)
    ImageView mIvImg;
    @BindView(R.id.tvTypeName)
    TextView mTvTypeName;
    @BindView(R.id.tvTopicsNumber)
    TextView mTvTopicsNumber;
    @BindView(R.id.tvReplyNumber)
    TextView mTvReplyNumber;
    /**
     * The three tab titles. The array length is the page count, and each index is the sortType its
     * page receives.
     */
    private String[] str = new String[]{"最新回复", "最新发表", "精华帖子"};
    private int positions;
    private String type;
    private int industryType;
    /**
     * Arrays.asList wraps str without copying, so the list and the array share the same three
     * titles.
     */
    private List<String> mDataList = Arrays.asList(str);

    /**
     * positions, type and industryType are kept in fields and in the argument bundle, so they
     * come back when the fragment is recreated.
     */
    public static ForumListFragment newInstance(int positions, String type, int industryType) {
        Bundle args = new Bundle();
        args.putInt("positions", positions);
        args.putString("type", type);
        args.putInt("industryType", industryType);
        ForumListFragment fragment = new ForumListFragment();
        fragment.setArguments(args);
        fragment.positions = positions;
        fragment.type = type;
        fragment.industryType = industryType;
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_community_forum_list;
    }

    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            // getInt returns 0 for a missing key, so a bundle without industryType behaves like
            // case 0.
            positions = args.getInt("positions");
            type = args.getString("type");
            industryType = args.getInt("industryType");
        }
    }

    @Override
    public void initUI() {
        readArguments();
        RxView.clicks(mIvBlack).subscribe(s -> finish());
        // The title text is fixed and does not depend on type or industryType.
        mTvTitle.setText("房产");
        mTvRight2.setVisibility(View.GONE);
        // The indicator gets the same titles as the adapter below, so tab labels and pages stay in
        // the same order.
        MagicIndicatorUtils.initMagicIndicator3(context, mMagicIndicator, mViewPager, mDataList);
        // Pages are child fragments of this one. A state pager adapter may destroy pages the user
        // swipes away from and restore them from saved state.
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                // i runs from 0 to 2 and becomes the page's sortType. Note the argument order:
                // industryType comes before type.
                return ForumListPageFragment.newInstance(i, industryType,type);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return str[position];
            }

            @Override
            public int getCount() {
                return str.length;
            }
        });
        // throttleFirst lets one tap through and then ignores further taps for one second, so a
        // quick double tap starts only one activity.
        RxView.clicks(mIvFabu).throttleFirst(1, TimeUnit.SECONDS).subscribe(s -> {
            startActivity(getFragmentIntent(263));
        });
    }

    @Override
    public void initData() {
        readArguments();
        // Each value from 0 to 4 sends one count request. Case 1 needs no type. Any other value
        // requests nothing, and the count views keep their layout text.
        switch (industryType) {
            case 0:
                getPresenter().getIndustClassifyCount(type);
                break;
            case 1:
                getPresenter().getDistClassifyCount();
                break;
            case 2:
                getPresenter().getTopicClassifyCount(type);
                break;
            case 3:
                getPresenter().getPicClassifyCount(type);
                break;
            case 4:
                getPresenter().getDepotClassifyCount(type);
                break;
        }
    }

    @Override
    public ForumListPresenter createPresenter() {
        return new ForumListPresenter(getApp());
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void classifyCountSuccess(IndustClassifyCountBean.RowsBean rowsBean) {
        // Fills the three summary views from the single row the presenter returns.
        mTvTypeName.setText(rowsBean.getTypeName());
        mTvTopicsNumber.setText(rowsBean.getTopicsNumber());
        mTvReplyNumber.setText(rowsBean.getReplyNumber());
    }
}
