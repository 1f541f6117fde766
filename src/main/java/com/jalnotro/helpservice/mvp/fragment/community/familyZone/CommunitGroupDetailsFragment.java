/*
 * Builds a group detail page that shares the family detail page's top part: a back arrow, a
 * MyScrollview given the top text and the title bar, and a horizontal member list from
 * ListUtils.getListStringData(6). Two clicks, on the member row and on the right-hand text, pass
 * through throttleFirst(1, SECONDS) and call startActivity with getFragmentIntent codes 153 and
 * 258, the same codes the family page uses for those views. initData is empty and no presenter
 * call is made, so what initUI sets up is all the page shows.
 */
package com.jalnotro.helpservice.mvp.fragment.community.familyZone;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.adapter.FamilyMemberAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.jalnotro.helpservice.util.ListUtils;
import com.jalnotro.helpservice.view.MyScrollview;

import java.util.concurrent.TimeUnit;

public class CommunitGroupDetailsFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {

    @BindView(R.id.ivBack)
    ImageView mIvBack;
    @BindView(R.id.rlyTitle)
    RelativeLayout mRlyTitle;
    @BindView(R.id.tvRight)
    TextView mTvRight;
    @BindView(R.id.scrollView)
    MyScrollview mScrollView;
    @BindView(R.id.tvTop)
    TextView mTvTop;
    @BindView(R.id.llyMember)
    LinearLayout mLlyMember;
    @BindView(R.id.rvFamilyMember)
    RecyclerView mRvFamilyMember;
    @BindView(R.id.llyBody)
    LinearLayout mLlyBody;

    public static CommunitGroupDetailsFragment newInstance() {
        Bundle bundle = new Bundle();
        CommunitGroupDetailsFragment fragment = new CommunitGroupDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initUI() {
        //返回按钮
        RxView.clicks(mIvBack).subscribe(aVoid -> finish());
        // The scroll view receives tvTop and the title bar by reference; MyScrollview alone
        // decides how they react to scrolling.
        mScrollView.setFadingHeightView(mTvTop);
        mScrollView.setFadingView(mRlyTitle);

        //家族成员列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // Horizontal so members line up in one sideways row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvFamilyMember.setLayoutManager(linearLayoutManager);
        // The member list reuses FamilyMemberAdapter with the same count, 6, as the family detail
        // page.
        mRvFamilyMember.setAdapter(new FamilyMemberAdapter(ListUtils.getListStringData(6)));

        //家族成员界面
        RxView.clicks(mLlyMember)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(shield -> startActivity(getFragmentIntent(153)));
        //更多按钮
        RxView.clicks(mTvRight)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(shield -> startActivity(getFragmentIntent(258)));

    }

    /**
     * No data is requested, so the adapter above keeps its list for the life of the view.
     */
    @Override
    public void initData() {

    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        // BaseFragment needs a presenter, but this class never calls one.
        return new BasePresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.communit_group_details;
    }

}
