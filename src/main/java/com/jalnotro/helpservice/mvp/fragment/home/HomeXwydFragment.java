/*
 * Shows a placeholder screen that only makes its no-data layout visible, with nothing to load in
 * `initData`.
 */
package com.jalnotro.helpservice.mvp.fragment.home;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.jalnotro.helpservice.view.NoDataLayout;

public class HomeXwydFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {


    @BindView(R.id.llNoData)
    NoDataLayout llNoData;

    public static HomeXwydFragment newInstance() {
        Bundle args = new Bundle();
        HomeXwydFragment fragment = new HomeXwydFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initUI() {
        // The no-data layout is shown unconditionally, because no data path ever hides it.
        llNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {

    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<>(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_home_xwyd;
    }

}
