/*
 * Shows how many days the couple has been together and in the challenge, passed in through the
 * launching intent, and lets the user end the relationship. The unbind row stays disabled until
 * the checkbox is ticked. Clicking the row opens a confirmation dialog, and confirming it asks
 * WeViewModel to unbind the logged-in user. The result comes back through the LiveData observed in
 * initData, which toasts the message and closes the screen on success. The ViewModel is created in
 * initData, so it must run before the dialog can be confirmed.
 */
package com.jalnotro.helpservice.module_lovejourney.ui;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_lovejourney.base.LJBaseActivity;
import com.jalnotro.helpservice.module_lovejourney.network.RequestStatus;
import com.jalnotro.helpservice.module_lovejourney.utils.StringContentUtil;
import com.jalnotro.helpservice.module_lovejourney.viewmodel.WeFactory;
import com.jalnotro.helpservice.module_lovejourney.viewmodel.WeViewModel;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.dialog.CommonNoticeDialog;

/**
 * describe:爱之旅解除关系界面
 */
public class UnbindActivity extends LJBaseActivity {

    @BindView(R.id.tv_azl_we_unbind_love_days)
    TextView tvLoveDays;
    @BindView(R.id.tv_azl_we_unbind_challenge_days)
    TextView tvChallengeDays;
    @BindView(R.id.cb_azl_we_unbind)
    CheckBox checkBox;
    @BindView(R.id.ll_azl_we_unbind)
    LinearLayout layoutUnbind;

    private CommonNoticeDialog noticeDialog;
    private WeViewModel weViewModel;

    @Override
    public void initView() {
        setTitleText("解除关系");
        setImmersionBar(R.color.white,true);
        // A disabled view does not fire its click listener, so tying the row's enabled state to
        // the checkbox keeps the unbind action unreachable until the box is checked.
        checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                layoutUnbind.setEnabled(true);
            } else {
                layoutUnbind.setEnabled(false);
            }
        });
        // The listener only runs on later changes, so the row's starting state has to be set here.
        layoutUnbind.setEnabled(false);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Missing extras fall back to 0, so the text then reads zero days rather than failing.
        int loveDays = intent.getIntExtra("loveDays", 0);
        int challengeDays = intent.getIntExtra("challengeDays", 0);
        String loveContent = "我们相爱了" + loveDays + "天";
        String challengeContent = "一起参加爱之旅奔现" + challengeDays + "天";
        // The number is passed as text (12 days gives "12") together with the full sentence and
        // the more_color resource.
        tvLoveDays.setText(StringContentUtil.changeStrColor(loveContent, loveDays + "", R.color.more_color));
        tvChallengeDays.setText(StringContentUtil.changeStrColor(challengeContent, challengeDays + "", R.color.more_color));

        // WeFactory supplies the ViewModel, which is scoped to this activity.
        weViewModel = ViewModelProviders.of(this, new WeFactory()).get(WeViewModel.class);
        weViewModel.getUnbindApplyLiveData().observe(this, status -> {
            // Only the COMPLETE status is handled; any other status is ignored.
            if (status.getStatus() == RequestStatus.Status.COMPLETE) {
                // A null body and an unsuccessful body both fall through to the status message
                // instead of closing the screen.
                if (status.getData() != null && status.getData().isSuccess()) {
                    ToastMaster.toast(status.getData().getMsg());
                    finish();
                } else {
                    ToastMaster.toast(status.getMsg());
                }
            }
        });
    }

    @Override
    public int layoutId() {
        return R.layout.activity_aizhilv_unbind;
    }

    @OnClick(R.id.ll_azl_we_unbind)
    public void onClick(View view) {
        // Only the unbind row is bound to this handler, so the default branch does nothing.
        int id = view.getId();
        switch (id) {
            case R.id.ll_azl_we_unbind://解除关系
                showTipsDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 解除关系提示
     */
    private void showTipsDialog() {
        // The dialog and its listener are built once and then reused on later clicks.
        if (noticeDialog == null) {
            noticeDialog = CommonNoticeDialog.newInstance();
            noticeDialog.setContext("我们就这么结束了吗？");
            noticeDialog.setTitleVisible(false);
            noticeDialog.setCancelColor(R.color.color_1f2336);
            noticeDialog.setCompleteColor(R.color.color_4f5fff);
            noticeDialog.setComplete("确认");
            noticeDialog.setOnItemClickListener(new CommonNoticeDialog.OnItemClickListener() {
                @Override
                public void onItem(boolean isComplete) {
                    if (isComplete) {
                        // The outcome is delivered to the observer registered in initData, not
                        // returned here.
                        weViewModel.applyUnbind(UnbindActivity.this, App.getLoginBean().getUserId());
                    }
                }
            });
            noticeDialog.show(getSupportFragmentManager());
        } else {
            // Skips show() while the dialog is already visible, so a second click does not show it
            // twice.
            if (!noticeDialog.isShowing()) {
                noticeDialog.show(getSupportFragmentManager());
            }
        }
    }
}
