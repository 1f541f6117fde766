/*
 * Shows the add-member screen: a title bar with a back arrow and a vertical list that
 * CommunityAddMumberAdapter fills once in initUI from ListUtils.getListStringData(6).
 * createPresenter returns a plain BasePresenter on which this class calls nothing, and initData
 * only sets the title text and hides the right-hand view.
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
import com.jalnotro.helpservice.mvp.adapter.CommunityAddMumberAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.jalnotro.helpservice.util.ListUtils;

/**
 * 描述：添加成员
 */
public class AddMumberFragment extends BaseFragment<BaseView,BasePresenter<BaseView>> {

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

    public static AddMumberFragment newInstance() {
        Bundle bundle = new Bundle();
        AddMumberFragment fragment = new AddMumberFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initUI() {
        // The back arrow calls finish on every click, with no throttling, unlike the detail
        // screens in this package.
        RxView.clicks(mIvBlack).subscribe(aVoid -> finish());
        mRvRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The list is set once here, and nothing in this class swaps or updates the adapter
        // afterwards, so its content stays as built from the count 6.
        mRvRecyclerView.setAdapter(new CommunityAddMumberAdapter(ListUtils.getListStringData(6)));


    }

    @Override
    public void initData() {
        mTvTitle.setText("添加成员");
        // Only tvRight is hidden; tvRight2 is bound but keeps whatever visibility the layout gives
        // it.
        mTvRight.setVisibility(View.GONE);

    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_community_add_mumber;
    }
}
