/*
 * Shows the signed-in user's groups as a list, or a fallback scroll view when there is nothing to
 * list. initUI wires the close button and gives rvRecy an adapter that starts with no data.
 * initData shows a loading indicator and asks the presenter for the first page. The presenter
 * answers through getMyGroupListSuccess or onError. Each answer closes the indicator and makes
 * exactly one of rvRecy and myScrollview visible.
 */
package com.jalnotro.helpservice.mvp.fragment.community.myHomeland;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.community.MyGroupBean;
import com.jalnotro.helpservice.mvp.adapter.CommunityHomeRecommendFamilyAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.community.myHomeland.GroupPresenter;
import com.jalnotro.helpservice.mvp.view.community.myHomeland.IGroupView;
import com.jalnotro.helpservice.view.MyScrollview;

import java.util.List;

/**
 * 介绍：我的群组
 */
public class GroupFragment extends BaseFragment<IGroupView, GroupPresenter> implements IGroupView {
    @BindView(R.id.ivClose)
    ImageView mIvClose;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.ivTitleRight)
    ImageView mIvTitleRight;
    @BindView(R.id.rvRecyclerView)
    RecyclerView mRvRecyclerView;
    private CommunityHomeRecommendFamilyAdapter communityHomeRecommendFamilyAdapter;
    @BindView(R.id.rvRecy)
    RecyclerView rvRecy;
    @BindView(R.id.myScrollview)
    MyScrollview myScrollview;
    /**
     * Page number sent to the presenter. startRefresh resets or advances it, and pageSize fixes
     * how many rows each request asks for.
     */
    int page = 1;
    int pageSize = 10;

    public static GroupFragment newInstance() {
        Bundle bundle = new Bundle();
        GroupFragment detailsFragment = new GroupFragment();
        detailsFragment.setArguments(bundle);
        return detailsFragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_community_my_family;
    }

    @Override
    public void initUI() {
        RxView.clicks(mIvClose).subscribe(aVoid -> finish());
        rvRecy.setLayoutManager(new LinearLayoutManager(context));
        communityHomeRecommendFamilyAdapter = new CommunityHomeRecommendFamilyAdapter(null);
        rvRecy.setAdapter(communityHomeRecommendFamilyAdapter);
        mRvRecyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void initData() {
        mTvTitle.setText("我的群组");
        // Every result path closes this indicator, including startRefresh when no user is logged
        // in.
        showDelayLoading("正在加载...", true);
        startRefresh(true);

    }

    /**
     * isFresh true restarts from page 1; false moves on, so a page of 1 becomes 2. Without a login
     * bean no request is sent and the indicator closes at once, leaving both views as the layout
     * set them.
     */
    public void startRefresh(boolean isFresh) {
        if (isFresh) {
            page = 1;
        } else {
            page++;
        }
        if (App.getLoginBean() != null) {
            getPresenter().getMyGroupList(page, pageSize);
        } else {
            closeDelayLoading();
        }
    }

    @Override
    public GroupPresenter createPresenter() {
        return new GroupPresenter(getApp());
    }


    @Override
    public void getMyGroupListSuccess(ResponseData<MyGroupBean> data) {
        // On success the rows replace the adapter's contents. This expects getData() and its row
        // list to be present. An empty list shows myScrollview instead of the list.
        if (data.isSuccess()) {
            closeDelayLoading();
            List<MyGroupBean.RowsBean> rows = data.getData().getRows();
            if (rows.size() > 0) {
                rvRecy.setVisibility(View.VISIBLE);
                myScrollview.setVisibility(View.GONE);
                communityHomeRecommendFamilyAdapter.setNewData(rows);
            } else {
                myScrollview.setVisibility(View.VISIBLE);
                rvRecy.setVisibility(View.GONE);
            }
        } else {
            // A failed response passes the server's message to closeDelayLoading and shows the
            // fallback view.
            closeDelayLoading(data.getMsg(),200);
            myScrollview.setVisibility(View.VISIBLE);
            rvRecy.setVisibility(View.GONE);
        }

    }


    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Transport errors take the same fallback as a failed response, with no message shown.
        closeDelayLoading();
        myScrollview.setVisibility(View.VISIBLE);
        rvRecy.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {

    }
}
