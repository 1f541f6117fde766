/*
 * Shows a vertical list of families and opens another screen when a row is tapped. initUI fills
 * the list from ListUtils rather than from the presenter, and initData is empty. As a result the
 * presenter and the ICommunityAllFamilyView callbacks do no visible work here.
 */
package com.jalnotro.helpservice.mvp.fragment.community.familyZone;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.adapter.CommunityAllFamilyAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.CommunityAllFamilyPresenter;
import com.jalnotro.helpservice.mvp.view.ICommunityAllFamilyView;
import com.jalnotro.helpservice.util.ListUtils;

public class CommunityAllFamilyFragment extends BaseFragment<ICommunityAllFamilyView, CommunityAllFamilyPresenter> implements ICommunityAllFamilyView {

    @BindView(R.id.rvRecyclerView)
    RecyclerView mRvRecyclerView;

    /**
     * The arguments are an empty Bundle, so the fragment takes no input.
     */
    public static CommunityAllFamilyFragment newInstance() {
        Bundle bundle = new Bundle();
        CommunityAllFamilyFragment fragment = new CommunityAllFamilyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initUI() {
        mRvRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter gets a locally built list and is never refreshed, since no view callback
        // touches it.
        CommunityAllFamilyAdapter adapter = new CommunityAllFamilyAdapter(ListUtils.getListStringData(5));
        mRvRecyclerView.setAdapter(adapter);
        // Every row starts the same intent from getFragmentIntent(134); the tapped position is not
        // used.
        adapter.setOnItemClickListener((adapter1, view, position) ->
                startActivity(getFragmentIntent(134)));
    }

    @Override
    public void initData() {

    }

    @Override
    public CommunityAllFamilyPresenter createPresenter() {
        return new CommunityAllFamilyPresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.community_family_zone_all_family;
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
}
