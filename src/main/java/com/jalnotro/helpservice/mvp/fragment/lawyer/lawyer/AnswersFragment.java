/*
 * Lists the answers a lawyer has given to consultations and opens one when tapped. initUI sets up
 * the RecyclerView and creates the adapter. initData uses that adapter: it shows a loading
 * indicator, requests the answers through the presenter and registers the item click.
 * answersSuccess swaps the adapter's rows for the returned ones. The lawyer id comes from
 * newInstance or, on an instance without it, from the arguments.
 */
package com.jalnotro.helpservice.mvp.fragment.lawyer.lawyer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.lawyer.AnswersBean;
import com.jalnotro.helpservice.mvp.adapter.Lawyer.AnswersAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.lawyerPresenter.AnswersPresenter;
import com.jalnotro.helpservice.mvp.view.lawyerView.IAnswersView;
import com.jalnotro.helpservice.util.StrUtils;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;

import java.util.List;

public class AnswersFragment extends BaseFragment<IAnswersView, AnswersPresenter>
        implements IAnswersView {
    /**
     * Lawyer whose answers are loaded. It may be null until startRefresh reads it back from the
     * arguments.
     */
    private String lawyerUserId;

    @Override
    public void initUI() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setHasFixedSize(true);
        // Passes 6 dp converted to pixels and the line_bg color to the divider.
        mRecyclerView.addItemDecoration(new SakaRecyclerViewDivider(1, StrUtils.dip2px(getContext(), 6), 0,
                getResources().getColor(R.color.line_bg)));
        answersAdapter = new AnswersAdapter();
        mRecyclerView.setAdapter(answersAdapter);

    }

    @Override
    public void initData() {
        showDelayLoading("加载中...", true);
        startRefresh();
        // A tapped row opens the screen chosen by getFragmentIntent(290), passing that row's
        // consultId as the "data" extra.
        answersAdapter.setOnItemClickListener((adapter, view, i) -> {
            Intent fragmentIntent = getFragmentIntent(290);
            fragmentIntent.putExtra("data", answersAdapter.getItem(i).getConsultId());
            startActivity(fragmentIntent);
        });
    }

    @Override
    public AnswersPresenter createPresenter() {
        return new AnswersPresenter(getApp());
    }

    public static AnswersFragment newInstance(String lawyerUserId) {
        Bundle args = new Bundle();
        args.putString("lawyerUserId", lawyerUserId);
        AnswersFragment fragment = new AnswersFragment();
        fragment.setArguments(args);
        fragment.lawyerUserId = lawyerUserId;
        return fragment;
    }

    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    private AnswersAdapter answersAdapter;

    private void startRefresh() {
        // Reads the id from the arguments only when the field is null, so the value set by
        // newInstance wins.
        if (lawyerUserId == null && getArguments() != null) {
            lawyerUserId = getArguments().getString("lawyerUserId");
        }
        getPresenter().getAnswers(lawyerUserId);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void answersSuccess(ResponseData<AnswersBean> data) {
        if (data.isSuccess()) {
            closeDelayLoading();
            List<AnswersBean.RowsBean> rows = data.getData().getRows();
            // setNewData replaces the whole list with the returned rows instead of appending them.
            answersAdapter.setNewData(rows);

        } else {
            // On failure the previous rows stay shown, and the server message and 200 go to
            // closeDelayLoading.
            closeDelayLoading(data.getMsg(), 200);
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_item_lawyer_team;
    }
}
