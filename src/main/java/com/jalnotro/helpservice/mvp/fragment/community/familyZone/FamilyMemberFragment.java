/*
 * Lists a family's members. initUI wires the back icon to close the screen and fills a vertical
 * list. initData sets a fixed title meaning "family members (120)" and hides the right-hand text.
 * It inflates fragment_personal_center_my_enshrine, so that layout must contain ivBlack, tvTitle,
 * tvRight, tvRight2 and rv_data for binding to succeed.
 */
package com.jalnotro.helpservice.mvp.fragment.community.familyZone;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.adapter.CommunityFamilyMemberAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.jalnotro.helpservice.util.ListUtils;

public class FamilyMemberFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {

    @BindView(R.id.ivBlack)
    ImageView mIvBlack;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvRight)
    TextView mTvRight;
    @BindView(R.id.tvRight2)
    TextView mTvRight2;
    @BindView(R.id.rv_data)
    RecyclerView mRvRecyclerView;

    public static FamilyMemberFragment newInstance() {
        Bundle bundle = new Bundle();
        FamilyMemberFragment fragment = new FamilyMemberFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initUI() {
        // Back taps are not throttled; each emitted click calls finish.
        RxView.clicks(mIvBlack).subscribe(a->finish());

        mRvRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Rows come from ListUtils.getListStringData(6). The 120 in the title is a fixed string,
        // not derived from this list.
        mRvRecyclerView.setAdapter(new CommunityFamilyMemberAdapter(ListUtils.getListStringData(6)));
    }

    @Override
    public void initData() {
        mTvTitle.setText("家族成员（120）");
        mTvRight.setVisibility(View.GONE);
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<>(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_personal_center_my_enshrine;
    }
}
