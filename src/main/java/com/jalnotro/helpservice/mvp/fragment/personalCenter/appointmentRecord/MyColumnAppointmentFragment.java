/*
 * Shows the signed-in user's appointment records as a paged list with pull-to-refresh and
 * load-more, and lets the user cancel an appointment from a row. Requests go through
 * MyAppointmentPresenter, which answers through getMyAppointmentSuccess, cancleAppointmentResult
 * or onError. The page field is shared by onLoadData and these callbacks: it is moved before each
 * request and moved back when a request fails. The callbacks use dataAdapter, so initUI must run
 * before any load starts. The indexPage argument decides whether the list or the empty panel is
 * shown, and only indexPage 0 ever loads data.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.appointmentRecord;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.appoint.MyAppointment;
import com.jalnotro.helpservice.mvp.adapter.personalcenter.MyAppointRecordAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.appointment.MyAppointmentPresenter;
import com.jalnotro.helpservice.mvp.view.appointment.IMyAppointmentView;
import android.support.v7.widget.DividerItemDecoration;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.DialogSubmit;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is also the child-click listener for its own adapter, which is how the cancel
 * button in each row reaches onItemChildClick.
 */
public class MyColumnAppointmentFragment extends BaseFragment<IMyAppointmentView, MyAppointmentPresenter>
        implements IMyAppointmentView, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.rv_data)
    RecyclerView mRvRecyclerView;

    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.xrefreshview)
    SmartRefreshLayout xRefreshView;

    MyAppointRecordAdapter dataAdapter;
    /**
     * Holds the rows of the first page; a refresh clears it and hands it to the adapter again.
     */
    List<MyAppointment.RowsBean> dataList = new ArrayList<>();

    public int type;
    String status, sourceType;
    /**
     * page is 1-based. onLoadData sets or advances it before each request, and it is rolled back
     * when a load fails.
     */
    int page = 1, pageSize = 10;
    /**
     * Taken from the fragment arguments; any value other than 0 shows the empty panel and no
     * request is made.
     */
    int indexPage = 0;

    @BindView(R.id.ivNotice)
    ImageView ivNotice;
    @BindView(R.id.tvNotice)
    TextView tvNotice;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    @Override
    public void initUI() {

        // Bundle.getInt returns 0 when the key is absent, so a fragment without this argument
        // shows and loads the list.
        indexPage = getArguments().getInt("indexPage");
        if(indexPage == 0){
            llEmpty.setVisibility(View.GONE);
            xRefreshView.setVisibility(View.VISIBLE);
        }else {
            llEmpty.setVisibility(View.VISIBLE);
            xRefreshView.setVisibility(View.GONE);
        }

        // The adapter starts empty; rows arrive only through getMyAppointmentSuccess.
        dataAdapter = new MyAppointRecordAdapter(null);

        mRvRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRvRecyclerView.setAdapter(dataAdapter);
        mRvRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        // 下拉刷新
        xRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                onLoadData(true);
            }
        });
        xRefreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                onLoadData(false);
            }
        });
        xRefreshView.setEnableRefresh(true);
        xRefreshView.setEnableLoadMore(true);
        // 条目点击
        dataAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Reads from the adapter rather than dataList, because later pages are appended to the
            // adapter.
            MyAppointment.RowsBean rowsBean = dataAdapter.getData().get(position);
            String soueceType = rowsBean.soueceType;
            Intent extra = null;
            // Only source types "1", "2" and "3" open a screen, each with its own id extra; any
            // other value leaves extra null and the tap does nothing.
            if (soueceType.equalsIgnoreCase("1")) {
                extra = getFragmentIntent(19);
                extra.putExtra("houseId", rowsBean.houseId);
            } else if (soueceType.equalsIgnoreCase("2")) {
                extra = getFragmentIntent(18);
                extra.putExtra("oliHouseId", rowsBean.houseId);
            } else if (soueceType.equalsIgnoreCase("3")) {
                extra = getFragmentIntent(5376);
                extra.putExtra("houseId", rowsBean.houseId);
            }
            if (extra != null)
                startActivity(extra);
        });
        // 条目子控件点击
        dataAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {

        // Shows a loading dialog that the success or error callback closes.
        if(indexPage == 0){
            llEmpty.setVisibility(View.GONE);
            xRefreshView.setVisibility(View.VISIBLE);
            showDelayLoading("正在请求...", true);
            onLoadData(true);
        }else {
            llEmpty.setVisibility(View.VISIBLE);
            xRefreshView.setVisibility(View.GONE);
        }
    }

    @Override
    public MyAppointmentPresenter createPresenter() {
        return new MyAppointmentPresenter(getApp());
    }

    private void onLoadData(boolean isRefresh) {

        // A refresh always restarts at page 1; a load-more after page 2 asks for page 3.
        if (isRefresh)
            page = 1;
        else
            page++;


        LoginBean loginUser = App.getLoginBean();
        // Without a login no callback will come, so the loader and both spinners are closed here.
        if (loginUser != null) {
            getPresenter().getMyAppoints(loginUser, "" + page, "" + pageSize, status, sourceType);
        } else {
            closeDelayLoading();
            finishOpt();
        }
    }

    private void finishOpt() {
        xRefreshView.finishRefresh();
        xRefreshView.finishLoadMore();
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Only a failed load-more (Loading state) on page 2 or later is rolled back. For example,
        // a failure on page 3 resets page to 2, so the next swipe asks for page 3 again.
        if (xRefreshView.getState() == RefreshState.Loading && page > 1)
            page--;
        closeDelayLoading("请求失败！", 200L);
        finishOpt();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void getMyAppointmentSuccess(ResponseData<MyAppointment> responseData) {

        if (responseData.isSuccess() && responseData.getData() != null) {
            closeDelayLoading();

            MyAppointment myAppointment = responseData.getData();
            List<MyAppointment.RowsBean> appoints = new ArrayList<>();
            appoints = myAppointment.rows;
            int totalCount = myAppointment.totalCount;


            // Load-more stays off unless this page returned rows, so an empty page ends paging.
            xRefreshView.setEnableLoadMore(false);
            if (appoints != null && appoints.size() > 0) {
                // Page 1 replaces the list and later pages append to it.
                if (page == 1) {
                    dataList.clear();
                    dataList.addAll(appoints);
                    dataAdapter.setNewData(dataList);

                } else {
                    dataAdapter.addData(appoints);
                }
                xRefreshView.setEnableLoadMore(true);
            } else {
                xRefreshView.setEnableLoadMore(false);
            }
            // An empty first page hides the list and shows the empty panel.
            if (page == 1 && appoints != null && appoints.size() == 0) {
                llEmpty.setVisibility(View.VISIBLE);
                xRefreshView.setVisibility(View.GONE);
            }
        } else {
            // On an unsuccessful response, a page above 1 is stepped back and the server message
            // is shown.
            if (page > 1)
                page--;
            closeDelayLoading("" + responseData.getMsg(), 200L);
        }
        // Runs in both branches so the refresh or load-more spinner always stops.
        finishOpt();
    }

    @Override
    public void cancleAppointmentResult(ResponseData responseData, int position) {

        if (responseData.isSuccess()) {
            closeDelayLoading("取消预约成功！", 500L);
            // 取消后需刷新状态 3-已取消
            MyAppointment.RowsBean rowsBean = dataAdapter.getData().get(position);
            rowsBean.status = "3";
            dataAdapter.notifyItemChanged(position);
        } else {
            closeDelayLoading();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int viewId = view.getId();
        MyAppointment.RowsBean rowsBean = dataAdapter.getData().get(position);
        // Read at tap time so the dialog's listener captures this row's id.
        String appointId = rowsBean.appoinId;
        if (viewId == R.id.ll_cancleappoint) {
            DialogSubmit editDialog = new DialogSubmit(getActivity());
            editDialog.setTitle("确定取消预约吗？");
            editDialog.setYesOnclickListener("确定", new DialogSubmit.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    // An empty id keeps the dialog open and only shows a toast; the dialog is
                    // dismissed just before the request is sent.
                    if (appointId.isEmpty()) {
                        ToastMaster.toast("预约号为空！");
                        return;
                    } else {
                        editDialog.dismiss();
                        showDelayLoading("正在操作...", true);
                        // The position is passed through so that cancleAppointmentResult updates
                        // the same row.
                        getPresenter().cancelAppointment(appointId,position);
                    }
                }
            });
            editDialog.setNoOnclickListener("取消", new DialogSubmit.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    editDialog.dismiss();
                }
            });
            editDialog.show();
        }
    }

    @Override
    public int getRootViewId() {
        return R.layout.layout_custom_recycleview;
    }
}
