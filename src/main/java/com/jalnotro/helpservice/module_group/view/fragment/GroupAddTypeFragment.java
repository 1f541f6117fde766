/*
 * Lets the user choose how new members may join a group and saves that choice. Each of the four
 * option views maps to a join type code: a click stores the code in joinGroupType, and cheakData
 * redraws the ticks and check boxes to match. The header's right-hand button sends the stored
 * code, the user id and the group id to GroupManagePresenter.setJoinGroupType. When the server
 * accepts, baseResponseData broadcasts the saved code on EventBus and closes the screen.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.module_group.bean.GroupAdminListBean;
import com.jalnotro.helpservice.module_group.bean.GroupInactiveMembersBean;
import com.jalnotro.helpservice.module_group.bean.GroupMemberListBean;
import com.jalnotro.helpservice.module_group.imp.GroupManageView;
import com.jalnotro.helpservice.module_group.presenter.GroupManagePresenter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * @Desc选择加群方式fragment
 */
public class GroupAddTypeFragment extends BaseFragment<GroupManageView, GroupManagePresenter> implements GroupManageView {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.llAll)
    LinearLayout llAll;
    @BindView(R.id.ivAll)
    ImageView ivAll;
    @BindView(R.id.rbByManager)
    CheckBox rbByManager;
    @BindView(R.id.rbByAll)
    CheckBox rbByAll;
    @BindView(R.id.llNo)
    LinearLayout llNo;
    @BindView(R.id.ivNo)
    ImageView ivNo;

    /**
     * Join type code sent to setJoinGroupType. Only "2", "3", "4" and "6" are used, each tied to
     * one option row. initData replaces the default "2" with the intent extra when it is present.
     */
    private String joinGroupType = "2";
    /**
     * Read from the intent in initData and sent unchanged with every save. It is null if the extra
     * is missing.
     */
    private String groupId;

    @Override
    public int getRootViewId() {
        return R.layout.fragment_group_add_type;
    }

    public static GroupAddTypeFragment newInstance() {
        Bundle args = new Bundle();
        GroupAddTypeFragment fragment = new GroupAddTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initUI() {
        RxView.clicks(ivBack).subscribe((v) -> finish());
        // Throttled so taps within one second send a single save. The loading dialog opened here
        // is closed in baseResponseData or onError.
        RxView.clicks(tvRight).throttleFirst(1, TimeUnit.SECONDS).subscribe((v) -> {
            showDelayLoading("正在保存设置...", true);
            getPresenter().setJoinGroupType(App.getLoginBean().getUserId(), joinGroupType, groupId);
        });

        RxView.clicks(llAll).throttleFirst(1, TimeUnit.SECONDS).subscribe((v) -> {
            joinGroupType = "2";
            cheakData();
        });
        // A CheckBox flips its own checked state before click listeners run. cheakData then forces
        // this box back to checked, even when it was already checked and the tap just cleared it.
        RxView.clicks(rbByManager).throttleFirst(1, TimeUnit.SECONDS).subscribe((v) -> {
            joinGroupType = "3";
            cheakData();
        });
        RxView.clicks(rbByAll).throttleFirst(1, TimeUnit.SECONDS).subscribe((v) -> {
            joinGroupType = "4";
            cheakData();
        });
        RxView.clicks(llNo).throttleFirst(1, TimeUnit.SECONDS).subscribe((v) -> {
            joinGroupType = "6";
            cheakData();
        });
    }

    @Override
    public void initData() {
        tvTitle.setText("选择加群方式");
        tvRight.setText("确定");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setSelected(true);
        groupId = getIntent().getStringExtra("groupId");
        // If the extra is absent, joinGroupType keeps its default. The isEmpty check keeps cheakData
        // from calling equals on null, and the options stay as laid out.
        String type = getIntent().getStringExtra("joinGroupType");
        if (!TextUtils.isEmpty(type)) {
            joinGroupType = type;
            cheakData();
        }
    }

    /**
     * Shows exactly one option as chosen. Codes 2 and 6 use the tick images ivAll and ivNo, and
     * codes 3 and 4 use the two check boxes. For example, "4" hides both ticks, clears rbByManager
     * and checks rbByAll. Any other code leaves every view as it was.
     */
    private void cheakData() {
        if (joinGroupType.equals("2")) {
            ivAll.setVisibility(View.VISIBLE);
            rbByManager.setChecked(false);
            rbByAll.setChecked(false);
            ivNo.setVisibility(View.GONE);
        } else if (joinGroupType.equals("3")) {
            ivAll.setVisibility(View.GONE);
            rbByManager.setChecked(true);
            rbByAll.setChecked(false);
            ivNo.setVisibility(View.GONE);
        } else if (joinGroupType.equals("4")) {
            ivAll.setVisibility(View.GONE);
            rbByManager.setChecked(false);
            rbByAll.setChecked(true);
            ivNo.setVisibility(View.GONE);
        } else if (joinGroupType.equals("6")) {
            ivAll.setVisibility(View.GONE);
            rbByManager.setChecked(false);
            rbByAll.setChecked(false);
            ivNo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public GroupManagePresenter createPresenter() {
        return new GroupManagePresenter(getApp());
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }

    /**
     * Failures reported by the presenter end here. The chosen option stays selected, so the user
     * can tap save again.
     */
    @Override
    public void onError(Throwable e) {
        closeDelayLoading();
        ToastMaster.toast("保存失败");
    }

    @Override
    public void cancelAdminResult(ResponseData response) {

    }

    /**
     * Both branches close the loading dialog first. On success the event carries code 3021 and the
     * saved type, so subscribers to that code can show the new setting before this screen
     * finishes. On failure the server message is shown and the screen stays open.
     */
    @Override
    public void baseResponseData(ResponseData response) {
        if (response.isSuccess()) {
            closeDelayLoading();
            EventBus.getDefault().post(new DataSynEvent<>(3021, "", joinGroupType));
            finish();
        } else {
            closeDelayLoading();
            ToastMaster.toast(response.getMsg());
        }
    }

    @Override
    public void groupAdminListResult(ResponseData<GroupAdminListBean> listBeanResponseData) {

    }

    @Override
    public void groupMemberList(ResponseData<GroupMemberListBean> response) {

    }

    @Override
    public void inactiveMembers(ResponseListData<GroupInactiveMembersBean> listBeanResponseListData) {

    }
}
