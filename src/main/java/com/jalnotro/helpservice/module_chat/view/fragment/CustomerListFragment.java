/*
 * Shows the customer service agents returned by CustomerListPresenter in a RecyclerView, with
 * pull-to-refresh. Both initData and every refresh request the full list for the logged-in user.
 * customerListSuccess swaps the whole data set and switches between the list and an empty-state
 * view, and onError stops the refresh indicators. Tapping an agent reconnects RongIM, opens a
 * private chat with that agent, and inserts a greeting into the local conversation, stored as an
 * incoming message from the agent.
 */
package com.jalnotro.helpservice.module_chat.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.message.MessageType;
import com.jalnotro.helpservice.module_chat.bean.CustomerListBean;
import com.jalnotro.helpservice.module_chat.presenter.CustomerListPresenter;
import com.jalnotro.helpservice.module_chat.view.viewimp.CustomerListView;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.TimeUtils;
import com.jalnotro.helpservice.util.ToastMaster;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class CustomerListFragment extends BaseFragment<CustomerListView, CustomerListPresenter> implements CustomerListView {

    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_customer_container)
    LinearLayout ll_customer_container;
    @BindView(R.id.ll_no_result)
    LinearLayout ll_no_result;

    @BindView(R.id.nestedScrollView_no_result)
    NestedScrollView nestedScrollView_no_result;


    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    CustomerListAdapter customerListAdapter;

    @Override
    public void initUI() {

        // setHasFixedSize tells the RecyclerView that content changes do not resize it, so it can
        // skip some layout passes.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setHasFixedSize(true);
        RxView.clicks(ll_search).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
        });

    }

    @Override
    public void initData() {
        customerListAdapter = new CustomerListAdapter();
        mRecyclerView.setAdapter(customerListAdapter);
        customerListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // An agent without a user id cannot be chatted with, so only a toast is shown.
            if (TextUtils.isEmpty(customerListAdapter.getItem(position).userId)) {
                ToastMaster.toast("客服系统异常!");
            } else {
                // The chat screen opens right after connet is called. The agent's user id is the
                // chat target and the nick name is the title.
                App.getInstance().connet();
                Bundle bundle = new Bundle();
                bundle.putString("MESSAGE_TYPE", "A01");
                RongIM.getInstance().startPrivateChat(getActivity(), customerListAdapter.getItem(position).userId,  customerListAdapter.getItem(position).nickName);
                // Insert a greeting from the customer service agent into the chat
                TextMessage textMessage=TextMessage.obtain("您好，很高兴为您服务。");
                // The extra is the JSON that MessageType builds from "A" and "1".
                textMessage.setExtra(new MessageType().getJSONString("A", "1"));
                Message.ReceivedStatus receivedStatus = new Message.ReceivedStatus(1);
                long nowTime = TimeUtils.getTimeLong();
                // The agent's user id is passed both as the target and as the sender, so the
                // greeting appears in that private chat as if the agent wrote it. It is
                // timestamped with the current time and is only inserted locally. Success and
                // failure are only logged.
                RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, customerListAdapter.getItem(position).userId, customerListAdapter.getItem(position).userId, receivedStatus, textMessage, nowTime, new RongIMClient.ResultCallback<Message>() {
                    @Override
                    public void onSuccess(Message message) {
                        Log.d("PersonalCenterFragment", "onSuccess");
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        Log.d("PersonalCenterFragment", errorCode.toString());
                    }
                });
            }
        });
        // The list has no paging, so load-more ends at once with no more data. Refresh reloads the
        // full list.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                mSmartRefreshLayout.finishLoadMore().finishRefresh();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getPresenter().customerList(App.getLoginBean().getUserId());
            }
        });
        // First load. Until the response arrives, the adapter is empty.
        getPresenter().customerList(App.getLoginBean().getUserId());
    }

    @Override
    public CustomerListPresenter createPresenter() {
        return new CustomerListPresenter(getApp());
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // finishRefresh(false) ends the pull gesture as a failed refresh, and the current list
        // stays on screen.
        ToastMaster.toast("加载失败，请稍后重试!");
        mSmartRefreshLayout.finishLoadMore().finishRefresh(false);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void customerListSuccess(ResponseData<CustomerListBean> data) {
        // A failed or empty response leaves the current data and visibility unchanged, but the
        // indicators below are still stopped.
        if (data.isSuccess()&&data.getData()!=null){
            CustomerListBean customerListBean = data.getData();
            customerListAdapter.setNewData(customerListBean.rows);
            // An empty result hides the list container and shows the empty-state scroll view, and
            // a non-empty result does the opposite.
            if (customerListAdapter.getItemCount() == 0) {
                ll_customer_container.setVisibility(View.GONE);
                nestedScrollView_no_result.setVisibility(View.VISIBLE);
            } else {
                nestedScrollView_no_result.setVisibility(View.GONE);
                ll_customer_container.setVisibility(View.VISIBLE);
            }
        }
        // Runs after every response, so load-more is always disabled and both indicators always
        // stop.
        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        mSmartRefreshLayout.finishLoadMore().finishRefresh();
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_customer_list;
    }

    /**
     * Inner class so that convert can use the fragment's context for Glide. Each row shows the
     * agent's nick name and avatar.
     */
    public class CustomerListAdapter extends BaseQuickAdapter<CustomerListBean.RowsBean, BaseViewHolder> {

        public CustomerListAdapter() {
            super(R.layout.item_customer_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, CustomerListBean.RowsBean item) {
            helper.setText(R.id.tv_name, item.nickName);
            ImageView imageView = helper.getView(R.id.img_heat);
            // The avatar is cropped to a circle, and a gray image shows while it loads or when
            // headImg gives nothing.
            Glide.with(context).load(item.headImg).centerCrop().bitmapTransform(new CropCircleTransformation(context)).placeholder(R.mipmap.group_list_img_gray).into(imageView);
        }
    }
}
