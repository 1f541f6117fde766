/*
 * Lets the user ask to join one group, whose id, join type and inviter id come from the host
 * intent. When the join type is "3" or "4", only the not-allowed panel is shown. Otherwise the
 * user types a reason, which a text watcher keeps trimmed in joinText, and the throttled save
 * button sends it with joinGroupByCheck. applyJoinGroup handles a result by posting a DataSynEvent
 * with key 3027 and the group id, showing a toast and closing the screen after one second.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.bean.message.AccountBean;
import com.jalnotro.helpservice.module_group.bean.GroupByPayBean;
import com.jalnotro.helpservice.module_group.bean.GroupByPayWXBean;
import com.jalnotro.helpservice.module_group.bean.JoinTypeBean;
import com.jalnotro.helpservice.module_group.imp.GroupAddView;
import com.jalnotro.helpservice.module_group.presenter.GroupAddPresenter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class GroupApplyFragment extends BaseFragment<GroupAddView, GroupAddPresenter> implements GroupAddView {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ll_not_allow)
    LinearLayout ll_not_allow;
    @BindView(R.id.ll_reason)
    LinearLayout ll_reason;
    @BindView(R.id.tv_reason)
    EditText tv_reason;
    @BindView(R.id.tv_reason_num)
    TextView tv_reason_num;
    @BindView(R.id.btn_save)
    Button btn_save;
    /**
     * These start as empty strings; initData overwrites groupId and joinGroupType with the raw
     * extras, which can be null, and resets a null or empty inviteUserId to "".
     */
    private String groupId = "";
    private String inviteUserId = "";
    private String joinText = "";
    private String joinGroupType = "";

    /**
     * The arguments bundle is empty; all inputs are read from the activity intent.
     */
    public static GroupApplyFragment newInstance() {
        Bundle args = new Bundle();
        GroupApplyFragment fragment = new GroupApplyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_group_apply;
    }


    @Override
    public GroupAddPresenter createPresenter() {
        return new GroupAddPresenter(getApp());
    }

    @Override
    public void initUI() {
        RxView.clicks(ivBack)
                .subscribe(aVoid -> {
                    finish();
                });
        // Taps within one second of an accepted tap are dropped, and an empty joinText, such as
        // whitespace only, sends nothing.
        RxView.clicks(btn_save).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    if(TextUtils.isEmpty(joinText)){
                        return;
                    }
                    getPresenter().joinGroupByCheck(App.getLoginBean().getUserId(), groupId, joinText);
                });
        tv_reason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the raw length including spaces, e.g. "  hi" shows 4/100 while
                // joinText becomes "hi".
                tv_reason_num.setText(editable.length() + "/100");
                joinText = tv_reason.getText().toString().trim();
                while (joinText.startsWith("\u3000")) {
                    joinText = joinText.substring(1, joinText.length()).trim();
                }
                // The selected state marks the button active whenever joinText is non-empty; it
                // does not block taps.
                if (joinText.length() > 0) {
                    btn_save.setSelected(true);
                } else {
                    btn_save.setSelected(false);

                }


            }
        });
    }

    @Override
    public void initData() {
        tvTitle.setText("申请加入群组");
        groupId = getIntent().getStringExtra("groupId");
        joinGroupType = getIntent().getStringExtra("joinGroupType");
        inviteUserId = getIntent().getStringExtra("inviteUserId");
        if (TextUtils.isEmpty(inviteUserId)) {
            inviteUserId = "";
        }
        // Join types "3" and "4" hide the reason input; any other value, including null or empty,
        // shows it.
        if (!TextUtils.isEmpty(joinGroupType) &&
                (joinGroupType.equals("3") || joinGroupType.equals("4"))) {
            ll_not_allow.setVisibility(View.VISIBLE);
            ll_reason.setVisibility(View.GONE);
        } else {
            ll_not_allow.setVisibility(View.GONE);
            ll_reason.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void getAccountSuccess(ResponseData<AccountBean> data) {

    }

    @Override
    public void applyJoinGroup(ResponseData data) {
        // On success, broadcasts key 3027 with the group id, then closes the screen one second
        // later through the button's message queue; on failure only the server message is shown.
        if (data.isSuccess()) {
            EventBus.getDefault().post(new DataSynEvent(3027, groupId));
            ToastMaster.toastTop("申请成功，等待管理员验证",true);
            btn_save.postDelayed(new Runnable() {
                public void run() {
                    finish();
                }
            }, 1000);
        } else {
            ToastMaster.toast(data.getMsg());
        }
    }

    @Override
    public void joinGroupByPay(ResponseData<GroupByPayBean> data, String checkType) {

    }

    @Override
    public void joinGroupByPayWX(ResponseData<GroupByPayWXBean> data, String checkType) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void queryJoinType(ResponseData<JoinTypeBean> data) {

    }

    @Override
    public void uploadImageSuccess(ResponseData<UploadShowLoveImgBean> data) {

    }

    @Override
    public void alipayPaySuccess(String result) {

    }

    @Override
    public void alipayPayFail(String message) {

    }

    /**
     * Inflates dialog_add_group_success into an AlertDialog with the dialog style and shows it;
     * touches outside do not dismiss it, and no reference to the dialog is kept.
     */
    public void showExitDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_add_group_success, null);
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog).setView(view).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
