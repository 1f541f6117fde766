/*
 * Loads the report reasons for a dynamic and lets the user choose one and send the report. The
 * reasons are fetched through the presenter with a callback that fills the adapter. The index
 * field is shared between the row clicks, the adapter's check marks and the submit step. The
 * submit result comes back in executeReportVoSuccess, and onError only closes the loading dialog.
 */
package com.jalnotro.helpservice.mvp.fragment.Nearby.newDynamics;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.message.ReportReasonListBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.dynamic.PersonReportPresenter;
import com.jalnotro.helpservice.mvp.view.dynamic.IPersonReportView;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;

import java.util.concurrent.TimeUnit;

/**
 * 动态举报: report the post given by the "targetId" extra. The reasons come from the server
 * (reportTarget "2"), the first one preselected; the box also blacklists the author. A sent report
 * opens the report-received screen (1810).
 */
public class NewDynamicReportFragment extends BaseFragment<IPersonReportView, PersonReportPresenter> implements IPersonReportView {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swBlacklist)
    CheckBox swBlacklist;
    @BindView(R.id.btn_Report)
    Button btn_Report;

    private ListAdapter listAdapter;
    /**
     * Read from the intent in initData and sent with the report.
     */
    private String targetId;
    /**
     * Position of the chosen reason.
     */
    private int index = 0;

    public static NewDynamicReportFragment newInstance() {
        Bundle bundle = new Bundle();
        NewDynamicReportFragment fragment = new NewDynamicReportFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_new_dynamic_report;
    }

    @Override
    public PersonReportPresenter createPresenter() {
        return new PersonReportPresenter(getApp());
    }

    @Override
    public void initUI() {
        tvTitle.setText("举报");
        swBlacklist.setText("同时拉黑该用户");
        RxView.clicks(ivBack).subscribe(aVoid -> finish());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new SakaRecyclerViewDivider(1, 0, 0, context.getResources().getColor(R.color.color_EAEAEA)));
        listAdapter = new ListAdapter();
        mRecyclerView.setAdapter(listAdapter);
        // Every row is redrawn so the old check mark goes away.
        listAdapter.setOnItemClickListener((adapter, view, position) -> {
            index = position;
            listAdapter.notifyDataSetChanged();
        });
        // Further taps within one second of the first are dropped.
        RxView.clicks(btn_Report).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            if (!App.isGoLogin(context)) {
                return;
            }
            // getItem returns null for a position outside the list, for example before the reasons
            // have loaded.
            ReportReasonListBean.RowsBean reason = listAdapter.getItem(index);
            if (reason == null) {
                ToastMaster.toast("请选择举报原因");
                return;
            }
            showDelayLoading("正在提交...", true);
            // A ticked box sends "1", else "2".
            getPresenter().getSocialReportDymc(swBlacklist.isChecked() ? "1" : "2",
                    App.getLoginBean().getUserId(), reason.reportTypeId, targetId);
        });
    }

    @Override
    public void initData() {
        targetId = getIntent().getStringExtra("targetId");
        // On success the rows replace the list; otherwise the server's message is shown.
        getPresenter().reportReason("2", new SimpleMyCallBack<ResponseData<ReportReasonListBean>>() {
            @Override
            public void onNext(ResponseData<ReportReasonListBean> data) {
                if (data.isSuccess() && data.getData() != null) {
                    listAdapter.setNewData(data.getData().rows);
                } else {
                    ToastMaster.toast(data.getMsg());
                }
            }
        });
    }

    @Override
    public void executeReportVoSuccess(ResponseData data) {
        // On success the report-received screen opens and this one closes.
        if (data.isSuccess()) {
            closeDelayLoading();
            startActivity(getFragmentIntent(1810));
            finish();
        } else {
            // On failure the server's message is shown for 500 ms and the screen stays open.
            closeDelayLoading(data.getMsg(), 500);
        }
    }

    /**
     * An inner class, so each row compares its position with the fragment's index.
     */
    class ListAdapter extends BaseQuickAdapter<ReportReasonListBean.RowsBean, BaseViewHolder> {
        ListAdapter() {
            super(R.layout.item_message_report);
        }

        @Override
        protected void convert(BaseViewHolder helper, ReportReasonListBean.RowsBean item) {
            helper.setText(R.id.tv_type, item.reportType);
            // For setGone, true shows the check mark.
            helper.setGone(R.id.img_type, index == helper.getAdapterPosition());
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Whatever fails, the loading dialog is closed and the screen stays open.
        closeDelayLoading();
    }
}
