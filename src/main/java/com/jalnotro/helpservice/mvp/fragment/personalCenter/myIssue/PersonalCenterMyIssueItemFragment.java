/*
 * Shows one status page of the user's published listings as a paged list with pull-to-refresh and
 * load-more. onLoadData sets page and asks the presenter for that page. myIssueSuccess or onError
 * then receive the answer, replace or extend dataList, and stop the refresh indicators. page is
 * shared by all three, and both failure paths roll back a load-more increment. Row buttons call
 * presenter actions or open edit and detail screens, and myUpdateSuccess shows a toast and reloads
 * page 1 on success. initUI creates the adapter, so it has to run before any list result arrives.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.myIssue;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.MyPublishInfoBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.adapter.PersonalCenterMyIssueAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.PersonalCenterMyIssueItemPresenter;
import com.jalnotro.helpservice.mvp.view.IPersonalCenterMyIssueItemView;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class PersonalCenterMyIssueItemFragment extends BaseFragment<IPersonalCenterMyIssueItemView, PersonalCenterMyIssueItemPresenter> implements IPersonalCenterMyIssueItemView {

    @BindView(R.id.rv_data)
    RecyclerView mRecyclerView;
    @BindView(R.id.xrefreshview)
    SmartRefreshLayout xRefreshView;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;

    /**
     * These values match the tab index in PersonalCenterMyIssueFragment. onLoadData sends type +
     * 1, so TYPE_SHOW requests status "1" and TYPE_NOT_APPROVED requests "4".
     */
    public static final int TYPE_SHOW = 0;
    public static final int TYPE_UNDER_REVIEW = 1;
    public static final int TYPE_SOLD_OUT = 2;
    public static final int TYPE_NOT_APPROVED = 3;

    public int type;


    private PersonalCenterMyIssueAdapter personalCenterMyIssueAdapter;
    /**
     * Stores type both in the arguments and in the field. If the system recreates this fragment,
     * the field falls back to 0, and initUI restores the real value from the arguments.
     */
    public static PersonalCenterMyIssueItemFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        PersonalCenterMyIssueItemFragment fragment = new PersonalCenterMyIssueItemFragment();
        fragment.setArguments(args);
        fragment.type = type;
        return fragment;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Only a failed load-more is rolled back, because onLoadData already incremented page. A
        // failure on page 3 returns it to 2, and the next load-more asks for page 3 again. A
        // failed refresh keeps page 1.
        if (xRefreshView.getState() == RefreshState.Loading && page > 1) {
            page--;
        }
        closeDelayLoading();
        finishOpt();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void initUI() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        if (getArguments() != null) {
            // The value from the arguments wins, and the field set in newInstance serves only as
            // the default.
            type = getArguments().getInt("type", type);
        }

        // The four cases cover positions 0 to 3, the only ones the parent pager creates. Each case
        // hands its own constant to the adapter.
        switch(type){
            case TYPE_SHOW:
                // The adapter starts with no data, and myIssueSuccess later supplies dataList
                // through setNewData.
                personalCenterMyIssueAdapter = new PersonalCenterMyIssueAdapter(null,TYPE_SHOW);
                break;
            case TYPE_UNDER_REVIEW:
                personalCenterMyIssueAdapter = new PersonalCenterMyIssueAdapter(null,TYPE_UNDER_REVIEW);
                break;
            case TYPE_SOLD_OUT:
                personalCenterMyIssueAdapter = new PersonalCenterMyIssueAdapter(null,TYPE_SOLD_OUT);
                break;
            case TYPE_NOT_APPROVED:
                personalCenterMyIssueAdapter = new PersonalCenterMyIssueAdapter(null,TYPE_NOT_APPROVED);
                break;
        }

        mRecyclerView.setAdapter(personalCenterMyIssueAdapter);

        personalCenterMyIssueAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Child clicks are dispatched by view id. The clicked row's item supplies the house id
            // and house type for each action.
            MyPublishInfoBean.RowsBean item = personalCenterMyIssueAdapter.getItem(position);
            switch (view.getId()){
                case R.id.tvDownHouseSource://确认下架
                    getPresenter().getDownHouseSource(item.getHouseId(),item.getHouseType(),"1");
                    break;
                case R.id.tvRefresh://一键刷新
                    getPresenter().getUpdateHouseSourceDt(item.getHouseId(),item.getHouseType());
                    break;
                case R.id.tvDelete://删除
                    getPresenter().getDeleteHouseSource(item.getHouseId(),item.getHouseType());
                    break;
                case R.id.tvEdit://编辑
                    String houseType = item.getHouseType();
                    String houseId = item.getHouseId();
                    // House types 1, 2 and 3 open fragment keys 22, 53 and 54 with the house id,
                    // and any other type does nothing.
                    switch(houseType){
                        case "1":
                            Intent fragmentIntent1 = getFragmentIntent(22);
                            fragmentIntent1.putExtra("houseId",houseId);
                            startActivity(fragmentIntent1);
                            break;
                        case "2":
                            Intent fragmentIntent2 = getFragmentIntent(53);
                            fragmentIntent2.putExtra("houseId",houseId);
                            startActivity(fragmentIntent2);
                            break;
                        case "3":
                            Intent fragmentIntent3 = getFragmentIntent(54);
                            fragmentIntent3.putExtra("houseId",houseId);
                            startActivity(fragmentIntent3);
                            break;
                    }
                    break;
                case R.id.llyItem://列表详情
                    // Picks the detail screen from the logged-in user's industry code, not from
                    // the item's house type, using loginBean as onLoadData last read it. Code 102
                    // passes the id under oliHouseId instead of houseId, and other codes do
                    // nothing.
                    switch(loginBean.getIdentIndustCode()){
                        case "101":
                            Intent fragmentIntent2 = getFragmentIntent(19);
                            fragmentIntent2.putExtra("houseId",item.getHouseId());
                            startActivity(fragmentIntent2);
                            break;
                        case "102":
                            Intent fragmentIntent3 = getFragmentIntent(18);
                            fragmentIntent3.putExtra("oliHouseId",item.getHouseId());
                            startActivity(fragmentIntent3);
                            break;
                        case "103":
                            Intent fragmentIntent1 = getFragmentIntent(5376);
                            fragmentIntent1.putExtra("houseId",item.getHouseId());
                            startActivity(fragmentIntent1);
                            break;
                    }
                    break;
                case R.id.llySoldOut://确认售出
                    // Makes the same presenter call as tvDownHouseSource, but with "2" instead of
                    // "1" as the last argument.
                    getPresenter().getDownHouseSource(item.getHouseId(),item.getHouseType(),"2");
                    break;
            }
        });

        xRefreshView.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-down restarts from page 1.
                onLoadData(true);
            }
        });

        xRefreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Pull-up fetches the page after the last one requested.
                onLoadData(false);
            }
        });


        xRefreshView.setEnableLoadMore(true);


    }

    @Override
    public void initData() {
        // The loading dialog shown here is closed by myIssueSuccess on either of its paths, or by
        // onError.
        showDelayLoading("正在请求...",true);
        onLoadData(true);
    }


    private void onLoadData(final boolean isRefresh){
        // page changes before the request, so it always holds the page last asked for. For
        // example, on the third tab (type 2), the second load-more after a refresh sends status
        // "3", page "3" and pageSize "10".
        if (isRefresh) {
            page = 1;
        }else{
            page++;
        }
        loginBean = App.getLoginBean();
        // Without a login bean no request is made, and the login flow starts instead.
        if(loginBean != null){
           getPresenter().getMyIssue((type + 1) + "", loginBean.getUserId(),loginBean.getToken(),page + "", pageSize+ "");
        }else{
            startLogin();
        }
    }

    /**
     * Runs after every list result, success or failure. It stops both indicators because either
     * one may be running.
     */
    private void finishOpt(){
        xRefreshView.finishRefresh();
        xRefreshView.finishLoadMore();
    }

    @Override
    public PersonalCenterMyIssueItemPresenter createPresenter() {
        return  new PersonalCenterMyIssueItemPresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.layout_custom_recycleview;
    }

    private LoginBean loginBean;
    /**
     * The 1-based number of the page last requested, shared by onLoadData and both result
     * callbacks.
     */
    int page = 1;
    int pageSize = 10;
    /**
     * Holds all rows loaded so far across pages and is handed to the adapter as a whole after each
     * page.
     */
    List<MyPublishInfoBean.RowsBean> dataList = new ArrayList<>();

    @Override
    public void myIssueSuccess(ResponseData<MyPublishInfoBean> responseData) {
        if(responseData.isSuccess() && responseData.getData() != null){
            closeDelayLoading();
            MyPublishInfoBean myPublishInfoBean = responseData.getData();
            List<MyPublishInfoBean.RowsBean> tempDataList = new ArrayList<>();
            tempDataList = myPublishInfoBean.getRows();
            int totalCount = myPublishInfoBean.getTotalCount();
            xRefreshView.setEnableLoadMore(true);
            // Page 1 replaces the list and later pages append to it. An empty or missing page
            // instead marks the footer as having no more data.
            if(tempDataList!=null && tempDataList.size() >0){
                if (page == 1) {
                    dataList.clear();
                    dataList.addAll(tempDataList);
                    personalCenterMyIssueAdapter.setNewData(dataList);
                }else{
                    dataList.addAll(tempDataList);
                    personalCenterMyIssueAdapter.setNewData(dataList);
                }
            }else{
                xRefreshView.finishLoadMoreWithNoMoreData();
            }

            // The empty view replaces the list only when the first page comes back as a non-null,
            // empty list.
            if (page == 1 && tempDataList != null && tempDataList.size() == 0) {
                mLlEmpty.setVisibility(View.VISIBLE);
                xRefreshView.setVisibility(View.GONE);
            }

        }else{
            // On a failed response the load-more increment is undone, as in onError, and
            // closeDelayLoading receives the server message.
            if (page > 1) {
                page--;
            }
            closeDelayLoading(responseData.getMsg() + "",200);
        }
        finishOpt();
    }

    @Override
    public void myUpdateSuccess(ResponseData data) {
        // Shows a toast with the response payload as text when there is one, or else with its
        // message. On success it reloads from page 1 so the list reflects the change.
        ToastMaster.toast(data.getData() != null ? data.getData().toString() : data.getMsg() + "");
        if(data.isSuccess()){
            onLoadData(true);
        }
    }
}
