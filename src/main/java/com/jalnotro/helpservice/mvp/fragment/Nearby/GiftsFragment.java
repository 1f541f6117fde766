/*
 * Shows a four-column grid of gift items filled with eight placeholder strings from ListUtils.
 * initData relies on initUI having already created the adapter, and the presenter is a plain
 * BasePresenter with no behaviour specific to this screen.
 */
package com.jalnotro.helpservice.mvp.fragment.Nearby;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.adapter.Nearby.GiftsAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.jalnotro.helpservice.util.ListUtils;

/**
 * 礼物
 */
public class GiftsFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private GiftsAdapter giftsAdapter;

    /**
     * The arguments Bundle is empty, but it is still attached so a recreated instance gets the
     * same arguments.
     */
    public static GiftsFragment newInstance() {
        Bundle args = new Bundle();
        GiftsFragment fragment = new GiftsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.layout_recycleview;
    }

    @Override
    public void initUI() {
        // Four columns, so the eight placeholder items fill exactly two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(context,4));
        giftsAdapter = new GiftsAdapter();
        recyclerView.setAdapter(giftsAdapter);
    }

    @Override
    public void initData() {
        giftsAdapter.setNewData(ListUtils.getListStringData(8));
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<>(getApp());
    }
}
