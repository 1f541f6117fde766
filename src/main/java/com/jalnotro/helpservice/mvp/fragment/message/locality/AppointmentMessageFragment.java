/*
 * Shows the user's appointment notices as a paged list, loaded through the presenter's
 * industyAppoint call two items at a time. It uses the same paging as the other message lists:
 * refresh resets to page 1, load-more raises the page, and the success callback replaces or
 * appends. It sets no item listeners and makes no mark-read calls, so the list changes only
 * through refresh and load-more.
 */
package com.jalnotro.helpservice.mvp.fragment.message.locality;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.message.AdvisoryMessageBean;
import com.jalnotro.helpservice.mvp.adapter.message.locality.MessageAppointmentAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.message.locality.AppointmentMessagePresenter;
import com.jalnotro.helpservice.mvp.view.message.locality.IAppointmentMessageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：约谈
 */

public class AppointmentMessageFragment extends BaseFragment<IAppointmentMessageView, AppointmentMessagePresenter> implements IAppointmentMessageView {
    @BindView(R.id.ivKongBg)
    ImageView ivKongBg;
    @BindView(R.id.tvKongText)
    TextView tvKongText;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.llyKong)
    LinearLayout llyKong;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Sent as a string with each request, so each page holds at most two entries.
     */
    private int pageSize = 2;
    /**
     * 1-based page number: raised by load-more, reset by refresh, and lowered by onError.
     */
    private int page = 1;

    private MessageAppointmentAdapter messageAppointmentAdapter;
    private LoginBean loginBean;
    /**
     * Holds only the last response's entries, not everything the adapter shows.
     */
    private List<AdvisoryMessageBean> advisoryMessageBeans;

    public static AppointmentMessageFragment newInstance() {
        Bundle args = new Bundle();
        AppointmentMessageFragment fragment = new AppointmentMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.layout_recycleview;
    }

    @Override
    public void initUI() {
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raising the page first makes the request fetch the next page, e.g. 2 after 1.
                page++;
                startRefresh();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                startRefresh();
            }
        });
    }

    /**
     * Uses the login cached in initData. Without it, no request is sent and the indicators are not
     * finished here.
     */
    private void startRefresh() {
        if (loginBean != null) {
            getPresenter().industyAppoint(loginBean.getUserId(), page + "", pageSize + "");
        } else {
            startLogin();
        }
    }


    @Override
    public void initData() {
        loginBean = App.getLoginBean();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts empty until the first response arrives.
        messageAppointmentAdapter = new MessageAppointmentAdapter(null);
        recyclerView.setAdapter(messageAppointmentAdapter);
        // The first load happens here, on page 1.
        startRefresh();
    }


    @Override
    public AppointmentMessagePresenter createPresenter() {
        return new AppointmentMessagePresenter(getApp());
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Stepping back only after page 1 lets a failed load-more be retried for the same page.
        // For example, a failed page 2 sets page back to 1.
        if (page > 1) {
            page--;
        }
        finishOpt();
    }

    @Override
    public void industyAppointSuccess(ResponseData<List<AdvisoryMessageBean>> data) {
        // When isSuccess is false the page is left as it is, and only the indicators are finished.
        if (data.isSuccess()) {
            advisoryMessageBeans = data.getData();
            if (advisoryMessageBeans != null && advisoryMessageBeans.size() > 0) {
                llyKong.setVisibility(View.GONE);
                // Page 1 replaces the list; later pages are appended after the entries already
                // shown.
                if (page==1){
                    messageAppointmentAdapter.replaceData(advisoryMessageBeans);
                }else {
                    messageAppointmentAdapter.addData(advisoryMessageBeans);
                }
            } else {
                // An empty or null page turns off further load-more. On page 1 it also empties the
                // list and shows the empty layout.
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                if (page == 1) {
                    llyKong.setVisibility(View.VISIBLE);
                    messageAppointmentAdapter.replaceData(new ArrayList<AdvisoryMessageBean>());
                }
            }
        }

        // Reached on every success-callback path, so both indicators stop.
        finishOpt();

    }




    /**
     * Both indicators are finished, because only one of them is active for any request.
     */
    private void finishOpt() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }
}
