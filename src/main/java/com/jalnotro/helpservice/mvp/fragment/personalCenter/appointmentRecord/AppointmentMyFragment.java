/*
 * Shows a paged, pull-to-refresh list of appointment rows and lets the user accept or refuse each
 * one. initUI reads the "indexPage" argument, builds the adapter and wires the refresh, load-more
 * and row listeners. initData then loads page 1 only for indexPage 0 and otherwise shows the empty
 * view. onLoadData sets `page` and asks the presenter for it with the stored login.
 * getMyAppointmentSuccess or onError handles the reply, and both end the refresh animation through
 * finishOpt. Accept and refuse go through a confirm dialog and then the presenter, whose result
 * callbacks patch the status of the row at the same position.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.appointmentRecord;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding.view.RxView;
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
import com.jalnotro.helpservice.bean.appoint.AppointmentMy;
import com.jalnotro.helpservice.mvp.adapter.PersonalConterAppointMentMyAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.appointment.AppointmentMyPresenter;
import com.jalnotro.helpservice.mvp.view.appointment.IAppointmentMyView;
import android.support.v7.widget.DividerItemDecoration;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.DialogSubmit;

import java.util.ArrayList;
import java.util.List;

public class AppointmentMyFragment extends BaseFragment<IAppointmentMyView, AppointmentMyPresenter>
        implements IAppointmentMyView, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.ivBlack)
    ImageView mIvBlack;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvRight)
    TextView mTvRight;
    @BindView(R.id.tvRight2)
    TextView mTvRight2;
    @BindView(R.id.rv_data)
    RecyclerView mRvRecyclerView;
    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.xrefreshview)
    SmartRefreshLayout xRefreshView;
    @BindView(R.id.ivNotice)
    ImageView ivNotice;
    @BindView(R.id.tvNotice)
    TextView tvNotice;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    public int type;
    String status;      //状态
    String sourceType;

    /**
     * Rows gathered across pages; it is cleared when page 1 arrives and handed to the adapter with
     * setNewData after every non-empty page.
     */
    List<AppointmentMy.RowsBean> dataList = new ArrayList<>();
    PersonalConterAppointMentMyAdapter dataAdapter;
    /**
     * Page number of the latest request, starting at 1; a load-more raises it before the request,
     * and a failed load-more lowers it again so the next pull-up retries the same page.
     */
    int page = 1;
    /**
     * Rows asked for per request, sent to the presenter as a string.
     */
    int pageSize = 10;
    int indexPage = 0;          //只有第0页加载数据，其余页显示空视图


    @Override
    public void initUI() {
        RxView.clicks(mIvBlack).subscribe(aVoid -> AppointmentMyFragment.this.finish());

        Bundle bundle = getArguments();
        if (bundle != null) {
            // A bundle without the key yields -1, which initData treats like any non-zero page and
            // shows the empty view; with no bundle at all the field keeps 0 and data loads.
            indexPage = bundle.getInt("indexPage", -1);
        }

        // Starts with the list shown and the empty view hidden; initData may swap them.
        llEmpty.setVisibility(View.GONE);
        xRefreshView.setVisibility(View.VISIBLE);

        //适配器
        dataAdapter = new PersonalConterAppointMentMyAdapter(null);
        mRvRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRvRecyclerView.setAdapter(dataAdapter);
        // Orientation 1 is VERTICAL, so dividers go between stacked rows.
        mRvRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));

        //控件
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
                // Pull-up asks for the page after the current one.
                onLoadData(false);
            }
        });
        // getMyAppointmentSuccess turns this off once a page comes back empty, which stops further
        // pull-ups.
        xRefreshView.setEnableLoadMore(true);

        //Item listener    房屋详情
        dataAdapter.setOnItemClickListener((adapter, view, position) -> {
            AppointmentMy.RowsBean rowsBean = dataAdapter.getData().get(position);
            // The source type picks the screen to open: "1" and "3" send the house id as
            // "houseId", "2" sends it as "oliHouseId", and each uses a different getFragmentIntent
            // code; the match ignores case, and any other value leaves intent null so nothing
            // opens.
            String soueceType = rowsBean.soueceType;

            Intent intent = null;
            if(soueceType.equalsIgnoreCase("1")){
                intent = getFragmentIntent(19);
                intent.putExtra("houseId", rowsBean.houseId);
            }else if(soueceType.equalsIgnoreCase("2")){
                intent = getFragmentIntent(18);
                intent.putExtra("oliHouseId", rowsBean.houseId);
            }else if(soueceType.equalsIgnoreCase("3")){
                intent = getFragmentIntent(5376);
                intent.putExtra("houseId", rowsBean.houseId);
            }

            if(intent != null){
                AppointmentMyFragment.this.startActivity(intent);
            }

        });

        //child Listener 接单 拒绝
        dataAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {
        mTvTitle.setText("预约记录");
        mTvRight.setVisibility(View.GONE);

        // Only the tab at index 0 requests data; every other tab shows the empty view at once.
        if (indexPage == 0) {
            llEmpty.setVisibility(View.GONE);
            xRefreshView.setVisibility(View.VISIBLE);

            // The loading dialog stays up until a response, an error or a missing login closes it.
            showDelayLoading("正在请求...", true);
            onLoadData(true);

        } else {
            llEmpty.setVisibility(View.VISIBLE);
            xRefreshView.setVisibility(View.GONE);
        }
    }


    /**
     * For example, after pages 1 and 2 have loaded, a pull-up asks for page 3 and a pull-down asks
     * for page 1 again.
     */
    private void onLoadData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }

        LoginBean loginBean = App.getLoginBean();
        // With no stored login no request is sent, so the loading dialog and the refresh
        // animations are closed here to keep the screen from staying busy.
        if (loginBean != null) {
            getPresenter().getAppointMys(loginBean, page + "", pageSize + "", status, sourceType);
        } else {
            closeDelayLoading();
            finishOpt();
        }

    }

    /**
     * Both animations are ended because the caller does not track whether a refresh or a load-more
     * started the request.
     */
    private void finishOpt() {
        xRefreshView.finishRefresh();
        xRefreshView.finishLoadMore();
    }


    @Override
    public AppointmentMyPresenter createPresenter() {
        return new AppointmentMyPresenter(getApp());
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // The page is rolled back only for a failed load-more, when the layout is in the Loading
        // state and page is above 1; for example a failed page 3 sets page back to 2. A failed
        // refresh leaves page at 1.
        if (xRefreshView.getState() == RefreshState.Loading && page > 1) {
            page--;
        }
        closeDelayLoading("请求失败！", 200);
        finishOpt();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_personal_center_appointment_myrecord;
    }

    @Override
    public void getMyAppointmentSuccess(ResponseData<AppointmentMy> myAppointmentResponse) {
        // A reply counts as a success only when its flag is set and it carries data; anything else
        // goes to the else branch.
        if (myAppointmentResponse.isSuccess() && myAppointmentResponse.getData() != null) {
            closeDelayLoading();
            AppointmentMy appointmentMy = myAppointmentResponse.getData();
            List<AppointmentMy.RowsBean> rowsBeans = new ArrayList<>();
            rowsBeans = appointmentMy.rows;
            int totalCount = appointmentMy.totalCount;

            // Load-more is switched off first and switched back on only when this page had rows.
            xRefreshView.setEnableLoadMore(false);
            if (rowsBeans != null && rowsBeans.size() > 0) {
                // Page 1 replaces the list and later pages append to it; both hand the same
                // dataList to the adapter.
                if (page == 1) {
                    dataList.clear();
                    dataList.addAll(rowsBeans);
                    dataAdapter.setNewData(dataList);
                } else {
                    dataList.addAll(rowsBeans);
                    dataAdapter.setNewData(dataList);
                }
                xRefreshView.setEnableLoadMore(true);
            } else {
                xRefreshView.setEnableLoadMore(false);
            }

            // The empty view appears only when page 1 returns an empty, non-null list; a later
            // empty page keeps the rows already shown.
            if (page == 1 && rowsBeans != null && rowsBeans.size() == 0) {
                llEmpty.setVisibility(View.VISIBLE);
                xRefreshView.setVisibility(View.GONE);
            }
        } else {
            // A failed reply on a later page steps page back, as onError does, and the server
            // message is shown.
            if (page > 1) {
                page--;
            }
            closeDelayLoading("" + myAppointmentResponse.getMsg(), 200);
        }

        // Runs on both branches, so the refresh or load-more animation always ends.
        finishOpt();
    }

    @Override
    public void refuseAppointMyResult(ResponseData responseData, int position) {
        // The position given to the presenter is used to find the row, so the row at that position
        // should still be the refused one when this reply arrives.
        if (responseData.isSuccess()) {
            closeDelayLoading("拒绝预约成功！", 500);

            dataAdapter.getData().get(position).status = "5";           //拒绝	5
            // Redraws only this row instead of rebinding the whole list.
            dataAdapter.notifyItemChanged(position);
        } else {
            // On failure the dialog closes without a message and the row keeps its old status.
            closeDelayLoading();
        }
    }

    @Override
    public void accepAppointMyResult(ResponseData responseData, int position) {
        if (responseData.isSuccess()) {
            closeDelayLoading("接受预约成功！", 500);

            dataAdapter.getData().get(position).status = "2";     //预约成功	2
            dataAdapter.notifyItemChanged(position);
        } else {
            closeDelayLoading();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int viewID = view.getId();
        // The id is read before the dialog opens and is captured by both dialog listeners.
        String appointId = dataAdapter.getData().get(position).appoinId;
        if (viewID == R.id.rlRefuse) {
            final DialogSubmit editDialog = new DialogSubmit(getActivity());
            editDialog.setTitle("确定拒绝预约吗？");
            editDialog.setYesOnclickListener("确定", new DialogSubmit.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    // An empty id shows a toast and leaves the dialog open; only a non-empty id
                    // dismisses it, shows the loading dialog and sends the request.
                    if (appointId.isEmpty()) {
                        ToastMaster.toast("拒绝号为空！");
                    } else {
                        editDialog.dismiss();
                        showDelayLoading("正在操作...", true);
                        getPresenter().refuseAppointment(appointId, position);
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
        } else if (viewID == R.id.rlAccept) {
            final DialogSubmit editDialog = new DialogSubmit(getActivity());
            editDialog.setTitle("确定接受预约吗？");
            editDialog.setYesOnclickListener("确定", new DialogSubmit.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    // Same flow as refuse, but it calls acceptAppointment, whose reply reaches
                    // accepAppointMyResult.
                    if (appointId.isEmpty()) {
                        ToastMaster.toast("接受号为空！");
                    } else {
                        editDialog.dismiss();
                        showDelayLoading("正在操作...", true);
                        getPresenter().acceptAppointment(appointId, position);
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
}
