/*
 * Lets the user report a group activity by choosing one of four reasons and tapping report.
 * initData reads the activity and group ids from the intent. A report click passes those ids, the
 * logged-in user id, a fixed "2" and the checked button's label to
 * GroupActivityPresenter.reportGroup. The presenter answers through baseResponseData or onError,
 * and each of them closes the loading dialog opened on submit. The other GroupActivityView
 * callbacks are empty.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.bean.message.ActivityDetailsBean;
import com.jalnotro.helpservice.bean.message.ActivityInitiatMemberBean;
import com.jalnotro.helpservice.bean.message.ActivityListBean;
import com.jalnotro.helpservice.bean.message.ActivityPubilshBean;
import com.jalnotro.helpservice.bean.message.ActivityShareBean;
import com.jalnotro.helpservice.module_group.imp.GroupActivityView;
import com.jalnotro.helpservice.module_group.presenter.GroupActivityPresenter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.concurrent.TimeUnit;

public class GroupActivityReportFragment extends BaseFragment<GroupActivityView, GroupActivityPresenter> implements GroupActivityView {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.radioButton1)
    RadioButton radioButton1;
    @BindView(R.id.radioButton2)
    RadioButton radioButton2;
    @BindView(R.id.radioButton3)
    RadioButton radioButton3;
    @BindView(R.id.radioButton4)
    RadioButton radioButton4;
    @BindView(R.id.btn_Report)
    Button btn_Report;

    /**
     * initData overwrites both ids with intent extras, and getStringExtra returns null for a
     * missing extra, so after initData these can be null instead of the empty default.
     */
    private String activityId = "";
    private String groupId = "";
    /**
     * The label of the checked reason, sent as the report reason. It changes only when a button is
     * checked, so with none checked the previous value goes out: empty on the first click,
     * otherwise the last label chosen.
     */
    private String type = "";

    @Override
    public int getRootViewId() {
        return R.layout.fragment_group_activity_report;
    }

    public static GroupActivityReportFragment newInstance() {
        Bundle args = new Bundle();
        GroupActivityReportFragment fragment = new GroupActivityReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initUI() {
        RxView.clicks(ivBack).subscribe((v) -> finish());
        // throttleFirst passes the first click and drops further clicks for one second, so a quick
        // double tap sends one report.
        RxView.clicks(btn_Report).throttleFirst(1, TimeUnit.SECONDS).subscribe((v) -> {
            // The first checked button in order 1 to 4 wins, and the sent value is the view's
            // label text, so editing the layout strings changes what the server receives.
            if (radioButton1.isChecked()) {
                type = radioButton1.getText().toString();
            } else if (radioButton2.isChecked()) {
                type = radioButton2.getText().toString();
            } else if (radioButton3.isChecked()) {
                type = radioButton3.getText().toString();
            } else if (radioButton4.isChecked()) {
                type = radioButton4.getText().toString();
            }
            showDelayLoading("正在提交...", true);
            getPresenter().reportGroup(App.getLoginBean().getUserId(), activityId, groupId, "2", type);

        });
    }

    @Override
    public void initData() {
        tvTitle.setText("投诉");
        activityId = getIntent().getStringExtra("activityId");
        groupId = getIntent().getStringExtra("groupId");
    }

    @Override
    public GroupActivityPresenter createPresenter() {
        return new GroupActivityPresenter(getApp());
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        closeDelayLoading();
        ToastMaster.toast("提交失败");
    }

    @Override
    public void uploadImageSuccess(ResponseData<UploadShowLoveImgBean> iamgeview) {

    }

    @Override
    public void baseResponseData(ResponseData data) {
        // On success the screen finishes, then the toast shows. On failure the server's message is
        // shown and the screen stays open for another try. The loading dialog is closed after
        // either branch.
        if (data.isSuccess()) {
            finish();
            ToastMaster.toast("举报成功");
        } else {
            ToastMaster.toast(data.getMsg());
        }
        closeDelayLoading();
    }

    @Override
    public void activityInitiate(ResponseData<ActivityPubilshBean> detailsBeanResponseData) {

    }

    @Override
    public void activityList(ResponseData<ActivityListBean> listBeanResponseData) {

    }

    @Override
    public void activityDetails(ResponseData<ActivityDetailsBean> response) {

    }

    @Override
    public void activityInitiatMember(ResponseData<ActivityInitiatMemberBean> response) {

    }

    @Override
    public void activityShareActivity(ResponseData<ActivityShareBean> response) {

    }

}
