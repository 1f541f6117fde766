/*
 * Shows profession entries in a vertical RecyclerView and hands the tapped entry back to the
 * hosting activity as its result. initUI builds the list with an empty adapter and marks the entry
 * matching the incoming selection; initData asks the presenter for the list, and the presenter
 * answers through getProfessionList, which fills the adapter or toasts the server message.
 * getProfessionList relies on the adapter created in initUI, so that setup has to come first. A
 * child click copies the item's parentName into the activity's own intent, sets RESULT_OK and
 * calls finish.
 */
package com.jalnotro.helpservice.mvp.fragment.Nearby.newDynamics;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.personalCenter.ProfessionBean;
import com.jalnotro.helpservice.mvp.adapter.Nearby.ProfessionListAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.dynamic.ProfessionListPresenter;
import com.jalnotro.helpservice.mvp.view.dynamic.IProfessionListView;
import com.jalnotro.helpservice.util.ToastMaster;

/**
 * 职业选择: the profession categories, the one named by the "SelectText" extra marked. A tap
 * returns that profession's name under "profession" and closes the screen.
 */
public class ProfessionListFragment extends BaseFragment<IProfessionListView, ProfessionListPresenter> implements IProfessionListView {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private ProfessionListAdapter professionListAdapter;

    /**
     * The arguments bundle stays empty; the preselected name is read from the activity's intent
     * under SelectText instead.
     */
    public static ProfessionListFragment newInstance() {
        Bundle args = new Bundle();
        ProfessionListFragment fragment = new ProfessionListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ProfessionListPresenter createPresenter() {
        return new ProfessionListPresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_profession_list;
    }

    @Override
    public void initUI() {
        tvTitle.setText("职业");
        RxView.clicks(ivBack).subscribe(aVoid -> finish());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Starts with no data; rows arrive only when getProfessionList succeeds.
        professionListAdapter = new ProfessionListAdapter(null);
        professionListAdapter.setSelectStr(getIntent().getStringExtra("SelectText"));
        mRecyclerView.setAdapter(professionListAdapter);
        // Only child-view clicks reach this listener; the null check makes a tap on a position
        // with no item do nothing.
        professionListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ProfessionBean bean = professionListAdapter.getItem(position);
            if (bean == null) {
                return;
            }
            // The activity's incoming intent is reused as the result, so whatever extras it came
            // with, SelectText included, go back together with profession.
            Intent intent = getIntent();
            intent.putExtra("profession", bean.parentName);
            getActivity().setResult(Activity.RESULT_OK, intent);
            finish();
        });
    }

    @Override
    public void initData() {
        getPresenter().getProfessionList();
    }

    @Override
    public void getProfessionList(ResponseListData<ProfessionBean> responseData) {
        // On failure the adapter is left as it was, so an earlier list stays visible under the
        // toast.
        if (responseData.isSuccess()) {
            professionListAdapter.setNewData(responseData.getData());
        } else {
            ToastMaster.toast(responseData.getMsg());
        }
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
