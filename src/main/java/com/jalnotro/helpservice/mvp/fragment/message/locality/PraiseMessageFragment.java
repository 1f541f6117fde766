/*
 * Shows a paged, pull-to-refresh list of like notifications for the logged-in user, and can mark
 * the loaded ones read. initData sets up the adapter and loads page 1. Refresh resets page to 1
 * and load-more increments it, and both go through startRefresh, which asks the presenter for that
 * page or starts login when no user is cached. The success callback replaces the list on page 1,
 * appends on later pages and toggles the empty view. The load and error callbacks end by stopping
 * both the refresh and load-more spinners.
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
import com.jalnotro.helpservice.mvp.adapter.message.locality.MessagePraiseAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.message.locality.PraiseMessagePresenter;
import com.jalnotro.helpservice.mvp.view.message.locality.IPraiseMessageView;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.ArrayList;
import java.util.List;

public class PraiseMessageFragment extends BaseFragment<IPraiseMessageView,PraiseMessagePresenter> implements IPraiseMessageView{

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

    private LoginBean loginBean;
    private MessagePraiseAdapter messagePraiseAdapter;


    /**
     * Sent as the page-size argument, here 2 items. page is 1-based and holds the page that the
     * current or next request asks for.
     */
    private int pageSize = 2;
    private int page = 1;
    /**
     * Holds only the most recently received page, not the whole list, so onIndustyMarkRead covers
     * just those items.
     */
    private List<AdvisoryMessageBean> advisoryMessageBeans;

    public static PraiseMessageFragment newInstance() {
        Bundle bundle = new Bundle();
        PraiseMessageFragment mineFragment = new PraiseMessageFragment();
        mineFragment.setArguments(bundle);
        return mineFragment;
    }

    @Override
    public void onError(Throwable e) {
        // Undoes the load-more increment so the next load-more retries the same page. For example,
        // a failed request for page 3 sets page back to 2, and the next load-more asks for 3
        // again. Page 1 is never lowered.
        if(page>1) {
            page--;
        }
        finishOpt();
    }



    @Override
    public void onCompleted() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public int getRootViewId() {
        return R.layout.layout_recycleview;
    }

    @Override
    public void initData() {
        // Login state is read once here, and startRefresh then either queries with it or opens
        // login.
        loginBean = App.getLoginBean();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts with no data, and industyLikesSuccess fills it.
        messagePraiseAdapter = new MessagePraiseAdapter(null);
        recyclerView.setAdapter(messagePraiseAdapter);
        startRefresh();
    }

    @Override
    public void initUI() {
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, after page 1 has loaded, load-more sets page to 2 and requests page
                // 2 with size 2.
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

    @Override
    public PraiseMessagePresenter createPresenter() {
        return new PraiseMessagePresenter(getApp());
    }
    private void startRefresh() {
        if (loginBean != null) {
            // Page and size are sent as strings built by concatenation, for example "1" and "2".
            getPresenter().industyLikes(loginBean.getUserId(), "" + page, ""+pageSize);
        } else {
            startLogin();
        }
    }


    @Override
    public void industyLikesSuccess(ResponseData<List<AdvisoryMessageBean>> listResponseData) {
        if(listResponseData.isSuccess()) {
            advisoryMessageBeans = listResponseData.getData();
            if(advisoryMessageBeans!=null&&advisoryMessageBeans.size()>0) {
                llyKong.setVisibility(View.GONE);
                // page still holds the requested page number, so 1 means a fresh refresh and the
                // list is replaced rather than extended.
                if(page==1) {
                    messagePraiseAdapter.replaceData(advisoryMessageBeans);
                }else {
                    messagePraiseAdapter.addData(advisoryMessageBeans);
                }
            }else {
                // An empty or null reply on any page puts load-more into its no-more-data state.
                // Only on page 1 does it also clear the list and show the empty placeholder.
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                if(page==1) {
                    llyKong.setVisibility(View.VISIBLE);
                    messagePraiseAdapter.replaceData(new ArrayList<AdvisoryMessageBean>());
                }
            }
        }
        finishOpt();
    }



    /**
     * Called by the host fragment when the praise tab is selected. Joins the notice ids of the
     * last received page with commas: ids a, b and c become "a,b,c". Nothing is sent when that
     * page is null or empty.
     */
    public void onIndustyMarkRead() {
        if(advisoryMessageBeans!=null&&advisoryMessageBeans.size()>0) {
            String noticeId = "";
            for (AdvisoryMessageBean advisoryMessageBean : advisoryMessageBeans) {
                if("".equals(noticeId)) {
                    noticeId = advisoryMessageBean.getNoticeId();
                }else {
                    noticeId = noticeId + "," + advisoryMessageBean.getNoticeId();
                }
            }
            getPresenter().industyMarkRead(noticeId);
        }
    }

    @Override
    public void industyMarkReadSuccess(ResponseData responseData) {
        if(responseData.isSuccess()) {
            // Reloads from page 1, so the reply replaces the list.
            page = 1;
            startRefresh();
        }else {
            // On failure the server message is shown and the list is left unchanged.
            ToastMaster.toast(responseData.getMsg());
        }
    }

    /**
     * Stops both indicators, whichever action started the request.
     */
    private void finishOpt() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }
}
