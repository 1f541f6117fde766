/*
 * Shows the user's advisory notices as a paged list, fetching two items per request through the
 * presenter and showing the results in a recycler view. Pull-to-refresh resets the page to 1, and
 * load-more advances it before asking for the next page. industyConsultSuccess replaces the list
 * for page 1 and appends for later pages, while failures step the page back. Tapping an item opens
 * another screen and marks its notice read, and a successful mark-read reloads from page 1.
 */
package com.jalnotro.helpservice.mvp.fragment.message.locality;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.message.AdvisoryMessageBean;
import com.jalnotro.helpservice.bean.message.MessageParamsBean;
import com.jalnotro.helpservice.mvp.adapter.message.locality.MessageAdvisoryAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.message.locality.AdvisoryMessagePresenter;
import com.jalnotro.helpservice.mvp.view.message.locality.IAdvisoryMessageView;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：咨询
 */

public class AdvisoryMessageFragment extends BaseFragment<IAdvisoryMessageView, AdvisoryMessagePresenter> implements IAdvisoryMessageView {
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
     * Sent as a string on every request, so each page holds at most two notices.
     */
    private int pageSize = 2;
    /**
     * 1-based page number shared by both listeners and both result callbacks: it is raised before
     * a load-more request and lowered again if that request fails.
     */
    private int page = 1;

    private MessageAdvisoryAdapter messageAdvisoryAdapter;
    private LoginBean loginBean;
    /**
     * Holds only the most recent response's list, not the whole list shown in the adapter.
     */
    private List<AdvisoryMessageBean> advisoryMessageBeans;

    public static AdvisoryMessageFragment newInstance() {
        Bundle args = new Bundle();
        AdvisoryMessageFragment fragment = new AdvisoryMessageFragment();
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
                // The page is raised before the call, so the request asks for the next page, e.g.
                // 1 becomes 2.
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
     * Builds the request from the cached login's user id, with page and pageSize turned into
     * strings by concatenation. With no login it calls startLogin instead, sends no request, and
     * does not finish the refresh indicators here.
     */
    private void startRefresh() {
        if (loginBean != null) {
            getPresenter().industyConsult(loginBean.getUserId(), page + "", pageSize + "");
        } else {
            startLogin();
        }
    }


    @Override
    public void initData() {
        // Login is read once here, so startRefresh keeps using this value for the fragment's life.
        loginBean = App.getLoginBean();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts with no data; the first successful response fills it.
        messageAdvisoryAdapter = new MessageAdvisoryAdapter(null);
        recyclerView.setAdapter(messageAdvisoryAdapter);
        startRefresh();

        messageAdvisoryAdapter.setOnItemDetailsListenter(new MessageAdvisoryAdapter.OnItemDetailsListenter() {
            @Override
            public void OnItemDetailsListenter(MessageParamsBean key,int position) {
                // Opens the screen chosen by getFragmentIntent(290), passing the item's key as
                // "data" and "type" as "1".
                Intent intent = getFragmentIntent(290);
                intent.putExtra("data",key.getKey());
                intent.putExtra("type","1");
                startActivity(intent);
                // The notice id comes from the adapter entry at this position, so the position
                // must still index the adapter's current data.
                getPresenter().industyMarkRead(messageAdvisoryAdapter.getItem(position).getNoticeId());
            }

            @Override
            public void OnItemHfListenter(MessageParamsBean key,int position) {
                Intent intent = getFragmentIntent(321);
                intent.putExtra("lawyerUserId",key.getKey());
                startActivity(intent);
                getPresenter().industyMarkRead(messageAdvisoryAdapter.getItem(position).getNoticeId());
            }
        });
    }


    @Override
    public AdvisoryMessagePresenter createPresenter() {
        return new AdvisoryMessagePresenter(getApp());
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Only load-more pages are stepped back, so the next load-more asks for the failed page
        // again. For example, a failed page 3 leaves page at 2, and the next load-more requests 3.
        // A failed refresh leaves page at 1.
        if (page > 1) {
            page--;
        }
        finishOpt();
    }

    @Override
    public void industyConsultSuccess(ResponseData<List<AdvisoryMessageBean>> data) {
        if (data.isSuccess()) {
            advisoryMessageBeans = data.getData();
            if (advisoryMessageBeans != null && advisoryMessageBeans.size() > 0) {
                llyKong.setVisibility(View.GONE);
                // Page 1 comes from refresh or a mark-read reload, so it replaces the list; any
                // later page is appended.
                if (page==1){
                    messageAdvisoryAdapter.replaceData(advisoryMessageBeans);
                }else {
                    messageAdvisoryAdapter.addData(advisoryMessageBeans);
                }
            } else {
                // An empty or null page stops further load-more, even on page 1. Only page 1 also
                // clears the list and shows the empty layout.
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                if (page == 1) {
                    llyKong.setVisibility(View.VISIBLE);
                    messageAdvisoryAdapter.replaceData(new ArrayList<AdvisoryMessageBean>());
                }
            }
        } else if (page > 1) {
            page--;
        }

        // Runs on every outcome, so neither indicator is left spinning.
        finishOpt();

    }

    @Override
    public void industyMarkReadSuccess(ResponseData data) {
        if (data.isSuccess()) {
            // A successful mark-read reloads from page 1 so the list is replaced, and the later
            // pages can be loaded again.
            page = 1;
            mSmartRefreshLayout.setNoMoreData(false);
            startRefresh();
        }else {
            ToastMaster.toast(data.getMsg());
        }
    }


    /**
     * Both indicators are finished because this code does not track which one started the request.
     */
    private void finishOpt() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }
}
