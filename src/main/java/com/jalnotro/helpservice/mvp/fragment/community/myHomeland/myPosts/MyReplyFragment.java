/*
 * Shows one page of the signed-in user's replies in a RecyclerView. initUI attaches an adapter
 * with no rows. initData shows a loading indicator and requests page 1 through startRefresh.
 * myReplyDataPageSuccess closes the indicator and replaces the adapter's rows, or shows the
 * server's message when the response is not a success. Without a login bean, no request is sent.
 */
package com.jalnotro.helpservice.mvp.fragment.community.myHomeland.myPosts;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.community.MyReplyBean;
import com.jalnotro.helpservice.mvp.adapter.CommunityMyReplyAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.community.myHomeland.MyReplyPresenter;
import com.jalnotro.helpservice.mvp.view.community.myHomeland.IMyReplyView;

import java.util.List;

public class MyReplyFragment extends BaseFragment<IMyReplyView, MyReplyPresenter> implements IMyReplyView {


    @BindView(R.id.rvRecyclerView)
    RecyclerView mRvRecyclerView;
    @BindView(R.id.llyKong)
    LinearLayout mLlyKong;

    private CommunityMyReplyAdapter communityMyReplyAdapter;
    /**
     * Reset to 1 on refresh and incremented otherwise. It is sent to the presenter as a string
     * together with pageSize, for example "1" and "10".
     */
    int page = 1;
    int pageSize = 10;

    @Override
    public int getRootViewId() {
        return R.layout.integra_detail_item;
    }

    public static MyReplyFragment newInstance() {
        Bundle args = new Bundle();
        final MyReplyFragment fragment = new MyReplyFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initUI() {
        mRvRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts with null data until the first successful response.
        communityMyReplyAdapter = new CommunityMyReplyAdapter(null);
        mRvRecyclerView.setAdapter(communityMyReplyAdapter);
    }

    @Override
    public void initData() {
        showDelayLoading("正在加载...", true);
        startRefresh(true);
    }

    private void startRefresh(boolean refresh) {
        if (refresh) {
            page = 1;
        } else {
            page++;
        }
        if (App.getLoginBean() != null) {
            getPresenter().myReplyDataPage(page + "", pageSize + "");
        } else {
            // Unlike MyPostFragment, the logged-out case only closes the indicator and shows no
            // toast.
            closeDelayLoading();
        }
    }

    @Override
    public MyReplyPresenter createPresenter() {
        return new MyReplyPresenter(getApp());
    }

    @Override
    public void onError(Throwable e) {
        // On an error the adapter keeps its current rows and only the indicator closes with a
        // failure message.
        closeDelayLoading("加载失败", 200);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void showProgress() {

    }


    @Override
    public void myReplyDataPageSuccess(ResponseData<MyReplyBean> bbsDataBeanResponseData) {
        // setNewData replaces the list rather than appending. getData() is used unchecked once the
        // success flag is set.
        if (bbsDataBeanResponseData.isSuccess()) {
            closeDelayLoading();
            final List<MyReplyBean.RowsBean> rows = bbsDataBeanResponseData.getData().getRows();
            communityMyReplyAdapter.setNewData(rows);
        } else {
            closeDelayLoading(bbsDataBeanResponseData.getMsg(), 200);
        }
    }
}
