/*
 * Shows one page of the member management pager: a vertical list filled from placeholder data. The
 * parent pager creates it through newInstance, which passes no arguments, so every page looks the
 * same. All setup happens in initUI; initData is empty.
 */
package com.jalnotro.helpservice.mvp.fragment.community.familyZone;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.adapter.CommunityMamageMemberItemAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.jalnotro.helpservice.util.ListUtils;

public class MamageMemberItemFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {

    //构造方法
    public static MamageMemberItemFragment newInstance() {
        Bundle bundle = new Bundle();
        MamageMemberItemFragment fragment = new MamageMemberItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        // Reuses the community_family_zone_all_family layout, which must contain an rvRecyclerView
        // id for the binding.
        return R.layout.community_family_zone_all_family;
    }

    @Override
    public void initUI() {

        mRvRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Rows come from ListUtils.getListStringData(8) rather than from per-tab data, since the
        // fragment gets no arguments.
        CommunityMamageMemberItemAdapter adapter = new CommunityMamageMemberItemAdapter(ListUtils.getListStringData(8));
        mRvRecyclerView.setAdapter(adapter);

    }

    @Override
    public void initData() {

    }

    @BindView(R.id.rvRecyclerView)
    RecyclerView mRvRecyclerView;

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<BaseView>(getApp());
    }

}
