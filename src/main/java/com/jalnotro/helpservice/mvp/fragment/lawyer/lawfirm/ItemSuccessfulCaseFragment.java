/*
 * Lists a law firm's successful cases in a vertical list with dividers. initUI builds the adapter
 * and the list, and initData then reads the firm id from the arguments, requests the cases and
 * wires item clicks and pull-to-refresh. A click opens the detail screen and passes the case id
 * under "data", which ItemSuccessfulCaseDetailsFragment reads from its intent.
 * lawSuccessCaseSuccess replaces the list and posts an EventBus event with code 34 carrying the
 * case count as text. onError closes the dialog with a message and ends the refresh as failed, so
 * the list keeps its last content.
 */
package com.jalnotro.helpservice.mvp.fragment.lawyer.lawfirm;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.EventbusStringBean;
import com.jalnotro.helpservice.bean.LawSuccessCaseBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.adapter.Lawyer.ItemSuccessfulCaseAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.lawyerPresenter.ItemSuccessfulCasePresenter;
import com.jalnotro.helpservice.mvp.view.lawyerView.IItemSuccessfulCaseView;
import com.jalnotro.helpservice.util.StrUtils;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;

import org.greenrobot.eventbus.EventBus;

public class ItemSuccessfulCaseFragment extends BaseFragment<IItemSuccessfulCaseView, ItemSuccessfulCasePresenter> implements IItemSuccessfulCaseView {
    /**
     * Overwritten in initData with the id stored by newInstance.
     */
    private String lawfirmUserId = "107259497260666973";
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    private ItemSuccessfulCaseAdapter itemSuccessfulCaseAdapter;

    @Override
    public ItemSuccessfulCasePresenter createPresenter() {
        return new ItemSuccessfulCasePresenter(getApp());
    }

    @Override
    public void initUI() {
        itemSuccessfulCaseAdapter = new ItemSuccessfulCaseAdapter();
        // The adapter shows the layout_empty view whenever its data list is empty.
        itemSuccessfulCaseAdapter.setEmptyView(R.layout.layout_empty, new LinearLayout(context));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new SakaRecyclerViewDivider(
                1, StrUtils.dip2px(getContext(), 20f), 0,
                getResources().getColor(R.color.line_bg)));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(itemSuccessfulCaseAdapter);
    }

    @Override
    public void initData() {
        lawfirmUserId = getArguments().getString("lawfirmUserId");
        getPresenter().getLawSuccessCase(lawfirmUserId);
        // The position indexes the adapter's current data, so the clicked row's successCaseId is
        // what the detail screen receives.
        itemSuccessfulCaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = getFragmentIntent(294);
                intent.putExtra("data", itemSuccessfulCaseAdapter.getData().get(position).getSuccessCaseId());
                startActivity(intent);
            }
        });
        // A pull-to-refresh reissues the same request with the stored firm id and does not send a
        // page number.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                getPresenter().getLawSuccessCase(lawfirmUserId);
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
        return R.layout.fragment_item_successful_case;
    }


    public static ItemSuccessfulCaseFragment newInstance(String lawFirmUserId) {
        final Bundle args = new Bundle();
        args.putString("lawfirmUserId", lawFirmUserId);
        ItemSuccessfulCaseFragment fragment = new ItemSuccessfulCaseFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void lawSuccessCaseSuccess(ResponseData<LawSuccessCaseBean> progressResponseData) {
        // When data is null, nothing here ends the refresh and no count is posted.
        if (progressResponseData.getData() != null) {
            mSmartRefreshLayout.finishRefresh().finishLoadMore();
            if (progressResponseData.getData().getSuccessCaseList()!=null) {
                itemSuccessfulCaseAdapter.setNewData(progressResponseData.getData().getSuccessCaseList());
                // Code 34 carries the count as text, so five cases post "5". A null list posts "0"
                // and keeps the current items.
                EventBus.getDefault().post(new EventbusStringBean(34,""+progressResponseData.getData().getSuccessCaseList().size()));
            }else{
                EventBus.getDefault().post(new EventbusStringBean(34,"0"));
            }
        }
    }


    /**
     * The dialog opened here is closed by onCompleted on success and by onError on failure.
     */
    @Override
    public void showProgress() {
        showDelayLoading("loading...", true);
    }

    @Override
    public void onCompleted() {
        closeDelayLoading();
    }

    /**
     * Failures leave the list as it is, stop the refresh indicator and tell the user in the loading
     * dialog.
     */
    @Override
    public void onError(Throwable e) {
        // onCompleted does not follow an error, so the loading dialog is closed here, with the
        // message.
        closeDelayLoading("加载失败", 300);
        mSmartRefreshLayout.finishRefresh(false);
    }
}
