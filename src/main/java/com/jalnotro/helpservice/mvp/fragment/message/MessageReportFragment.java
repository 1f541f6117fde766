/*
 * Shows a report screen for a chat target and submits the chosen reason through the presenter.
 * initData reads userId and mTargetId, preloads the blacklist checkbox from RongIM's blacklist
 * status, and loads the list of report reasons. Tapping a row stores its position in index and
 * rebinds the list. Binding the row at that position copies its reportTypeId into the field that
 * the report button sends. The button shows a loading indicator and calls the presenter;
 * executeReportVo receives the result, then reveals the confirmation panel or toasts the message,
 * and the other ChatSettingsView callbacks are left empty.
 */
package com.jalnotro.helpservice.mvp.fragment.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonObject;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.SpecialFriendBean;
import com.jalnotro.helpservice.bean.message.MuteTargetUserMsgBean;
import com.jalnotro.helpservice.bean.message.ReportReasonListBean;
import com.jalnotro.helpservice.db.bean.User;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_video.bean.DymcShareBean;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.message.ChatSettingsPresenter;
import com.jalnotro.helpservice.mvp.view.message.ChatSettingsView;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.concurrent.TimeUnit;

public class MessageReportFragment extends BaseFragment<ChatSettingsView, ChatSettingsPresenter> implements ChatSettingsView {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    ListAdapter listAdapter;
    @BindView(R.id.swBlacklist)
    CheckBox swBlacklist;
    @BindView(R.id.btn_Report)
    Button btn_Report;
    @BindView(R.id.ll_ok)
    LinearLayout ll_ok;
    @BindView(R.id.img_close)
    ImageView img_close;

    /**
     * userId and mTargetId start empty but are replaced in initData by intent extras, which are
     * null when the extra is absent.
     */
    private String userId = "";
    private String mTargetId = "";
    /**
     * Filled only while the list binds the selected row, so it stays empty until the reason list
     * has loaded and been drawn.
     */
    private String reportTypeId = "";
    /**
     * Position of the selected reason; starting at 0 preselects the first row as soon as the list
     * is bound.
     */
    private int index = 0;

    /**
     * The bundle is left empty; the ids come from the host's intent extras instead of fragment
     * arguments.
     */
    public static MessageReportFragment newInstance() {
        Bundle bundle = new Bundle();
        MessageReportFragment fragment = new MessageReportFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_message_report;
    }

    @Override
    public void initUI() {
        RxView.clicks(ivBack).subscribe(aVoid -> finish());
        // throttleFirst keeps only the first tap in each one-second window, so quick double taps
        // send one report.
        RxView.clicks(btn_Report).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            // A checked box is sent as "1" and an unchecked one as "2".
            String swStr = swBlacklist.isChecked() ? "1" : "2";
            // The indicator is closed again in executeReportVo once the presenter delivers a
            // result.
            showDelayLoading("正在提交...", true);
            getPresenter().executeReportVo(userId, mTargetId, reportTypeId, swStr);
        });
        RxView.clicks(img_close).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> finish());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new SakaRecyclerViewDivider(1, 0, 0, context.getResources().getColor(R.color.color_EAEAEA)));
        mRecyclerView.setHasFixedSize(true);
        listAdapter = new ListAdapter();
        mRecyclerView.setAdapter(listAdapter);
        // Only the index changes here; notifyDataSetChanged rebinds every visible row so convert
        // can move the checkmark and update reportTypeId.
        listAdapter.setOnItemClickListener((adapter, view, position) -> {
            index = position;
            listAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void initData() {
        tvTitle.setText("举报");
        userId = getIntent().getStringExtra("userId");
        mTargetId = getIntent().getStringExtra("mTargetId");
        // Syncs the checkbox with the current RongIM blacklist state for the target, so the value
        // sent on submit starts from the real status.
        RongIM.getInstance().getBlacklistStatus(mTargetId, new RongIMClient.ResultCallback<RongIMClient.BlacklistStatus>() {
            @Override
            public void onSuccess(RongIMClient.BlacklistStatus blacklistStatus) {
                if (blacklistStatus == RongIMClient.BlacklistStatus.IN_BLACK_LIST) {
                    swBlacklist.setChecked(true);
                } else {
                    swBlacklist.setChecked(false);
                }
            }

            // On failure the checkbox is left as it is.
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
        // On success the whole list is replaced with the returned rows; otherwise the server
        // message is toasted and the list stays as it was.
        getPresenter().reportReason("1", new SimpleMyCallBack<ResponseData<ReportReasonListBean>>() {
            @Override
            public void onNext(ResponseData<ReportReasonListBean> data) {
                if (data.isSuccess()) {
                    listAdapter.setNewData(data.getData().rows);
                } else {
                    ToastMaster.toast(data.getMsg());
                }
            }
        });
    }

    @Override
    public ChatSettingsPresenter createPresenter() {
        return new ChatSettingsPresenter(getApp());
    }

    /**
     * Single-choice list; the fragment's index decides which row shows the img_type marker.
     */
    public class ListAdapter extends BaseQuickAdapter<ReportReasonListBean.RowsBean, BaseViewHolder> {
        public ListAdapter() {
            super(R.layout.item_message_report);
        }

        @Override
        protected void convert(BaseViewHolder helper, ReportReasonListBean.RowsBean item) {
            helper.setText(R.id.tv_type, item.reportType);
            // With BaseQuickAdapter, setGone(id, true) makes the view visible and false hides it,
            // so only the row at index shows the marker. For example, after tapping position 2,
            // the rebind shows the marker on row 2 and copies that row's reportTypeId.
            if (index == helper.getAdapterPosition()) {
                helper.setGone(R.id.img_type, true);
                reportTypeId = item.reportTypeId;
            } else {
                helper.setGone(R.id.img_type, false);
            }
        }
    }

    @Override
    public void queryUserInfo(ResponseData<User> data) {

    }

    @Override
    public void queryBlacklistByUserIdResult(ResponseData<JsonObject> data) {

    }

    @Override
    public void delFansResult(ResponseData data) {

    }

    @Override
    public void queryShieldStatusResult(ResponseData<JsonObject> data) {

    }

    @Override
    public void queryIsSpecialFriendResult(ResponseData<SpecialFriendBean> data) {

    }

    @Override
    public void setSpecialFriendResult(ResponseData data) {

    }

    @Override
    public void addBlacklist(ResponseData data) {

    }

    @Override
    public void removeBlacklist(ResponseData data) {

    }

    /**
     * On success the ll_ok panel is shown; on failure the message is toasted. The loading
     * indicator is closed in both cases.
     */
    @Override
    public void executeReportVo(ResponseData data) {
        if (data.isSuccess()) {
            ll_ok.setVisibility(View.VISIBLE);
        } else {
            ToastMaster.toast(data.getMsg());
        }
        closeDelayLoading();
    }

    @Override
    public void dymcShareSuccess(ResponseData<DymcShareBean> data) {

    }

    @Override
    public void unFollowSuccess(ResponseData data) {

    }

    @Override
    public void queryMuteTargetUserMsg(ResponseData<MuteTargetUserMsgBean> data) {

    }

    @Override
    public void muteTargetUserMsg(ResponseData data) {

    }

    @Override
    public void dymcShieldResult(ResponseData data) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }
}
