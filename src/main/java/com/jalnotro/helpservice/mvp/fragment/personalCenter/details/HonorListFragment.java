/*
 * Shows the user's list of honor certificates and opens the editing screen to add one or change
 * one. initData loads the list through the presenter when the user is logged in, and
 * getHonorListSuccess fills the adapter. Returning from the editing screen triggers a reload.
 * Adding passes type 1; tapping an item passes type 2 together with the item, and both use request
 * code rqCode.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.details;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.personalCenter.HonorItemBean;
import com.jalnotro.helpservice.mvp.adapter.personalcenter.HonorListAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.personalBaseCommon.HonorListPresenter;
import com.jalnotro.helpservice.mvp.view.personalBaseCommon.IHonorListView;

import java.util.List;

public class HonorListFragment extends BaseFragment<IHonorListView, HonorListPresenter> implements IHonorListView  {

    public static HonorListFragment newInstance() {
        Bundle bundle = new Bundle();
        HonorListFragment fragment = new HonorListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @BindView(R.id.ivBlack)
    ImageView ivBlack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvRight2)
    TextView tvRight2;
    @BindView(R.id.rvRecyclerView)
    RecyclerView rvRecyclerView;
    private HonorListAdapter honorListAdapter;
    @BindView(R.id.tvAddHonor)
    TextView tvAddHonor;
    /**
     * Request code for the editing screen; onActivityResult reloads the list when it comes back.
     */
    private  final int rqCode = 2012;

    @Override
    public void initUI() {
        // RESULT_OK is set here and again in onDestroy, so the opener of this list receives OK
        // unless something later overrides it.
        getActivity().setResult(Activity.RESULT_OK);
        RxView.clicks(ivBlack).subscribe(v -> {
            finish();
        });
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        honorListAdapter = new HonorListAdapter(null);
        rvRecyclerView.setAdapter(honorListAdapter);
        RxView.clicks(tvAddHonor).subscribe(v -> {
            // Both the add tap and an item tap open the screen from getFragmentIntent(120); the
            // type extra tells it whether to add or edit.
            Intent intent = getFragmentIntent(120);
            intent.putExtra("type", 1);
            startActivityForResult(intent, rqCode);
        });
        honorListAdapter.setOnItemClickListener((adapter, view, position) -> {
            HonorItemBean.HonorListBean honorListBean = honorListAdapter.getItem(position);
            Intent intent = getFragmentIntent(120);
            intent.putExtra("type", 2);
            // The item is read back with getSerializableExtra, so HonorListBean must be
            // Serializable.
            intent.putExtra("honorListBean", honorListBean);
            startActivityForResult(intent, rqCode);
        });
    }

    @Override
    public void initData() {
        tvRight.setVisibility(View.GONE);
        tvTitle.setText("荣誉证书");
        startRefresh();

    }

    private void startRefresh() {
        // Without a login the list is not requested, and the login screen opens instead.
        if (App.isLogin()) {
            showDelayLoading("加载中...",true);
            getPresenter().getHonorList(App.getLoginBean());
        } else {
            startLogin();
        }
    }


    @Override
    public HonorListPresenter createPresenter() {

        return new HonorListPresenter(getApp());
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void showProgress() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().setResult(Activity.RESULT_OK);
    }

    @Override
    public void getHonorListSuccess(ResponseData<HonorItemBean> data) {
        if (data.isSuccess()) {
            closeDelayLoading();
            HonorItemBean honorItem = data.getData();
            List<HonorItemBean.HonorListBean> honorList = honorItem.getHonorList();
            // A null list keeps whatever the adapter already shows instead of clearing it.
            if (honorList != null)
                honorListAdapter.setNewData(honorList);
        } else {
            closeDelayLoading(data.getMsg(),500);
        }
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_personal_honor_list;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either condition reloads: any RESULT_OK or any answer to rqCode. Returning from the
        // editing screen therefore always refreshes, even when the edit was cancelled.
        if (resultCode == Activity.RESULT_OK || requestCode == rqCode) {
            startRefresh();
        }
    }
}
