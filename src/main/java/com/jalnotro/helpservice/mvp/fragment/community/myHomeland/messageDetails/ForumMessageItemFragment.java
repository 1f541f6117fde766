/*
 * Shows one page of forum messages as a vertical list inside a ForumMessageFragment tab. initUI
 * fills the RecyclerView with an adapter over ListUtils.getListStringData(8), and initData does
 * nothing. The page takes no arguments, so every instance is set up the same way.
 */
package com.jalnotro.helpservice.mvp.fragment.community.myHomeland.messageDetails;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.adapter.ForumMessageItemFragmentAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.jalnotro.helpservice.util.ListUtils;

public class ForumMessageItemFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {

    @BindView(R.id.rvRecyclerView)
    RecyclerView mRvRecyclerView;
    @BindView(R.id.llyKong)
    LinearLayout mLlyKong;


    public static ForumMessageItemFragment newInstance() {
        Bundle bundle = new Bundle();
        ForumMessageItemFragment fragment = new ForumMessageItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<>(getApp());
    }

    @Override
    public int getRootViewId() {
        // This layout must contain rvRecyclerView and llyKong, which the binding looks up.
        return R.layout.integra_detail_item;
    }

    @Override
    public void initUI() {
        // The list has no rows until it has a layout manager; LinearLayoutManager gives a single
        // vertical column.
        mRvRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        // The adapter's data is fixed when it is created and is not replaced anywhere in this
        // class.
        ForumMessageItemFragmentAdapter adapter = new ForumMessageItemFragmentAdapter(ListUtils.getListStringData(8));
        mRvRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }
}
