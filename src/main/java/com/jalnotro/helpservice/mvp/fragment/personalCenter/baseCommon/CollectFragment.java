/*
 * Shows the signed-in user's saved items as a paged list with pull-to-refresh and load-more, plus
 * a back button that closes the screen. initData captures the login once, and startRefresh
 * requests the current page only when that login exists. Results come back through
 * dymcCollectListSuccess, onError or deleteCollectVoVoSuccess. Removing an item goes through a
 * confirmation dialog and the presenter, and a successful removal reloads the list from page 1.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.personalCenter.CollectBean;
import com.jalnotro.helpservice.module_video.view.LiveShowGiftView;
import com.jalnotro.helpservice.mvp.adapter.Nearby.CollectAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.dynamic.CollectPresenter;
import com.jalnotro.helpservice.mvp.view.dynamic.ICollectView;
import com.jalnotro.helpservice.view.dialog.CancelCollectionDialog;

import java.util.List;

public class CollectFragment extends BaseFragment<ICollectView, CollectPresenter> implements ICollectView {


    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.llyKong)
    LinearLayout llyKong;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvAddLs)
    TextView tvAddLs;
    @BindView(R.id.ivKongBg)
    ImageView ivKongBg;
    @BindView(R.id.tvKongText)
    TextView tvKongText;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.mLiveShowGiftView)
    LiveShowGiftView mLiveShowGiftView;
    /**
     * 1-based page index, set by the refresh and load-more gestures before startRefresh is called.
     */
    private int page = 1;
    private int pageSize = 20;
    private CollectAdapter collectAdapter;
    /**
     * Captured once in initData; startRefresh and showSc both rely on it.
     */
    private LoginBean loginBean;

    public static CollectFragment newInstance() {
        Bundle args = new Bundle();
        CollectFragment fragment = new CollectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initUI() {
        //返回
        RxView.clicks(imgBack).subscribe(aVoid -> finish());

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        collectAdapter = new CollectAdapter();
        recyclerView.setAdapter(collectAdapter);

        // One listener serves both gestures. page is set before startRefresh so
        // dymcCollectListSuccess can choose between replacing and appending.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                startRefresh();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                startRefresh();
            }
        });


        // Only the tvMore child view opens the remove dialog; taps on other child views are
        // ignored.
        collectAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tvMore) {
                CollectBean.RowsBean rowsBean = collectAdapter.getItem(position);
                showSc(rowsBean);
            }
        });


        // A row tap opens the detail screen, passing the item's dymcId.
        collectAdapter.setOnItemClickListener((adapter, view, positio) -> {
            Intent intent = getFragmentIntent(1793);
            intent.putExtra("dymcId", collectAdapter.getItem(positio).getDymcId());
            startActivity(intent);
        });


    }

    private void showSc(CollectBean.RowsBean item) {
        CancelCollectionDialog dialog = new CancelCollectionDialog();
        dialog.setOnItemListener(new CancelCollectionDialog.OnItemListener() {
            // The position given by the dialog is not used; the removal always targets the item
            // that was tapped.
            @Override
            public void onItem(int position) {
                // The loading dialog opened here is closed by deleteCollectVoVoSuccess or onError.
                showDelayLoading("加载中...", true);
                getPresenter().deleteCollectVo(item.getDymcId(), "1", loginBean.getUserId());
            }
        });
        dialog.show(getFragmentManager(), dialog.getTag());

    }

    @Override
    public void initData() {
        tvTitle.setText("我的收藏");
        tvAddLs.setVisibility(View.GONE);

        // If nobody is signed in, loginBean stays null and startRefresh makes no request.
        loginBean = App.getLoginBean();
        startRefresh();

    }

    private void startRefresh() {

        if (loginBean != null) {
            getPresenter().dymcCollectList(loginBean.getUserId(), page + "", pageSize + "", loginBean.getToken());
        }
    }

    @Override
    public CollectPresenter createPresenter() {
        return new CollectPresenter(getApp());
    }


    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Both spinners are stopped because the caller may have been either a refresh or a
        // load-more.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        closeDelayLoading("操作失败", 500L);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dymcCollectListSuccess(ResponseData<CollectBean> responseData) {

        if (responseData.isSuccess()) {
            List<CollectBean.RowsBean> rows = responseData.getData().getRows();
            // A non-empty page hides the empty panel. Page 1 replaces the list and any later page
            // is appended.
            if (rows != null && rows.size() > 0) {
                llyKong.setVisibility(View.GONE);
                if (page == 1) {
                    collectAdapter.setNewData(rows);
                } else {
                    collectAdapter.addData(rows);
                }
            } else {
                // An empty page marks the end of paging, and on page 1 it also shows the empty
                // panel.
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                if (page == 1) {
                    llyKong.setVisibility(View.VISIBLE);
                }
            }
        }

        // Also runs on an unsuccessful response, so the spinners stop either way.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void deleteCollectVoVoSuccess(ResponseData responseData) {

        if (responseData.isSuccess()) {
            closeDelayLoading("取消收藏成功", 500L);
            // After a removal the list reloads from page 1, replacing every row that was loaded
            // before.
            page = 1;
            startRefresh();
        } else {
            closeDelayLoading("取消收藏失败", 500L);
        }
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_personal_collect;
    }
}
