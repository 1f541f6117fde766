/*
 * Shows the logged-in user's notifications as a paged list that can be refreshed and extended with
 * load-more. All loads go through the presenter's queryBusinessNoticeList. Every response,
 * whichever gesture or lifecycle event asked for it, comes back to queryBusinessNoticeListResult.
 * The page field is shared by the request paths and both callbacks, so it must name the page of
 * the pending response: 1 replaces the list, and a higher number appends to it. Requests are sent
 * only when a login bean exists. The list is reloaded from page 1 when the fragment is shown again
 * and MessageManagaUtil.unRead_SWTZ is above zero.
 */
package com.jalnotro.helpservice.mvp.fragment.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.message.BusinessNotificationListBean;
import com.jalnotro.helpservice.module_chat.util.MessageManagaUtil;
import com.jalnotro.helpservice.module_zutaohui.ZuTaoHuiMessageDetailsActivity;
import com.jalnotro.helpservice.mvp.adapter.message.MessageBusinessNotificationListAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.message.BusinessNotificationListPresenter;
import com.jalnotro.helpservice.mvp.view.message.BusinessNotificationListView;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.StrUtils;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;

import org.greenrobot.eventbus.EventBus;

public class MessageBusinessNotificationListFragment extends BaseFragment<BusinessNotificationListView, BusinessNotificationListPresenter> implements BusinessNotificationListView {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Created in initUI rather than bound from the layout, so it is null until initUI runs.
     */
    MessageBusinessNotificationListAdapter messageBusinessNotificationListAdapter;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.ll_no_result)
    LinearLayout ll_no_result;
    @BindView(R.id.rc_empty_tv)
    TextView rc_empty_tv;

    /**
     * 1-based index of the last requested page, which is also the page a response is assumed to
     * belong to.
     */
    private int page = 1;
    /**
     * Sent as the request size and compared with each response's row count to detect the last
     * page.
     */
    private int pageSize = 20;
    /**
     * Sent unchanged with every query.
     */
    private String noticeType = "1";

    /**
     * The argument Bundle is empty, and nothing in this fragment reads it back.
     */
    public static MessageBusinessNotificationListFragment newInstance() {

        Bundle args = new Bundle();

        MessageBusinessNotificationListFragment fragment = new MessageBusinessNotificationListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_message_business_notification_list;
    }

    @Override
    public void initUI() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        //设置分隔线
        mRecyclerView.addItemDecoration(new SakaRecyclerViewDivider(0, StrUtils.dip2px(getContext(), 20), 0, getResources().getColor(R.color.line_bg)));
        // The RecyclerView's own size does not depend on its contents, so adapter changes do not
        // re-measure the view itself.
        mRecyclerView.setHasFixedSize(true);
        rc_empty_tv.setText("暂无通知");
        messageBusinessNotificationListAdapter = new MessageBusinessNotificationListAdapter();
        mRecyclerView.setAdapter(messageBusinessNotificationListAdapter);
        messageBusinessNotificationListAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getContext(), ZuTaoHuiMessageDetailsActivity.class);
            // Adapter items are RowsBean, and the row's interact target id is passed to the
            // details screen under the key "uid".
            intent.putExtra("uid", ((BusinessNotificationListBean.RowsBean) adapter.getItem(position)).getInteractTargetId());
            startActivity(intent);
        });

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // Without a login bean no request is made, and the footer is finished here so it
                // does not keep spinning.
                if (App.getLoginBean() == null) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                // The page number is advanced before the request is sent, and rolled back if the
                // request fails.
                page += 1;
                getPresenter().queryBusinessNoticeList(App.getLoginBean().getUserId(), noticeType, pageSize + "", page + "");

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (App.getLoginBean() == null) {
                    refreshLayout.finishRefresh();
                    return;
                }
                // Resetting to 1 before the request makes the result callback replace the list
                // instead of appending to it.
                page = 1;
                getPresenter().queryBusinessNoticeList(App.getLoginBean().getUserId(), noticeType, pageSize + "", page + "");
            }
        });
    }

    @Override
    public void initData() {
        // Uses the current page, which is 1 on first load.
        if (App.getLoginBean() != null) {
            getPresenter().queryBusinessNoticeList(App.getLoginBean().getUserId(), noticeType, pageSize + "", page + "");
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment becomes visible again, not when it is hidden.
        if (!hidden) {
            if (App.isLogin() && MessageManagaUtil.unRead_SWTZ > 0) {
                page = 1;
                getPresenter().queryBusinessNoticeList(App.getLoginBean().getUserId(), noticeType, pageSize + "", page + "");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The visible-hint check keeps a fragment that is resumed but not marked visible from
        // loading.
        if (App.isLogin() && getUserVisibleHint() && MessageManagaUtil.unRead_SWTZ > 0) {
            page = 1;
            getPresenter().queryBusinessNoticeList(App.getLoginBean().getUserId(), noticeType, pageSize + "", page + "");
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Undoes the increment from load-more, and page 1 never drops to 0. For example, if a
        // load-more from page 2 to 3 fails, page returns to 2 and the next load-more asks for 3
        // again.
        if (page > 1) {
            page -= 1;
        }
    }

    @Override
    public BusinessNotificationListPresenter createPresenter() {
        return new BusinessNotificationListPresenter(getApp());
    }

    @Override
    public void queryBusinessNoticeListResult(ResponseData<BusinessNotificationListBean> ret) {
        if (ret.isSuccess() && ret.getData() != null) {
            // page 1 means a refresh or first load, so the rows replace the list; any higher page
            // is appended.
            if (page == 1) {
                messageBusinessNotificationListAdapter.setNewData(ret.getData().getRows());
            } else {
                messageBusinessNotificationListAdapter.addData(ret.getData().getRows());
            }
            // This counts only this response's rows. No-more-data is set when a page returns
            // fewer than pageSize rows, e.g. 12 < 20.
            if (ret.getData().getRows() == null || ret.getData().getRows().size() < pageSize) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            // The empty view is hidden when the list has items and shown again when it is empty.
            if (messageBusinessNotificationListAdapter.getItemCount() > 0) {
                ll_no_result.setVisibility(View.GONE);
            } else {
                ll_no_result.setVisibility(View.VISIBLE);
            }
        } else if (page > 1) {
            page -= 1;
        }

        // Posted whenever the counter is above zero, whether or not the response succeeded, with
        // code 3013 and an empty payload.
        if (MessageManagaUtil.unRead_SWTZ > 0) {
            EventBus.getDefault().post(new DataSynEvent<String>(3013, ""));
        }
        // Both indicators are finished because this callback cannot tell whether a refresh or a
        // load-more triggered it.
        mSmartRefreshLayout.finishLoadMore().finishRefresh();
    }
}
