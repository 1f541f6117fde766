/*
 * Lists the lawyers of one law firm in a vertical list with dividers. initUI builds the adapter,
 * its empty view and the list. initData, which needs that adapter, reads the firm id from the
 * arguments, requests the team and wires item clicks and pull-to-refresh, both using the same id.
 * lawyerTeamSuccess replaces the list and posts an EventBus event with code 17 carrying the lawyer
 * count as text. onError only closes the dialog and ends the refresh, so the list keeps its last
 * content.
 */
package com.jalnotro.helpservice.mvp.fragment.lawyer.lawfirm;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.EventbusStringBean;
import com.jalnotro.helpservice.bean.LawyerTeamBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.adapter.Lawyer.ItemLawyerTeamAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.lawyerPresenter.ItemLawyerTeamPresenter;
import com.jalnotro.helpservice.mvp.view.lawyerView.IItemLawyerTeamView;
import com.jalnotro.helpservice.util.StrUtils;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;

import org.greenrobot.eventbus.EventBus;

public class ItemLawyerTeamFragment extends BaseFragment<IItemLawyerTeamView, ItemLawyerTeamPresenter> implements IItemLawyerTeamView {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private ItemLawyerTeamAdapter itemLawyerTeamAdapter;
    /**
     * Overwritten in initData with the id stored by newInstance.
     */
    private String lawfirmUserId="107259496727990280";
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    @Override
    public ItemLawyerTeamPresenter createPresenter() {
        return new ItemLawyerTeamPresenter(getApp());
    }

    @Override
    public void initUI() {
        itemLawyerTeamAdapter = new ItemLawyerTeamAdapter();
        // The adapter shows the layout_empty view whenever its data list is empty.
        itemLawyerTeamAdapter.setEmptyView(R.layout.layout_empty, new LinearLayout(context));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new SakaRecyclerViewDivider(
                1, StrUtils.dip2px(getContext(), 20f), 0,
                getResources().getColor(R.color.line_bg)));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(itemLawyerTeamAdapter);
    }

    @Override
    public void initData() {
        lawfirmUserId = getArguments().getString("lawfirmUserId");
        getPresenter().getLawyerTeam(lawfirmUserId);
        // Position i indexes the adapter's current data, so a click opens the lawyer at that row
        // and passes its id under "lawyerUserId".
        itemLawyerTeamAdapter.setOnItemClickListener((adapter, view, i) -> {
            Intent intent = getFragmentIntent(321);
            intent.putExtra("lawyerUserId", itemLawyerTeamAdapter.getData().get(i).getLawyerUserId());
            startActivity(intent);
        });

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A pull-to-refresh repeats the first request with the stored firm id and does not
                // send a page number.
                getPresenter().getLawyerTeam(lawfirmUserId);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {

            }
        });
        // Marks the list as complete from the start, so the empty onLoadMore has nothing to serve.
        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_item_lawyer_team;
    }


    public static ItemLawyerTeamFragment newInstance(String lawFirmUserId) {
        final Bundle args = new Bundle();
        args.putString("lawfirmUserId", lawFirmUserId);
        ItemLawyerTeamFragment fragment = new ItemLawyerTeamFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void lawyerTeamSuccess(ResponseData<LawyerTeamBean> progressResponseData) {
        // When data is null, nothing here ends the refresh and no count is posted.
        if (progressResponseData.getData() != null) {
            // Ends both indicators, so a successful reply stops whichever gesture started the
            // request.
            mSmartRefreshLayout.finishLoadMore().finishRefresh();
            if (progressResponseData.getData().getLawyerInfo()!=null) {
                itemLawyerTeamAdapter.setNewData(progressResponseData.getData().getLawyerInfo());
                // Code 17 carries the count as text, so three lawyers post "3". A null list posts
                // "0" and leaves the adapter's data unchanged.
                EventBus.getDefault().post(new EventbusStringBean(17,""+progressResponseData.getData().getLawyerInfo().size()));
            }else{
                EventBus.getDefault().post(new EventbusStringBean(17,"0"));
            }
        }
    }


    @Override
    public void showProgress() {
        showDelayLoading("loading...", true);
    }

    @Override
    public void onCompleted() {
        closeDelayLoading();
    }

    /**
     * Failures leave the list as it is, close the loading dialog and finish the refresh indicator
     * as failed.
     */
    @Override
    public void onError(Throwable e) {
        // onCompleted does not follow an error, so the loading dialog is closed here.
        closeDelayLoading();
        mSmartRefreshLayout.finishRefresh(false);
    }
}
