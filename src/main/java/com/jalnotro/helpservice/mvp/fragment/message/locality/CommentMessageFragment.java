/*
 * Shows the user's comment notices as a paged list, two per request, through the presenter's
 * industyComment call. Refresh resets to page 1, load-more raises the page, and
 * industyCommentSuccess replaces or appends entries. Tapping an entry opens another screen with
 * the entry's key and marks its notice read; a successful mark-read reloads page 1. A failed
 * request steps the page back only while a load-more is in progress.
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
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.message.AdvisoryMessageBean;
import com.jalnotro.helpservice.mvp.adapter.message.locality.MessageCommentAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.message.locality.CommentMessagePresenter;
import com.jalnotro.helpservice.mvp.view.message.locality.ICommentMessageView;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：评价
 */

public class CommentMessageFragment extends BaseFragment<ICommentMessageView, CommentMessagePresenter> implements ICommentMessageView {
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
     * Sent as a string, so each page holds at most two entries.
     */
    private int pageSize = 2;
    /**
     * 1-based page shared by the listeners, the result callbacks and the mark-read reload.
     */
    private int page = 1;

    private MessageCommentAdapter messageCommentAdapter;
    private LoginBean loginBean;
    /**
     * Only the latest response's entries; the full list lives in the adapter.
     */
    private List<AdvisoryMessageBean> advisoryMessageBeans;

    public static CommentMessageFragment newInstance() {
        Bundle args = new Bundle();
        CommentMessageFragment fragment = new CommentMessageFragment();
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
                // Raised before the call so that the next page is requested, e.g. 2 after 1.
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
     * Depends on the login cached in initData. With none, startLogin runs and no request is sent.
     */
    private void startRefresh() {
        if (loginBean != null) {
            getPresenter().industyComment(loginBean.getUserId(), page + "", pageSize + "");
        } else {
            startLogin();
        }
    }


    @Override
    public void initData() {
        loginBean = App.getLoginBean();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        messageCommentAdapter = new MessageCommentAdapter(null);
        recyclerView.setAdapter(messageCommentAdapter);
        startRefresh();

        // A lambda fits here because this listener has one method, unlike the two-method listener
        // in the advisory list.
        messageCommentAdapter.setOnItemDetailsListenter((key, position) -> {
            // The entry's key is passed as "houseId" to the screen chosen by
            // getFragmentIntent(19).
            Intent intent = getFragmentIntent(19);
            intent.putExtra("houseId",key.getKey());
            startActivity(intent);
            // Reads the notice id at this position, so the position must match the adapter's
            // current data.
            getPresenter().industyMarkRead(messageCommentAdapter.getItem(position).getNoticeId());
        });
    }


    @Override
    public CommentMessagePresenter createPresenter() {
        return new CommentMessagePresenter(getApp());
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // The page is stepped back only when the layout is in the Loading (load-more) state and
        // past page 1. For example, a failed load of page 3 returns page to 2. A failure during
        // pull-to-refresh keeps page at 1.
        if (mSmartRefreshLayout.getState() == RefreshState.Loading && page > 1) {
            page--;
        }
        finishOpt();
    }

    @Override
    public void industyCommentSuccess(ResponseData<List<AdvisoryMessageBean>> data) {
        // When isSuccess is false the page is kept, and only the indicators are finished.
        if (data.isSuccess()) {
            advisoryMessageBeans = data.getData();
            if (advisoryMessageBeans != null && advisoryMessageBeans.size() > 0) {
                llyKong.setVisibility(View.GONE);
                // Page 1 replaces the list; later pages append.
                if (page==1){
                    messageCommentAdapter.replaceData(advisoryMessageBeans);
                }else {
                    messageCommentAdapter.addData(advisoryMessageBeans);
                }
            } else {
                // An empty or null page stops further load-more. On page 1 it also clears the list
                // and shows the empty layout.
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                if (page == 1) {
                    messageCommentAdapter.replaceData(new ArrayList<AdvisoryMessageBean>());
                    llyKong.setVisibility(View.VISIBLE);
                }
            }
        }

        // Every path through the callback ends both indicators.
        finishOpt();

    }

    @Override
    public void industyMarkReadSuccess(ResponseData data) {
        if (data.isSuccess()) {
            // A successful mark-read reloads from page 1 so that the response replaces the list.
            page = 1;
            // A no-more-data state set by an earlier empty page is not reset here.
            startRefresh();
        }else {
            // Shows the server's message when the mark-read response is not successful.
            ToastMaster.toast(data.getMsg());
        }
    }


    /**
     * Finishing both indicators covers both the refresh and the load-more request.
     */
    private void finishOpt() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }
}
