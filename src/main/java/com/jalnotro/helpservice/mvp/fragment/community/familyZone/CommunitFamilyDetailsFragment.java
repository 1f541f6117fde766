/*
 * Builds a family detail page whose content is all set up in initUI: four lists filled from
 * ListUtils.getListStringData, a MyScrollview given the top text and the title bar, and click
 * handlers that open other screens. initData is empty and no presenter method is called, so
 * nothing is loaded or refreshed after setup. The back arrow finishes on every click, while the
 * three navigation clicks pass through throttleFirst(1, SECONDS) before calling startActivity with
 * getFragmentIntent and a numeric code. For example, taps at 0 ms, 400 ms and 1200 ms open a
 * screen twice, at 0 and 1200, because the 400 ms tap falls inside the one-second window the first
 * tap opened.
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
import com.jalnotro.helpservice.mvp.adapter.CommunitFamilyHonorAdapter;
import com.jalnotro.helpservice.mvp.adapter.CommunityFamilyDetailsGroupAdapter;
import com.jalnotro.helpservice.mvp.adapter.CommunityFamilyMemberDynamicAdapter;
import com.jalnotro.helpservice.mvp.adapter.FamilyMemberAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.jalnotro.helpservice.util.ListUtils;
import com.jalnotro.helpservice.view.MyScrollview;

import java.util.concurrent.TimeUnit;

public class CommunitFamilyDetailsFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {

    @BindView(R.id.ivBack)
    ImageView mIvBack;
    @BindView(R.id.rlyTitle)
    RelativeLayout mRlyTitle;
    @BindView(R.id.tvRight)
    TextView mTvRight;
    @BindView(R.id.llyRw)
    LinearLayout mLlyRw;
    @BindView(R.id.scrollView)
    MyScrollview mScrollView;
    @BindView(R.id.tvTop)
    TextView mTvTop;
    @BindView(R.id.llyMember)
    LinearLayout mLlyMember;
    @BindView(R.id.rvFamilyMember)
    RecyclerView mRvFamilyMember;
    @BindView(R.id.rvFamilyHonor)
    RecyclerView mRvFamilyHonor;
    @BindView(R.id.rvMemberDynamic)
    RecyclerView mRvMemberDynamic;
    @BindView(R.id.rvFamilyGroup)
    RecyclerView mRvFamilyGroup;
    @BindView(R.id.tvMemberDynamic)
    TextView mTvMemberDynamic;
    @BindView(R.id.llyBody)
    LinearLayout mLlyBody;

    public static CommunitFamilyDetailsFragment newInstance() {
        Bundle bundle = new Bundle();
        CommunitFamilyDetailsFragment fragment = new CommunitFamilyDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initUI() {
        //返回按钮
        RxView.clicks(mIvBack).subscribe(aVoid -> finish());
        // Both views are passed by reference into MyScrollview; what scrolling does to them is
        // decided in that class.
        mScrollView.setFadingHeightView(mTvTop);
        mScrollView.setFadingView(mRlyTitle);

        //家族成员列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // Only the member list scrolls sideways; the other three lists keep LinearLayoutManager's
        // default vertical orientation.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvFamilyMember.setLayoutManager(linearLayoutManager);
        // The four lists take the counts 6, 4, 6 and 3, in the order members, honors, member
        // updates and groups.
        mRvFamilyMember.setAdapter(new FamilyMemberAdapter(ListUtils.getListStringData(6)));
        //家族荣誉
        mRvFamilyHonor.setLayoutManager(new LinearLayoutManager(context));
        mRvFamilyHonor.setAdapter(new CommunitFamilyHonorAdapter(ListUtils.getListStringData(4)));
        //成员动态
        mRvMemberDynamic.setLayoutManager(new LinearLayoutManager(context));
        mRvMemberDynamic.setAdapter(new CommunityFamilyMemberDynamicAdapter(ListUtils.getListStringData(6)));
        //全部动态
        RxView.clicks(mTvMemberDynamic)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(shield -> startActivity(getFragmentIntent(256)));
        //家族群列表
        mRvFamilyGroup.setLayoutManager(new LinearLayoutManager(context));
        // The member-update and member-row handlers in this method launch codes 256 and 153, and
        // the right-hand text launches 258, the same code the group detail screen uses for its
        // right-hand text.
        mRvFamilyGroup.setAdapter(new CommunityFamilyDetailsGroupAdapter(ListUtils.getListStringData(3)));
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
     * Left empty, so every list keeps the data it got in initUI.
     */
    @Override
    public void initData() {

    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        // This presenter has no method called on it anywhere in this class.
        return new BasePresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.communit_family_details;
    }

}
