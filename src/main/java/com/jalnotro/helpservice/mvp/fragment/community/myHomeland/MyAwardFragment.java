/*
 * Shows the "我的奖励" (my rewards) screen by reusing the layout fragment_personal_center_my_enshrine.
 * initUI wires the back icon to finish the host and fills the list through CommunityMyAwardAdapter
 * with ListUtils.getListStringData(5). initData hides the right-hand text and sets the title. No
 * presenter calls are made.
 */
package com.jalnotro.helpservice.mvp.fragment.community.myHomeland;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.adapter.CommunityMyAwardAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.jalnotro.helpservice.util.ListUtils;

/**
 * 描述:我的奖励
 */
public class MyAwardFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {
    @BindView(R.id.ivBlack)
    ImageView mIvBlack;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvRight)
    TextView mTvRight;
    @BindView(R.id.tvRight2)
    TextView mTvRight2;
    /**
     * Named like the other screens' list field but bound to the id rv_data of the shared layout.
     */
    @BindView(R.id.rv_data)
    RecyclerView mRvRecyclerView;
    public static MyAwardFragment newInstance() {

        Bundle args = new Bundle();

        MyAwardFragment fragment = new MyAwardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initUI() {
        // A click on the back icon finishes the host.
        RxView.clicks(mIvBlack).subscribe(v -> finish());
        mRvRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRvRecyclerView.setAdapter(new CommunityMyAwardAdapter(ListUtils.getListStringData(5)));
    }

    @Override
    public void initData() {
        // The shared layout's right-hand text is hidden for this screen; mTvRight2 is left as the
        // layout defines it.
        mTvRight.setVisibility(View.GONE);
        mTvTitle.setText("我的奖励");
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<>(getApp());
    }

    @Override
    public int getRootViewId() {
        // The layout is shared with another screen, so every id bound above must stay in it.
        return R.layout.fragment_personal_center_my_enshrine;
    }
}
