/*
 * Shows a family management screen: a back button, a horizontal strip of member items, and two
 * entries that open further screens. initUI wires clicks and fills the strip from placeholder
 * data. initData sets the title and hides the right-hand header button. Both navigation clicks are
 * throttled so a quick double tap opens one screen, not two.
 */
package com.jalnotro.helpservice.mvp.fragment.community.familyZone;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.adapter.FamilyMemberAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.jalnotro.helpservice.util.ListUtils;

import java.util.concurrent.TimeUnit;

public class MamageFamilyFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {

    //构造方法
    public static MamageFamilyFragment newInstance() {
        Bundle bundle = new Bundle();
        MamageFamilyFragment fragment = new MamageFamilyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_community_mamage_family;
    }

    @Override
    public void initUI() {
        // The back icon closes the host through the base class's finish(); it is not throttled.
        RxView.clicks(mIvBlack).subscribe(aVoid -> {
            finish();
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // Horizontal orientation turns the member list into a single scrolling row rather than a
        // vertical list.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvRecyclerView.setLayoutManager(layoutManager);

        // Item data comes from ListUtils.getListStringData(6), so the row holds placeholder
        // content, not real members.
        FamilyMemberAdapter adapter = new FamilyMemberAdapter(ListUtils.getListStringData(6));
        mRvRecyclerView.setAdapter(adapter);

        // throttleFirst lets the first click in each one-second window through and drops the rest:
        // taps 300 ms apart open one screen built from code 257.
        RxView.clicks(mTvEditFamily).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            startActivity(getFragmentIntent(257));
        });

        // Same one-second throttle; the member block opens the screen built from code 259.
        RxView.clicks(mLlyMember).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            startActivity(getFragmentIntent(259));
        });
    }

    @Override
    public void initData() {
        mTvTitle.setText("管理家族");
        // GONE removes the right header button from layout; mTvRight2 is bound but left untouched
        // here.
        mTvRight.setVisibility(View.GONE);
    }

    @BindView(R.id.ivBlack)
    ImageView mIvBlack;

    @BindView(R.id.tvTitle)
    TextView mTvTitle;

    @BindView(R.id.tvRight)
    TextView mTvRight;

    @BindView(R.id.tvRight2)
    TextView mTvRight2;

    @BindView(R.id.rvRecyclerView)
    RecyclerView mRvRecyclerView;

    @BindView(R.id.tvEditFamily)
    TextView mTvEditFamily;

    @BindView(R.id.llyMember)
    LinearLayout mLlyMember;


    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<BaseView>(getApp());
    }

}
