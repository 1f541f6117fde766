/*
 * Shows the user's credit records as a paged list with pull-to-refresh and load-more. initData
 * shows a loading indicator and requests page one, and refresh and load-more go through
 * onLoadData, which sets page and asks the presenter for that page. Results arrive in
 * getCreditsRecords, which replaces or extends dataList depending on the page, turns load-more on
 * or off, and shows the empty view when page one has no rows; onError rolls page back. Both
 * callbacks end by stopping the refresh and load-more animations.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.userFaith;

import android.annotation.SuppressLint;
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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.setting.CreditsRecord;
import com.jalnotro.helpservice.mvp.adapter.PersonalCenterCreditRecordAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.setting.CreditRecordPresenter;
import com.jalnotro.helpservice.mvp.view.setting.ICreditsRecordView;
import android.support.v7.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CreditRecordFragment extends BaseFragment<ICreditsRecordView, CreditRecordPresenter> implements ICreditsRecordView {
    @BindView(R.id.ivBlack)
    ImageView mIvBlack;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvRight)
    TextView mTvRight;
    @BindView(R.id.rv_data)
    RecyclerView mRvRecyclerView;
    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.xrefreshview)
    SmartRefreshLayout xRefreshView;
    @BindView(R.id.ivNotice)
    ImageView ivNotice;
    @BindView(R.id.tvNotice)
    TextView tvNotice;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    public int type;
    PersonalCenterCreditRecordAdapter dataAdapter;
    /**
     * Holds every row loaded so far; the adapter is handed this same list after each page.
     */
    List<CreditsRecord.RowsBean> dataList = new ArrayList<>();
    /**
     * 1-based number of the page last requested; each request asks for pageSize rows.
     */
    int page = 1;
    int pageSize = 10;
    /**
     * Only the value 0 makes initData request data; any other value shows the empty view instead.
     */
    int indexPage = 0;

    public static CreditRecordFragment newInstance() {
        Bundle args = new Bundle();

        CreditRecordFragment fragment = new CreditRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_personal_center_credits_record;
    }

    @SuppressLint("CheckResult")
    @Override
    public void initUI() {
        RxView.clicks(mIvBlack).subscribe(v -> {
            finish();
        });
        dataAdapter = new PersonalCenterCreditRecordAdapter(null);
        mRvRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRvRecyclerView.setAdapter(dataAdapter);
        // 1 is the vertical orientation value, so a divider is drawn between rows.
        mRvRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));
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
        dataAdapter.setOnItemClickListener((adapter, view, position) -> {

        });
    }

    @Override
    public void initData() {
        mTvTitle.setText("信用记录");
        mTvRight.setVisibility(View.GONE);
        if (indexPage == 0) {
            llEmpty.setVisibility(View.GONE);
            xRefreshView.setVisibility(View.VISIBLE);
            showDelayLoading("正在请求...", true);
            onLoadData(true);
        } else {
            llEmpty.setVisibility(View.VISIBLE);
            xRefreshView.setVisibility(View.GONE);
        }
    }

    @Override
    public CreditRecordPresenter createPresenter() {
        return new CreditRecordPresenter(getApp());
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onError(Throwable e) {
        closeDelayLoading();
        // Undoes the increment made in onLoadData so the next load-more asks for the same page
        // again; page 1 is never lowered. Example: a failed request for page 3 leaves page at 2.
        if (page > 1) page--;
        finishOpt();
    }

    @Override
    public void onCompleted() {

    }

    private void onLoadData(boolean refresh) {
        // A refresh restarts at page 1, while load-more moves to the next page before requesting
        // it.
        if (refresh) page = 1;
        else page++;
        LoginBean loginBean = App.getLoginBean();
        // No request is sent when nobody is logged in; the presenter receives page and pageSize as
        // strings.
        if (loginBean != null)
            getPresenter().getMyAppoints(loginBean, page + "", pageSize + "");
    }


    /**
     * Stops whichever of refresh or load-more is running.
     */
    private void finishOpt() {
        xRefreshView.finishRefresh();
        xRefreshView.finishLoadMore();
    }

    @Override
    public void getCreditsRecords(ResponseData<CreditsRecord> data) {
        if (data.isSuccess() && data.getData() != null) {
            closeDelayLoading();
            CreditsRecord data1 = data.getData();
            List<CreditsRecord.RowsBean> lists = new ArrayList<>();
            lists = data1.rows;
            int totalCount = data1.totalCount;
            // Load-more is switched off first and back on only when this page brought rows, so an
            // empty page ends paging.
            xRefreshView.setEnableLoadMore(false);
            if (lists != null && lists.size() > 0) {
                // Page 1 replaces the old rows and later pages append to them; with pageSize 10,
                // three full pages give 30 rows.
                if (page == 1) {
                    dataList.clear();
                    dataList.addAll(lists);
                    dataAdapter.setNewData(dataList);
                } else {
                    dataList.addAll(lists);
                    dataAdapter.setNewData(dataList);
                }
                xRefreshView.setEnableLoadMore(true);
            } else
                xRefreshView.setEnableLoadMore(false);

            // The empty view replaces the list only when page 1 comes back with a non-null but
            // empty row list.
            if (page == 1 && lists != null && lists.size() == 0) {
                llEmpty.setVisibility(View.VISIBLE);
                xRefreshView.setVisibility(View.GONE);
            }

        } else {
            // A refused or data-less reply closes the loading indicator, passing the server
            // message and 200 to the base class.
            closeDelayLoading(data.getMsg() + "", 200);
        }
        finishOpt();
    }
}
