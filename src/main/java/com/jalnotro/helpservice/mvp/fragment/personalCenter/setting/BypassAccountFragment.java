/*
 * Lists the user's sub-accounts in pages of 10, with pull-to-refresh, load-more, delete and add
 * actions. onLoadData sets the shared page counter and asks BypassAccountPresenter for that page;
 * getSubAccountSuccess either replaces the list on page 1 or appends rows, and turns load-more on
 * only when the page had rows. Row taps open a detail screen with the account id, delete taps pass
 * the row position so delSubAccount can remove that same row, and the right title button opens the
 * add screen. Every page result, successful or not, ends the refresh and load-more animations
 * through finishOpt.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.business.SubAccount;
import com.jalnotro.helpservice.mvp.adapter.SettingBypassAccountAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.BypassAccountPresenter;
import com.jalnotro.helpservice.mvp.view.IBypassAccountView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 子账号管理
 */

public class BypassAccountFragment extends BaseFragment<IBypassAccountView, BypassAccountPresenter> implements IBypassAccountView {

    @BindView(R.id.ivBlack)
    ImageView mIvBlack;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvRight)
    TextView mTvRight;
    @BindView(R.id.tvRight2)
    TextView mTvRight2;
    @BindView(R.id.rv_data)
    RecyclerView mRvRecyclerView;
    @BindView(R.id.xrefreshview)
    SmartRefreshLayout xRefreshView;
    SettingBypassAccountAdapter settingBypassAccountAdapter;

    /**
     * Backing list shared with the adapter; page 1 results clear and refill it.
     */
    List<SubAccount.RowsBean> dataList = new ArrayList<>();
    /**
     * 1-based page counter, changed only in onLoadData.
     */
    int page = 1;
    int pageSize = 10;

    public static BypassAccountFragment newInstance() {
        Bundle args = new Bundle();
        BypassAccountFragment fragment = new BypassAccountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_personal_center_my_enshrine;
    }

    @Override
    public void initUI() {
        RxView.clicks(mIvBlack).subscribe(v -> finish());
        mRvRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        settingBypassAccountAdapter = new SettingBypassAccountAdapter(dataList);
        mRvRecyclerView.setAdapter(settingBypassAccountAdapter);
        // Child clicks are told apart by view id; other ids are ignored.
        settingBypassAccountAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.llyContent:
                    Bundle accountId = new Bundle();
                    // The row's accountId is passed under the key "subAccountId" to the screen
                    // built by getFragmentIntent(87).
                    accountId.putString("subAccountId", settingBypassAccountAdapter.getData().get(position).accountId);
                    Intent fragmentIntent = getFragmentIntent(87);
                    fragmentIntent.putExtras(accountId);
                    startActivity(fragmentIntent);
                    break;
                case R.id.tvDelete:
                    showDelayLoading("删除中...", true);
                    // position travels through the presenter and back to delSubAccount, which
                    // removes the row at that index.
                    getPresenter().delSubAccount(settingBypassAccountAdapter.getData().get(position).accountId, position);
                    break;
            }
        });

        RxView.clicks(mTvRight).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            startActivity(getFragmentIntent(88));
        });
        xRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                onLoadData(true);
            }
        });
        xRefreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                onLoadData(false);
            }
        });
        xRefreshView.setEnableLoadMore(true);
    }

    /**
     * Refresh resets to page 1; load-more increments first, e.g. after pages 1 and 2 a load-more
     * asks for page 3. Page and size are sent as strings.
     */
    private void onLoadData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        getPresenter().getSubAccountSuccess(App.getLoginBean(), page + "", pageSize + "");
    }

    @Override
    public void initData() {
        mTvTitle.setText("子账号管理");
        // The leading non-breaking space keeps a gap before the label text.
        mTvRight.setText("\u00A0添加子账号");
        // The first load takes the refresh path, so page is 1.
        onLoadData(true);
    }

    @Override
    public BypassAccountPresenter createPresenter() {
        return new BypassAccountPresenter(getApp());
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

    @Override
    public void getSubAccountSuccess(ResponseData<SubAccount> subAccountResponseData) {
        // A failed response or null data leaves the list untouched.
        if (subAccountResponseData.isSuccess() && subAccountResponseData.getData() != null) {
            SubAccount data = subAccountResponseData.getData();
            List<SubAccount.RowsBean> rows = new ArrayList<>();
            rows = data.rows;
            int totalCount = data.totalCount;
            // Load-more starts off and is turned back on only when this page returned rows, so an
            // empty page stops further loading.
            xRefreshView.setEnableLoadMore(false);
            if (rows != null && rows.size() > 0) {
                if (page == 1) {//第一页
                    dataList.clear();
                    dataList.addAll(rows);
                    // setNewData receives the same dataList it already holds, after it has been
                    // refilled.
                    settingBypassAccountAdapter.setNewData(dataList);
                } else {
                    // the adapter holds dataList, so only the new rows are appended
                    settingBypassAccountAdapter.addData(rows);
                }
                xRefreshView.setEnableLoadMore(true);
            } else {
                xRefreshView.setEnableLoadMore(false);
                // An empty first page clears the list so the adapter shows no rows.
                if (page == 1) {
                    dataList.clear();
                    settingBypassAccountAdapter.setNewData(dataList);
                }
            }
        }
        // Runs for every response so the refresh or load-more animation always stops.
        finishOpt();
    }

    @Override
    public void delSubAccount(ResponseData responseData, int position) {
        // On failure the loading view closes without a message and the row stays; on success the
        // row at the passed position is removed.
        if (responseData.isSuccess()) {
            closeDelayLoading("删除成功！", 500);
            settingBypassAccountAdapter.remove(position);
        } else {
            closeDelayLoading();
        }
    }

    /**
     * 结束刷新或加载
     */
    private void finishOpt() {
        xRefreshView.finishRefresh();
        xRefreshView.finishLoadMore();
    }
}
